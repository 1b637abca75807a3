/* Stand-in for the Huawei HMS task listener (not served). */
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
