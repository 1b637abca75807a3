/*
 * Shared constants, mostly string keys and integer codes, plus helpers that build URLs. One builds
 * a live page URL carrying an encoded user token, one tags an APK download URL with channel and
 * language, and one picks the agreement page by flag. The helpers read the logged-in user from
 * UserCache, a stored live URL from SPDataSource, the locale from LocaleHelper and a channel from
 * app meta-data.
 */
package com.renrezo.bibf.constant;

import android.text.TextUtils;

import com.renrezo.bibf.module.repository.local.SPDataSource;
import com.renrezo.bibf.view.webpage.PageType;
import com.renrezo.bibf.view.webpage.WebPageUtils;
import com.renrezo.core.componets.LocaleHelper;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.google.gson.JsonObject;
import com.utils.DeviceUtils;
import com.utils.EncodeUtils;
import com.utils.LogUtils;
import com.utils.MetaDataUtils;

/**
 * description：定义一些常量
 */
public class AppConst {
    public static final int ITEM_EMPTY = 0;
    public static final int ITEM_DATA = 1;

    /**
     * 用户协议
     */
    public static final int USER_PRIVACY = 1;
    /**
     * 隐私政策
     */
    public static final int PRIVATE_POLICY = 2;
    public static final String USER_PRIVACY_SHOWN = "userPrivacyShown";
    public static final String SPLASH_ADVERTISE = "splashAdvertise";
    public static final String AMOUNT = "amount";
    public static final String ORDER_INFO = "order_info";
    public static final String WEB_FLAG = "webFlag";
    public static final String PICURL = "picUrl";
    public static final String LOGIN_TYPE = "loginType";
    public static final String WXPAYAPPID = "WX_PAY_APP_ID_PLACEHOLDER";
    public static final String PARTNERID = "WX_PAY_PARTNER_ID_PLACEHOLDER";
    public static final String APP_VERSION = "appVersion";
    public static final String APP_VERSION_UPDATE_FLAG = "AppVerUpdateFlag";
    public static final String EVENT_VIDEO_PATH = "eventVideoPath";
    public static final String EXHIBITOR_CONTENT = "exhibitorContent";
    public static final String EXHIBITOR_LOGO = "exhibitorLogo";
    public static final String EXHIBITOR_NAME = "exhibitorName";
    public static final String EVENT_COVER = "eventCover";
    public static final String EVENT_TITLE = "eventTitle";
    public static final String PANORAMA_LINK = "panoramaLink";
    public static final String PANORAMA_TITLE = "panoramaTitle";
    public static final String BOOK_IMAGE_W280_SUFFIX = "?imageView2/0/w/280";

    public static final String STATIC = "static";

    /*************************************Intent Params***************************************************/

    public static final String ACTIVITY_CLASS = "1";
    public static final String ID = "id";
    public static final String EXHIBITION_CLASS = "0";
    public static final String PROCUREMENT = "procurement";
    public static final String CLOUD_ID = "cloudId";
    public static final String PROCUREMENT_ID = "procurementId";
    public static final String BATCHNO = "batchNo";
    public static final int FAVORITE_TYPE_EXHIBITOR = 2;
    public static final int FAVORITE_TYPE_COPYRIGHT = 1;
    public static final String CHANNEL_ID = "channelId";
    public static final String MESSAGE_EXTRA = "messageExtra";
    public static final String MEETING_ID = "meetingId";

    // 作品分享
    public static final int COPYRIGHT_SHARE = 1;
    // 展品分享
    public static final int EXHIBITION_SHARE = 2;
    /**
     * Continues the share-type codes after the two above; these values overlap the favorite-type
     * codes numerically but form a separate set.
     */
    public static final int ACTION_SHARE = 3;


    public static final String EVENT_ID = "eventId";

    /**
     * Ends in '#', so whatever is appended becomes the URL fragment rather than part of the path.
     */
    public static final String SHARE_URL_HEAD = "https://share.example/r#";
    public static final String SOURCE_URL = "sourceUrl";
    public static final String SOURCE_FILTER_ID = "sourceFilterId";
    public static final String FILTER_SUB = "filterSub";

    public static final String MAIN_LIVE_SHOWN = "mainLiveShown";
    public static final String RECOMMEND_NOTICE_SHOWN = "recommendNoticeShown";
    public static final String APPOINTED_NOTICE_SHOWN = "appointedNoticeShown";
    public static final String JOINED_NOTICE_SHOWN = "joinedNoticeShown";
    public static final String APPOINT_MINE_NOTICE_SHOWN = "appointMineNoticeShown";

    /**
     * Builds a JSON object with uid, utype, sid and endtype, Base64-encodes it behind a "bibf_"
     * prefix and appends it as the tuid query parameter. A guest gets the device Android ID as uid
     * and "none" for utype and sid. A logged-in user without an exhibitor id also gets sid "none".
     * endtype is "app" in both cases.
     */
    public static String getBIBFLiveUrl() {
        String result;
        JsonObject json = new JsonObject();
        UserData user = UserCache.getInstance().getUser();
        if (user == null) {
            json.addProperty("uid", DeviceUtils.getAndroidID());
            json.addProperty("utype", "none");
            json.addProperty("sid", "none");
            json.addProperty("endtype", "app");
        } else {
            json.addProperty("uid", user.getUserId());
            json.addProperty("utype", user.getType());
            json.addProperty("sid", TextUtils.isEmpty(user.getExhibitorId()) ? "none" : user.getExhibitorId());
            json.addProperty("endtype", "app");
        }
        String jsonStr = json.toString();
        LogUtils.dTag("LiveUrl", "json >> " + jsonStr);
        // getBytes uses the platform default charset, so non-ASCII user values are encoded in that
        // charset.
        String encode = "bibf_" + EncodeUtils.base64Encode2String(jsonStr.getBytes());
        LogUtils.dTag("LiveUrl", "encodeJson >> " + encode);
        // A stored live URL takes precedence, and the built-in address is used only when it is
        // null or empty. The stored URL must not already carry a query, since "?tuid=" is appended
        // directly.
        String liveUrl = SPDataSource.getLiveUrl();
        if (TextUtils.isEmpty(liveUrl)) {
            result = "http://live.example/live/livedetail-983951468?tuid=" + encode;
        } else {
            result = liveUrl + "?tuid=" + encode;
        }
        return result;
    }

    /**
     * Appends a hash-route query to downloadUrl: with a non-English locale and channel C the
     * result is downloadUrl + "#/?phoneName=C&language=cn". Any locale other than English gives
     * "cn".
     */
    public static String getApkDownloadUrl(String downloadUrl) {
        String channel = MetaDataUtils.getMetaDataInApp("BaiduMobAd_CHANNEL");
        String language = LocaleHelper.isEn() ? "en" : "cn";
        LogUtils.dTag("mta_channel", "mta_channel is " + channel);
        return downloadUrl + "#/?phoneName=" + channel + "&language=" + language;
    }

    /**
     * The agreement page for a "webFlag" value: PRIVATE_POLICY gives the privacy policy, any other
     * value (USER_PRIVACY, or 0 when no flag was passed) the user agreement.
     */
    public static String getPrivacyUrl(int webFlag) {
        return WebPageUtils.getUrl(webFlag == PRIVATE_POLICY ? PageType.PRIVATE_POLICY : PageType.USER_PRIVACY);
    }
}
