/*
 * A UMShareListener that reports share outcomes as short toasts. Favourites get their own message
 * naming the platform, and success and error toasts are suppressed for a fixed set of twelve
 * platforms. Cancel always shows a toast, and start does nothing.
 */
package com.renrezo.bibf.widget;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class CustomShareListener implements UMShareListener {
    private Context context;

    public CustomShareListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Compared by enum name string, so this matches only the constant named WEIXIN_FAVORITE.
        // That constant skips the exclusion list below, so its toast always shows.
        if(share_media.name().equals("WEIXIN_FAVORITE")){
            Toast.makeText(context,share_media + " 收藏成功啦",Toast.LENGTH_SHORT).show();
        }else{
            // Platforms listed here get no success toast. The same twelve are excluded from the
            // error toast below, so the two lists must be edited together.
            if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                    && share_media != SHARE_MEDIA.EMAIL
                    && share_media != SHARE_MEDIA.FLICKR
                    && share_media != SHARE_MEDIA.FOURSQUARE
                    && share_media != SHARE_MEDIA.TUMBLR
                    && share_media != SHARE_MEDIA.POCKET
                    && share_media != SHARE_MEDIA.PINTEREST

                    && share_media != SHARE_MEDIA.INSTAGRAM
                    && share_media != SHARE_MEDIA.GOOGLEPLUS
                    && share_media != SHARE_MEDIA.YNOTE
                    && share_media != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(context," 分享成功", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                && share_media != SHARE_MEDIA.EMAIL
                && share_media != SHARE_MEDIA.FLICKR
                && share_media != SHARE_MEDIA.FOURSQUARE
                && share_media != SHARE_MEDIA.TUMBLR
                && share_media != SHARE_MEDIA.POCKET
                && share_media != SHARE_MEDIA.PINTEREST

                && share_media != SHARE_MEDIA.INSTAGRAM
                && share_media != SHARE_MEDIA.GOOGLEPLUS
                && share_media != SHARE_MEDIA.YNOTE
                && share_media != SHARE_MEDIA.EVERNOTE) {
            Toast.makeText(context," 分享失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // Cancel has no exclusions and shows a toast for every platform.
        Toast.makeText(context," 分享取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

}
