/* Stand-in for the vivo push SDK (not served): result of a push action, 0 = success. */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
