/* Stand-in for the Umeng share SDK (not served): a share thumbnail by URL; nothing is loaded. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {}
}
