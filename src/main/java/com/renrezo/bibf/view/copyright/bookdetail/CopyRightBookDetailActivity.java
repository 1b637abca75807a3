package com.renrezo.bibf.view.copyright.bookdetail;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityCopyRightBookDetailBinding;
import com.renrezo.bibf.exoplayer.activity.MediaNormalActivity;
import com.renrezo.bibf.module.bean.BookDetailBean;
import com.renrezo.bibf.module.bean.CopyrightMeetingList;
import com.renrezo.bibf.tools.PublicUtils;
import com.renrezo.bibf.view.copyright.bookdetail.image.ImageBrowseIntent;
import com.renrezo.bibf.view.copyright.exhibitor.detail.ExhibitorDetailActivity;
import com.renrezo.bibf.view.dialog.author.AuthorDialog;
import com.renrezo.bibf.view.login.BeforeLoginActivity;
import com.renrezo.bibf.view.message.chat.ChatActivity;
import com.renrezo.bibf.widget.dialog.CommonDialog;
import com.renrezo.bibf.widget.popup.SharePopupWindow;
import com.renrezo.core.GlideApp;
import com.renrezo.core.componets.LocaleHelper;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.tim.utils.TUIConst;
import com.tencent.tim.view.chat.message.MessageInfoUtil;
import com.tencent.user.ProfileManager;
import com.tencent.user.UserModel;
import com.utils.BarUtils;
import com.utils.CollectionUtils;
import com.utils.LogUtils;

import java.util.List;

/**
 * 版权详情
 */
public class CopyRightBookDetailActivity extends BaseActivity<ActivityCopyRightBookDetailBinding, CopyRightBookDetailViewModel> implements View.OnClickListener {
    /**
     * Created lazily the first time a non-empty meeting list arrives, then reused so later lists
     * only repost data into the same window.
     */
    private BookDetailBottomWindow mBookDetailBottomWindow;
    private static final String TAG = CopyRightBookDetailActivity.class.getSimpleName();
    /**
     * Filled from the exhibitor inside the detail observer, before the user-id branch that reads
     * it. It stays null when the detail has no exhibitor, and then the reserve button remains
     * disabled.
     */
    String mSourceId;
    String mContentId;
    /**
     * mTitle, mContent and urlLogo are captured from the detail only to feed the share popup; each
     * stays null if the matching field is empty or if share is tapped before the detail arrives.
     */
    String mTitle;
    String mContent;
    String urlLogo;
    private SharePopupWindow mSharePopupWindow;
    private SharedPreferences mSharedPreferences;
    private CommonDialog mPermissionDialog;

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_copy_right_book_detail;
    }

    @Override
    public CopyRightBookDetailViewModel initViewModel() {
        return createViewModel(this, CopyRightBookDetailViewModel.class);
    }

    @Override
    public void getBundleParams() {
        super.getBundleParams();
        // Without extras mContentId stays null, and initView still passes that null to the view
        // model's detail request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mContentId = bundle.getString("id");
            LogUtils.dTag(TAG, "id>>>" + mContentId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Favourite status is queried only for a logged-in user; running on every resume refreshes
        // it after returning from the login screen.
        if (UserCache.getInstance().getUser() != null) {
            mViewModel.getCollectExist();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each emission decides the reserve button's state. A non-empty list gives full opacity
        // and a click handler, while an empty or null list dims it to 0.2 and removes the handler.
        mViewModel.mCopyrightMeetingList.observe(this, t -> {
            List<CopyrightMeetingList.ListBean> meetingList = t.getList();
            if (meetingList != null && meetingList.size() > 0) {
                if (mBookDetailBottomWindow == null) {
                    mBookDetailBottomWindow = new BookDetailBottomWindow(this);
                    mBookDetailBottomWindow.setViewModel(mViewModel);
                }
                mBookDetailBottomWindow.postData(meetingList);
                mBinding.tvBookDetailReserve.setAlpha(1.0f);
                mBinding.tvBookDetailReserve.setOnClickListener(view -> {
                    if (UserCache.getInstance().getUser() == null) {
                        startActivity(new Intent(CopyRightBookDetailActivity.this, BeforeLoginActivity.class));
                    } else {
                        // The click requests the meeting list again before showing the window. The
                        // reply returns through this same observer and reposts fresh data into the
                        // window.
                        mViewModel.meetingContentList();
                        mBookDetailBottomWindow.showPopupWindow();
                    }
                });
            } else {
                mBinding.tvBookDetailReserve.setAlpha(0.2f);
                mBinding.tvBookDetailReserve.setOnClickListener(null);
            }
        });
        mBinding.ivBookDetailCollect.setOnClickListener(this);
        mBinding.ivBookDetailShare.setOnClickListener(this);
        // The server's favourite answer overwrites the flag that onClick may have flipped
        // optimistically, so the icon ends up matching the reply.
        mViewModel.mCollectSuccess.observe(CopyRightBookDetailActivity.this, isFavor -> {
            mViewModel.mIsFavorite = isFavor;
            mBinding.ivBookDetailCollect.setSelected(isFavor);
        });
        mViewModel.mBookDetailBean.observe(this, new Observer<BookDetailBean>() {
            @Override
            public void onChanged(BookDetailBean bookDetailBean) {
                //标题
                if (!TextUtils.isEmpty(bookDetailBean.getTitle())) {
                    mBinding.tvBookDetailBookName.setText(bookDetailBean.getTitle());
                    mBinding.tvTitleBarContent.setText(bookDetailBean.getTitle());
                    mTitle = bookDetailBean.getTitle();
                }

                //作者
                if (!TextUtils.isEmpty(bookDetailBean.getAuthor())) {
                    mBinding.tvBookDetailBookAuthor.setText(String.format(getString(R.string.copyright_book_detail_author), bookDetailBean.getAuthor()));
                    mBinding.tvBookDetailBookAuthor.setVisibility(View.VISIBLE);
                    // The author line keeps its compound drawable only when an author intro
                    // exists, matching the click handler below, which opens the dialog only when
                    // both author and intro are present.
                    if (TextUtils.isEmpty(bookDetailBean.getAuthorIntro())) {
                        mBinding.tvBookDetailBookAuthor.setCompoundDrawables(null, null, null, null);
                    }
                } else {
                    mBinding.tvBookDetailBookAuthor.setVisibility(View.INVISIBLE);
                }

                //分类
                List<String> catagorys = bookDetailBean.getTopClassify();
                if (!CollectionUtils.isEmpty(catagorys)) {
                    StringBuilder catagory = new StringBuilder();
                    for (String s : catagorys) {
                        // Each category is followed by a one-char full-width bar, and the last one
                        // is then dropped. For example, ["A","B"] becomes "A｜B｜" and then "A｜B";
                        // this trimming relies on the separator being exactly one character.
                        catagory.append(s).append("｜");
                    }
                    //去掉最后一个“|”
                    catagory.deleteCharAt(catagory.length() - 1);
                    mBinding.tvBookDetailBookCategory.setText(catagory.toString());
                } else {
                    mBinding.tvBookDetailBookCategory.setVisibility(View.GONE);
                }

                //推荐
                if (bookDetailBean.getRec() == 1) {
                    mBinding.tvRecommend.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvRecommend.setVisibility(View.GONE);
                }

                //封面logo
                String coverPath = bookDetailBean.getCoverPath();
                // The server path gets the image prefix prepended for loading, with the same
                // placeholder on failure. The raw path, without the prefix, is what urlLogo keeps
                // for sharing.
                GlideApp.with(CopyRightBookDetailActivity.this)
                        .load(TUIConst.getImagePrefix() + coverPath)
                        .placeholder(R.drawable.bibf_placeholder_port_small)
                        .error(R.drawable.bibf_placeholder_port_small)
                        .into(mBinding.ivBookDetailCover);
                urlLogo = coverPath;

                // 展览馆
                List<String> stands = bookDetailBean.getStands();
                if (!CollectionUtils.isEmpty(stands)) {
                    StringBuilder standp = new StringBuilder();
                    // Builds the label followed by the stands separated by "，", with no trailing
                    // separator. For example, stands ["A","B"] give label + "A，B".
                    standp.append(getString(R.string.exhibitor_stand_label));
                    for (int index = 0; index < stands.size(); index++) {
                        String stand = stands.get(index);
                        standp.append(stand);
                        if (index < stands.size() - 1) {
                            standp.append("，");
                        }
                    }
                    mBinding.tvCopyRightCompanyListNumber.setText(standp.toString());
                    mBinding.llNumber.setVisibility(View.VISIBLE);
                    mBinding.tvCopyRightCompanyListNumber.setVisibility(View.VISIBLE);
                } else {
                    mBinding.llNumber.setVisibility(View.GONE);
                    mBinding.tvCopyRightCompanyListNumber.setVisibility(View.GONE);
                }

                //简介
                String intro = bookDetailBean.getIntro();
                // An empty intro shows a placeholder text instead and leaves mContent unchanged.
                if (TextUtils.isEmpty(intro)) {
                    mBinding.expandTextView.setText("");
                    mBinding.tvExpandEmpty.setVisibility(View.VISIBLE);
                    mBinding.tvExpandEmpty.setText(getString(R.string.copyright_book_detail_empty_intro));
                } else {
                    mBinding.expandTextView.setText(intro);
                    mBinding.tvExpandEmpty.setVisibility(View.GONE);
                    mContent = intro;
                }

                //页片
                List<String> spliter = bookDetailBean.getSpliter();
                // With no page images the button is only dimmed; with images it opens the image
                // browser at the first image.
                if (CollectionUtils.isEmpty(spliter)) {
                    mBinding.tvBookDetailPageUrl.setAlpha(0.2f);
                } else {
                    mBinding.tvBookDetailPageUrl.setAlpha(1.0f);
                    mBinding.tvBookDetailPageUrl.setOnClickListener(view -> {
                        ImageBrowseIntent.showUrlImageBrowse(CopyRightBookDetailActivity.this, spliter, 0);
                    });
                }

                //视频
                final String videopath = bookDetailBean.getVideoPath();
                if (TextUtils.isEmpty(videopath)) {
                    mBinding.llBookDetailVideo.setAlpha(0.2f);
                } else {
                    // The duration text is set only when a video exists, so it is never formatted
                    // for entries without video.
                    mBinding.tvBookDetailDuration.setText(PublicUtils.change(bookDetailBean.getDuration()));
                    mBinding.llBookDetailVideo.setAlpha(1.0f);
                    mBinding.llBookDetailVideo.setOnClickListener(view -> {
                        Intent intent = new Intent(getApplicationContext(), MediaNormalActivity.class);
                        String url = videopath;
                        if (!url.toLowerCase().startsWith("http")) {
                            url = TUIConst.getImagePrefix() + url;
                        }
                        intent.putExtra("eventVideoPath", url);
                        intent.putExtra("eventTitle", bookDetailBean.getTitle());
                        intent.putExtra("eventId", "");
                        startActivity(intent);
                    });
                }

                // 出版商
                BookDetailBean.ExhibitorBean exhibitor = bookDetailBean.getExhibitor();
                if (exhibitor != null) {
                    String companyname = exhibitor.getName();
                    if (!TextUtils.isEmpty(companyname)) {
                        mBinding.tvBookDetailCompanyTitle.setText(companyname);
                    }
                    String countryName = exhibitor.getCountryName();
                    if (!TextUtils.isEmpty(countryName)) {
                        mBinding.tvBookDetailCompanyCountry.setText(countryName);
                    }
                    // Setting mSourceId here must happen before the source-id check further down
                    // in this same callback.
                    mSourceId = exhibitor.getSourceId();
                    List<String> topClassify = exhibitor.getTopClassify();
                    // Exhibitor categories are joined with " | " and no trailing separator; when
                    // there are none, the tag view is hidden.
                    if (!CollectionUtils.isEmpty(topClassify)) {
                        StringBuilder result = new StringBuilder();
                        for (int i = 0; i < topClassify.size(); i++) {
                            String cat = topClassify.get(i);
                            result.append(cat);
                            if (i < topClassify.size() - 1) {
                                result.append(" | ");
                            }
                        }
                        mBinding.tvCategoryTagGroup.setText(result.toString());
                    } else {
                        mBinding.tvCategoryTagGroup.setVisibility(View.GONE);
                    }
                    String logoUrl = exhibitor.getLogoUrl();
                    GlideApp.with(CopyRightBookDetailActivity.this)
                            .load(TUIConst.getImagePrefix() + logoUrl)
                            .placeholder(R.drawable.exhibitor_default)
                            .error(R.drawable.exhibitor_default)
                            .into(mBinding.ivBookDetailCompanyCover);
                    // The card passes the source id, logo path and name captured here; the name
                    // may be empty when the exhibitor has none.
                    mBinding.clHotExhibitor.setOnClickListener(v -> {
                        Bundle argObj = new Bundle();
                        argObj.putString("sourceUrl", mSourceId);
                        argObj.putString("exhibitorLogo", logoUrl);
                        argObj.putString("exhibitorName", companyname);
                        startActivity(ExhibitorDetailActivity.class, argObj, -1);
                    });
                }


                // ISBN
                String isbn = bookDetailBean.getIsbn();
                if (!TextUtils.isEmpty(isbn)) {
                    bindCopyRightInfoMore(mBinding.llInfoMore, getString(R.string.copyright_info_more_isbn), isbn);
                }

                //出版时间
                String pubDate = bookDetailBean.getPubDate();
                if (!TextUtils.isEmpty(pubDate)) {
                    bindCopyRightInfoMore(mBinding.llInfoMore, getString(R.string.copyright_info_more_data), pubDate);
                }

                //出版社
                String publisher = bookDetailBean.getPublisher();
                if (!TextUtils.isEmpty(publisher)) {
                    bindCopyRightInfoMore(mBinding.llInfoMore, getString(R.string.copyright_info_more_publisher), publisher);
                }

                //页数
                int pageNum = bookDetailBean.getPageNum();
                // A page count of zero or less is treated as unknown, and its row is omitted.
                if (pageNum > 0) {
                    bindCopyRightInfoMore(mBinding.llInfoMore, getString(R.string.copyright_info_more_page), String.valueOf(pageNum));
                }

                //尺寸
                String format = bookDetailBean.getFormat();
                if (!TextUtils.isEmpty(format)) {
                    bindCopyRightInfoMore(mBinding.llInfoMore, getString(R.string.copyright_info_more_size), format);
                }


                //装帧
                String binding = bookDetailBean.getBinding();
                // Binding code "1" maps to the hard string and "2" to the paper string; any other
                // value, including null, adds no row.
                if ("1".equals(binding)) {
                    bindCopyRightInfoMore(mBinding.llInfoMore, getString(R.string.copyright_info_more_binding), getString(R.string.copyright_info_more_binding_hard));
                } else if ("2".equals(binding)) {
                    bindCopyRightInfoMore(mBinding.llInfoMore, getString(R.string.copyright_info_more_binding), getString(R.string.copyright_info_more_binding_paper));
                }

                //语言
                List<String> languages = bookDetailBean.getLangs();
                if (!CollectionUtils.isEmpty(languages)) {
                    StringBuilder language = new StringBuilder();
                    for (int i = 0; i < languages.size(); i++) {
                        String lang = languages.get(i);
                        language.append(lang).append("，");
                    }
                    // Removes the trailing one-char "，". For example, ["en","fr"] gives "en，fr，"
                    // and then "en，fr". The country list below uses the same step.
                    language.deleteCharAt(language.length() - 1);
                    bindCopyRightInfoMore(mBinding.llInfoMore, getString(R.string.copyright_info_more_language), language.toString());
                }

                //国家
                List<String> countrys = bookDetailBean.getCountry();
                if (!CollectionUtils.isEmpty(countrys)) {
                    StringBuilder country = new StringBuilder();
                    for (String c : countrys) {
                        country.append(c).append("，");
                    }
                    country.deleteCharAt(country.length() - 1);
                    bindCopyRightInfoMore(mBinding.llInfoMore, getString(R.string.copyright_info_more_country), country.toString());
                }

                //版本
                String edition = bookDetailBean.getEdition();
                if (!TextUtils.isEmpty(edition)) {
                    bindCopyRightInfoMore(mBinding.llInfoMore, getString(R.string.copyright_info_more_version), edition);
                }

                //丛书
                String series = bookDetailBean.getSeries();
                if (!TextUtils.isEmpty(series)) {
                    bindCopyRightInfoMore(mBinding.llInfoMore, getString(R.string.copyright_info_more_series), series);
                }
                //状态
                String copyStatus = bookDetailBean.getCopyStatus();
                if (!TextUtils.isEmpty(copyStatus)) {
                    bindCopyRightInfoMore(mBinding.llInfoMore, getString(R.string.copyright_info_more_status), copyStatus);
                }

                mBinding.tvBookDetailBookAuthor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener reads the bean captured by this callback, so it always
                        // shows the author of the most recent detail that set it.
                        BookDetailBean bookDetailBean1 = bookDetailBean;
                        if (bookDetailBean1 == null) return;
                        if (!TextUtils.isEmpty(bookDetailBean1.getAuthor()) && !TextUtils.isEmpty(bookDetailBean1.getAuthorIntro())) {
                            AuthorDialog authorDialog = new AuthorDialog(CopyRightBookDetailActivity.this, bookDetailBean1.getAuthor(), bookDetailBean1.getAuthorLogo(), bookDetailBean1.getAuthorIntro());
                            authorDialog.show();
                        }
                    }
                });
                String userId = bookDetailBean.getUserId();
                // Without a user id, both reserve and chat are dimmed and made unclickable. This
                // also undoes any reserve enabling done earlier by the meeting-list observer.
                if (TextUtils.isEmpty(userId)) {
                    mBinding.tvBookDetailReserve.setAlpha(0.2f);
                    mBinding.tvBookDetailReserve.setOnClickListener(null);
                    mBinding.tvBookDetailCommunication.setAlpha(0.2f);
                    mBinding.tvBookDetailCommunication.setOnClickListener(null);
                } else {
                    //聊天
                    mBinding.tvBookDetailCommunication.setAlpha(1.0f);
                    mBinding.tvBookDetailCommunication.setOnClickListener(v -> {
                        //没有登录
                        UserData userData = UserCache.getInstance().getUser();
                        if (userData == null) {
                            startActivity(new Intent(CopyRightBookDetailActivity.this, BeforeLoginActivity.class));
                        } else {
                            int userType = userData.getType();
                            String exhibitorVipIdentity = userData.getExhibitorVipIdentity();
                            // Users with type 5 or 3, or with the vip identity "1012", get a
                            // no-permission toast instead of a chat.
                            if (userType == 5 || userType == 3 || TextUtils.equals("1012",exhibitorVipIdentity)) {
                                Toast.makeText(CopyRightBookDetailActivity.this, getString(R.string.tips_not_im_permission2), Toast.LENGTH_SHORT).show();
                            } else {
                                String myId = userData.getUserId();    //自己ID
                                // The check stops a user from chatting with the entry's own user
                                // id.
                                if (TextUtils.equals(userId, myId)) {
                                    Toast.makeText(CopyRightBookDetailActivity.this, CopyRightBookDetailActivity.this.getString(R.string.copyright_communication_yourself), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Before opening the chat, a book card message built from the
                                // content id, title, cover, author and categories is sent into the
                                // one-to-one conversation. The send is asynchronous and its
                                // outcome is only logged, so the chat screen below opens whether
                                // or not it succeeds.
                                TIMConversation timConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, bookDetailBean.getUserId());
                                if (timConversation != null) {
                                    // Joins the categories with " | " for the card; with no
                                    // categories, the card gets an empty string.
                                    List<String> topClassify = bookDetailBean.getTopClassify();
                                    StringBuilder catalog = new StringBuilder();
                                    if (!CollectionUtils.isEmpty(topClassify)) {
                                        for (int i = 0; i < topClassify.size(); i++) {
                                            String cat = topClassify.get(i);
                                            catalog.append(cat);
                                            if (i < topClassify.size() - 1) {
                                                catalog.append(" | ");
                                            }
                                        }
                                    }
                                    TIMMessage timMessage = MessageInfoUtil.buildBookMessage(mContentId, bookDetailBean.getTitle(), bookDetailBean.getCoverPath(), bookDetailBean.getAuthor(), catalog.toString());
                                    TIMMessageOfflinePushSettings timMessageOfflinePushSettings = new TIMMessageOfflinePushSettings();
                                    timMessageOfflinePushSettings.setEnabled(true);
                                    TIMMessageOfflinePushSettings.AndroidSettings androidSettings = new TIMMessageOfflinePushSettings.AndroidSettings();
                                    //设置推送标题和内容
                                    UserModel userModel = ProfileManager.getInstance().getUserModel();
                                    // The offline push title and description are set only when a
                                    // local profile exists; the description language follows
                                    // LocaleHelper.isEn().
                                    if (userModel != null) {
                                        timMessageOfflinePushSettings.setTitle(userModel.getUsername());
                                        androidSettings.setTitle(userModel.getUsername());
                                        String description = LocaleHelper.isEn() ? "[Copyright news]" : "[版权消息]";
                                        timMessageOfflinePushSettings.setDescr(description);
                                    }
                                    // Notify mode and the vendor channel id are set on every send,
                                    // whether or not a profile was found.
                                    androidSettings.setNotifyMode(TIMMessageOfflinePushSettings.NotifyMode.Normal);
                                    androidSettings.setOPPOChannelID("bibf_cloud");
                                    timMessageOfflinePushSettings.setAndroidSettings(androidSettings);
                                    timMessage.setOfflinePushSettings(timMessageOfflinePushSettings);
                                    timConversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
                                        @Override
                                        public void onError(int i, String s) {
                                            LogUtils.dTag(TAG, " sendMessage onError>> code " + i + " ,msg >> " + s);
                                        }

                                        @Override
                                        public void onSuccess(TIMMessage timMessage) {
                                            LogUtils.dTag(TAG, " sendMessage onSuccess >>  ");
                                        }
                                    });
                                }
                                // The exhibitor name is passed for both name arguments, and an
                                // empty string is used when the detail had no exhibitor.
                                ChatActivity.startChatActivity(CopyRightBookDetailActivity.this.getApplicationContext(), userId,
                                        exhibitor == null ? "" : exhibitor.getName(),
                                        exhibitor == null ? "" : exhibitor.getName());
                            }
                        }
                    });
                    // A meeting-list request needs both ids; its result comes back through the
                    // mCopyrightMeetingList observer, which decides the reserve button's final
                    // state.
                    if (TextUtils.isEmpty(mSourceId) || TextUtils.isEmpty(mContentId)) {
                        mBinding.tvBookDetailReserve.setAlpha(0.2f);
                        mBinding.tvBookDetailReserve.setOnClickListener(null);
                    } else {
                        mViewModel.setSourceId(mSourceId);
                        mViewModel.setContentId(mContentId);
                        mViewModel.meetingContentList();
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        //更新DataBinding
        mBinding.setViewModel(mViewModel);
        // The content id reaches the view model before the detail request, so later favourite and
        // meeting calls can use it.
        mViewModel.setContentId(mContentId);
        Log.i("mdy", "mContentId:" + mContentId+"---mSourid:"+ mSourceId);
        mViewModel.getBookDetailBean(mContentId);
        BarUtils.setStatusBarLightMode(this,true);
        // Top padding equal to the status bar height keeps the top bar content below the status
        // bar.
        mBinding.clTop.setPadding(0,BarUtils.getStatusBarHeight(),0,0);
        mBinding.nsvBookDetailHome.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The title shows in the bar once scrolled past 60 px and hides only back at 0.
            // Between 1 and 60 px its visibility stays as it was, which avoids flicker.
            if (scrollY == 0) {
                mBinding.tvTitleBarContent.setVisibility(View.GONE);
            } else if (scrollY > 60) {
                mBinding.tvTitleBarContent.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Inflates one text row and colours only the label part, characters 0 up to name.length(),
     * with color333. The value keeps the layout's own colour; for example, a 5-char label colours
     * the first 5 characters.
     */
    final void bindCopyRightInfoMore(LinearLayout parent, String name, String desc) {
        TextView view = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.tag_copyright_info_more, null);
        SpannableString string = new SpannableString(name + desc);
        string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color333)), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(string);
        parent.addView(view);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_book_detail_collect) {
            //登录判断
            if (UserCache.getInstance().getUser() == null) {
                startActivity(BeforeLoginActivity.class, null, -1);
            } else {
                // Flips the flag and icon locally before calling setExhibitorFavorState. The
                // answer later arrives through mCollectSuccess and overwrites both.
                if (mViewModel.mIsFavorite) {
                    mBinding.ivBookDetailCollect.setSelected(false);
                    mViewModel.mIsFavorite = false;
                } else {
                    mBinding.ivBookDetailCollect.setSelected(true);
                    mViewModel.mIsFavorite = true;
                }
                mViewModel.setExhibitorFavorState();
            }
        } else if (id == R.id.iv_book_detail_share) {
            //分享
            mSharePopupWindow = new SharePopupWindow(this,1,0,mContentId,mTitle,mContent,urlLogo);
            mSharePopupWindow.backgroundAlpha(0.6f);
            mSharePopupWindow.showAtLocation((View) findViewById(R.id.ll_book_detail_home), Gravity.BOTTOM,0,0);
        }

    }
    @Override
    public void onBackPressed() {
        // Only when the entry is not a favourite on leaving is RESULT_OK returned with the content
        // id under "sourceUrl"; otherwise no result is set.
        if (!mViewModel.mIsFavorite){
            Intent intent = new Intent();
            intent.putExtra("sourceUrl", mContentId);
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // No extra cleanup is done beyond the base class.
        super.onDestroy();
    }
}
