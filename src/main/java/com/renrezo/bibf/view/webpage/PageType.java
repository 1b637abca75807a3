package com.renrezo.bibf.view.webpage;

/**
 * Static pages opened through WebPageActivity.loadStaticPage. Each constant maps to a URL in
 * WebPageUtils.getUrl.
 */
public enum PageType {
    USER_PRIVACY,        // 用户协议
    PRIVATE_POLICY,      // 隐私政策
    EXHIBITION_GUIDE,    // 展会导览
}
