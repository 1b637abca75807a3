/*
 * Builds the remote URL for each PageType and adds a language query chosen by LocaleHelper.isEn().
 */
package com.renrezo.bibf.view.webpage;

import com.renrezo.core.componets.LocaleHelper;
import com.utils.ScreenUtils;

/**
 * @desc 静态网页链接的配置工具
 */
public class WebPageUtils {

    private static final String BASE_PRIVACY_URL = "https://privacy.bookfair.example/#/";
    private static final String USER_PRIVACY_URL = "service-agreement";
    private static final String PRIVATE_POLICY_URL = "privacy-agreement";
    private static final String PRIVATE_GUIDE_URL = "https://z.bookfair.example/r#/guide";


    public static String getUrl(PageType pageType) {
        switch (pageType) {
            case USER_PRIVACY:
                return BASE_PRIVACY_URL + USER_PRIVACY_URL + "?language=" + (LocaleHelper.isEn() ? "en" : "ch");
            case PRIVATE_POLICY:
                return BASE_PRIVACY_URL + PRIVATE_POLICY_URL + "?language=" + (LocaleHelper.isEn() ? "en" : "ch");
            case EXHIBITION_GUIDE:
                // The guide URL carries lan=en or lan=zh plus h, the status-bar height converted
                // to dp. For example, English with a 24 dp status bar ends in ?lan=en&h=24.
                return PRIVATE_GUIDE_URL + "?lan=" + (LocaleHelper.isEn() ? "en&h=" : "zh&h=") + ScreenUtils.px2Dip(ScreenUtils.getStatusBarHeight());
        }
        // Reached only for a constant with no case, since all three current constants return
        // earlier. A null pageType throws in the switch before reaching this line.
        return null;
    }
}
