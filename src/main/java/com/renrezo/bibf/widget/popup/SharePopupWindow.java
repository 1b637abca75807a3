/*
 * Popup that shares a web page with the Umeng social SDK to WeChat, WeChat Moments, Facebook or
 * Twitter. The constructor inflates the layout in init, fills an empty title or content from
 * string resources, stores the share fields, and then wires clicks and touches in setPopupWindow.
 * A platform tap builds the page URL from the share type, action type and id. It shares that page
 * with the stored title, description and a thumbnail, then dismisses the popup. Every dismiss path
 * here resets the window alpha to 1, and the context must be an Activity because it is cast to one
 * for the window and the share action.
 */
package com.renrezo.bibf.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.widget.CustomShareListener;
import com.tencent.tim.utils.TUIConst;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class SharePopupWindow extends PopupWindow implements android.view.View.OnClickListener {
    private Context context;
    private LinearLayout fp_linear_wx, fp_linear_friend, fp_linear_facebook,
            fp_linear_twitter;
    private TextView fp_cancel;
    private View mMenuView;
    /**
     * The share category and the activity sub-action, both later passed to getWebUrl to pick the
     * page address.
     */
    private int shareType, actionType;
    private String actionid;
    private String title;
    private String content;
    /**
     * The image path that is appended to the TUIConst image prefix to form the thumbnail address.
     */
    private String url;
    private ShareAction mShareAction;

    // 自定义一个监听接口，实现接口中的方法
    public interface OnItemClickListener {
        void setOnItemClick(View v);
    }

    private OnItemClickListener mListener;
    //友盟分享监听
    private CustomShareListener umShareListener ;

    //分享构造
    public SharePopupWindow(Context context, int shareType, int actionType, String actionId,
                            String title, String content, String url) {
        super(context);
        umShareListener = new CustomShareListener(context);
        // init must run before setPopupWindow, because setPopupWindow attaches listeners to the
        // views that init looks up.
        init(context);
        //设定标题
        title = TextUtils.isEmpty(title) ? context.getResources().getString(R.string.share_title) :
                title;
        //设定内容
        content = TextUtils.isEmpty(content) ? context.getResources().getString(R.string.share_content) : content;
        this.context = context;
        this.shareType = shareType;
        this.actionType = actionType;
        this.actionid = actionId;

        this.title = title;
        this.content = content;
        this.url = url;

        setPopupWindow();
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.share_popupwindow, null);
        fp_linear_wx = mMenuView.findViewById(R.id.fp_linear_wx);
        fp_linear_friend = mMenuView.findViewById(R.id.fp_linear_friend);
        fp_linear_facebook = mMenuView.findViewById(R.id.fp_linear_facebook);
        fp_linear_twitter = mMenuView.findViewById(R.id.fp_linear_twitter);
        fp_cancel = mMenuView.findViewById(R.id.fp_cancel);
        View view_top = mMenuView.findViewById(R.id.view_top);
        // Tapping the area above the panel closes the popup and restores full window brightness.
        view_top.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                backgroundAlpha(1f);
            }
        });
    }

    // 设置手机屏幕透明度 0.0-1.0 0最暗 1最明
    public void backgroundAlpha(float bgAlpha) {
        // Uses the window of the Activity context: it sets the alpha on a copy of the attributes,
        // turns on dim-behind and writes the attributes back. For example, 1f is full brightness.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void setPopupWindow() {
        fp_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                backgroundAlpha(1f);
            }
        });

        fp_linear_wx.setOnClickListener(this);
        fp_linear_friend.setOnClickListener(this);
        fp_linear_facebook.setOnClickListener(this);
        fp_linear_twitter.setOnClickListener(this);

        // 设置PopWindow的View
        this.setContentView(mMenuView);
        // 设置PopWindow弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置PopWindow弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // The background is fully transparent, so only the layout's own backgrounds are visible.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // A non-focusable popup does not take key focus, so key events such as back go to the
        // activity.
        this.setFocusable(false);
        // mMenuView添加OnTouchListener监听判断获取触屏位置，如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // y is relative to the menu view, so a touch that ends above the share panel's top
                // dismisses the popup. For example, with the panel top at 400 px, a release at y
                // 250 closes it and a release at 500 does not.
                int height = mMenuView.findViewById(R.id.fp_linear_share).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                        backgroundAlpha(1f);
                    }
                }
                // Every touch on the menu view is consumed, whether or not it dismisses the popup.
                return true;
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each row id maps to one share platform, and all four use the same share type, action
        // type and id.
        if (id == R.id.fp_linear_wx) {
            share(SHARE_MEDIA.WEIXIN, shareType, actionType, actionid);
        } else if (id == R.id.fp_linear_friend) {
            share(SHARE_MEDIA.WEIXIN_CIRCLE, shareType, actionType, actionid);
        } else if (id == R.id.fp_linear_facebook) {
            share(SHARE_MEDIA.FACEBOOK, shareType, actionType, actionid);
        } else if (id == R.id.fp_linear_twitter) {
            share(SHARE_MEDIA.TWITTER, shareType, actionType, actionid);
        }
        // The popup closes after any click routed here, including one from an id that matches no
        // platform.
        dismiss();
        backgroundAlpha(1f);

    }


    /**
     * 分享
     *
     * @param platform 分享渠道
     * @param shareType 分享类型：1.版权2.展商3.活动
     * @param actionType 当分享类型为3时：1.投票 2.报名 3.signin 4.关注
     * @param actionId 分享展示id
     */
    private void share(SHARE_MEDIA platform, int shareType, int actionType, String
            actionId) {
        // The page URL can be empty when the share type is not 1, 2 or 3.
        String shareUrl = getWebUrl(shareType, actionType, actionId);
        Log.i("mdy", "shareurl:" + shareUrl);
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);//标题
        // The thumbnail address is the image prefix followed directly by the stored url, with
        // nothing added between them.
        UMImage image = new UMImage(context, TUIConst.getImagePrefix() + url);
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
        // The share uses a fixed text, the web page as media, and the shared listener created in
        // the constructor for result callbacks.
        new ShareAction((Activity) context).setPlatform(platform)
                    .withText("hello")
                    .withMedia(web)
                    .setCallback(umShareListener)//回调监听器
                .share();
    }

    /**
     * 获取web分享H5链接地址
     *
     * @param shareType 分享类型：1.版权2.展商3.活动
     * @param actionType 当分享类型为3时：1.投票 2.报名 3.签到 4.关注
     * @param actionId 分享展示id
     * @return 网页链接地址
     */
    public String getWebUrl(int shareType, int actionType, String actionId) {
        // An empty address is returned for any share type other than 1, 2 or 3.
        String shareUrl = "";
        switch (shareType) {
            case 1:
                shareUrl = "https://share.bookfair.example" + "/r#/copyrightShare?id=" +
                        actionId;
                break;
            case 2:
                shareUrl = "https://share.bookfair.example" + "/r#/exhibitionShare?id=" +
                        actionId;
                break;
            case 3:
                String type = "";
                // Action types map to page types as follows: 1 gives "3", 2 and 4 give "2", and 3
                // gives "1". Any other action type leaves type empty, so the link ends in
                // "type=&id=" followed by the id.
                switch (actionType) {
                    case 1://投票
                        type = "3";
                        break;
                    case 2://报名
                    case 4://关注
                        type = "2";
                        break;
                    case 3://签到
                        type = "1";
                        break;
                }
                // For example, share type 3, action type 2 and id "42" give the activity address
                // ending in "/r#/activity?type=2&id=42".
                shareUrl = "https://share.bookfair.example" +
                        "/r#/activity?type=" + type + "&id=" + actionId;
                break;
        }
        return shareUrl;
    }
}
