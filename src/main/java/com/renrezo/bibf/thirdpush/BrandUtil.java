/*
 * Chooses a vendor push channel by matching the device's Build.BRAND or Build.MANUFACTURER against
 * vendor names, and checks whether Google Play services is installed.
 */
package com.renrezo.bibf.thirdpush;

import android.content.pm.PackageManager;
import android.os.Build;

import com.utils.Utils;

/**
 * Picks the vendor push channel from the device brand (Build.BRAND or Build.MANUFACTURER).
 */
public final class BrandUtil {

    private BrandUtil() {
    }

    /**
     * A match on either field is enough, ignoring case, so a device whose brand is "Redmi" and
     * whose manufacturer is "Xiaomi" passes under either name.
     */
    private static boolean isBrand(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(Build.BRAND) || name.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBrandXiaoMi() {
        return isBrand("xiaomi", "redmi");
    }

    public static boolean isBrandHuawei() {
        return isBrand("huawei", "honor");
    }

    public static boolean isBrandVivo() {
        return isBrand("vivo");
    }

    public static boolean isBrandOppo() {
        return isBrand("oppo");
    }

    /** True when Google Play services (com.google.android.gms) is installed, which FCM needs. */
    public static boolean isGoogleServiceSupport() {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception is the false result.
            Utils.getApp().getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
