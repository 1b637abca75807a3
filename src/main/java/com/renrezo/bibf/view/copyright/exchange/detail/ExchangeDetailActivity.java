/*
 * Shows the details of one cooperation request. The request id comes from the launching intent and
 * is fetched through ExchangeDetailViewModel, and its LiveData result drives the page's state
 * layout and fills the text views in initData. The contact fields captured there feed the chat
 * button, which first checks the cached user. The activity also listens to the "spUtils" shared
 * preferences. A change to "userCacheKey" refreshes the upgrade prompt and fetches the request
 * again, and the listener is removed in onDestroy.
 */
package com.renrezo.bibf.view.copyright.exchange.detail;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityProcurementDetailBinding;
import com.renrezo.bibf.module.bean.ProcurementInfo;
import com.renrezo.bibf.view.login.BeforeLoginActivity;
import com.renrezo.bibf.view.login.LoginActivity;
import com.renrezo.bibf.view.message.chat.ChatActivity;
import com.renrezo.bibf.widget.dialog.CommonDialog;
import com.renrezo.core.GlideApp;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.tencent.tim.utils.TUIConst;
import com.utils.BarUtils;
import com.utils.CollectionUtils;
import com.utils.LogUtils;
import com.utils.NetworkUtils;
import com.utils.ScreenUtils;

import java.util.List;

/**
 * 合作需求详情页
 */
public class ExchangeDetailActivity extends BaseActivity<ActivityProcurementDetailBinding, ExchangeDetailViewModel> implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Read from the "procurementId" extra in getBundleParams. It stays null when the intent has no
     * extras and is passed as it is to every fetch.
     */
    private String mProcurementId;
    /**
     * Kept so that onDestroy can unregister the same instance that initViewObservable registered.
     */
    private SharedPreferences mSharedPreferences;
    private CommonDialog mPermissionDialog;

    /**
     * Contact id, contact name and exhibitor name are copied from the latest loaded request in
     * initData. The chat button will not open a chat while the id is empty.
     */
    private String mContactId;
    private String mContactName;
    private String mExhibitorName;

    @Override
    public void getBundleParams() {
        super.getBundleParams();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mProcurementId = bundle.getString("procurementId");
        }
    }

    @Override
    public int getLayoutResId(Bundle bundle) {
        return R.layout.activity_procurement_detail;
    }

    @Override
    public ExchangeDetailViewModel initViewModel() {
        return createViewModel(this, ExchangeDetailViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();

        mBinding.setViewModel(mViewModel);

        // 返回按钮下移状态栏高度
        ScreenUtils.setMargin(mBinding.ivPageBack, 0, BarUtils.getStatusBarHeight(), 0, 0);

        // The loading state stays until the first response reaches the observer, which then
        // switches to the content, empty or network-error state.
        mBinding.stateLayout.switchToLoadingState();

        mBinding.tvProcurementLang.setOnClickListener(v -> mBinding.etvProcurementLang.setExpandedState());
        mBinding.etvProcurementLang.setOnExpandStateChangeListener((textView, isExpanded) -> {
            if (isExpanded) {
                // setCompoundDrawables draws nothing without bounds, so each arrow gets its
                // minimum size before it is attached. The expanded state shows the collapse arrow
                // and the collapsed state shows the expand arrow.
                Drawable drawableRight = getResources().getDrawable(R.drawable.bibf_publish_meta_collapsed);
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                mBinding.tvProcurementLang.setCompoundDrawables(null, null, drawableRight, null);
            } else {
                Drawable drawableRight = getResources().getDrawable(R.drawable.bibf_publish_meta_expanded);
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                mBinding.tvProcurementLang.setCompoundDrawables(null, null, drawableRight, null);
            }
        });

        // Same tap-to-expand and arrow swap as the language row, applied to the classification
        // row.
        mBinding.tvProcurementClassify.setOnClickListener(v -> mBinding.etvProcurementClassify.setExpandedState());
        mBinding.etvProcurementClassify.setOnExpandStateChangeListener((textView, isExpanded) -> {
            if (isExpanded) {
                Drawable drawableRight = getResources().getDrawable(R.drawable.bibf_publish_meta_collapsed);
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                mBinding.tvProcurementClassify.setCompoundDrawables(null, null, drawableRight, null);
            } else {
                Drawable drawableRight = getResources().getDrawable(R.drawable.bibf_publish_meta_expanded);
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                mBinding.tvProcurementClassify.setCompoundDrawables(null, null, drawableRight, null);
            }
        });

        // The checks run in order and stop at the first one that fails. With no cached user, the
        // pre-login page opens. User type 5 or 3, or exhibitor VIP identity "1012", gets a
        // no-permission toast. An empty contact id, or a contact id equal to the user's own id,
        // each get their own toast. Only after all of these pass is the chat opened.
        mBinding.btnNext.setOnClickListener(v ->  {
            // 用户类型判断，部分类型不可进行IM交流
            UserData userData = UserCache.getInstance().getUser();
            if (userData == null) {
                startActivity(BeforeLoginActivity.class, null, -1);
                return;
            }

            int userDataType = userData.getType();
            String userExhibitorVipIdentity = userData.getExhibitorVipIdentity();
            if (userDataType == 5
                    || userDataType == 3
                    || "1012".equals(userExhibitorVipIdentity)) {
                Toast.makeText(ExchangeDetailActivity.this, getString(R.string.tips_not_im_permission2), Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(mContactId)) {
                Toast.makeText(ExchangeDetailActivity.this, getString(R.string.exhibitor_contacts_not_found), Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.equals(mContactId, userData.getUserId())) {
                Toast.makeText(ExchangeDetailActivity.this, getString(R.string.exhibitor_contacts_chat_myself_error), Toast.LENGTH_SHORT).show();
                return;
            }
            ChatActivity.startChatActivity(ExchangeDetailActivity.this, mContactId, mContactName, mExhibitorName);
        });

        initUpgradeView();
    }

    /**
     * Shows the upgrade prompt when no user is cached or the user type is 5, and hides it
     * otherwise. The click handler acts only when no user was cached at the moment this ran, and
     * then opens the login page. onSharedPreferenceChanged runs this again so the prompt follows
     * login changes.
     */
    private void initUpgradeView() {
        UserData userData = UserCache.getInstance().getUser();
        if (userData == null || userData.getType() == 5) {
            mBinding.tvUserUpgrade.setVisibility(View.VISIBLE);
            mBinding.tvUserUpgrade.setOnClickListener(v -> {
                if (userData == null) {
                    startActivity(LoginActivity.class, null, -1);
                    return;
                }
            });
        } else {
            mBinding.tvUserUpgrade.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();


        // 监听用户切换
        mSharedPreferences = getSharedPreferences("spUtils", MODE_PRIVATE);
        mSharedPreferences.registerOnSharedPreferenceChangeListener(this);

        // The request starts before the observer is attached. LiveData keeps the posted value, so
        // the response still reaches the observer added on the next line.
        mViewModel.getProcurementInfo(mProcurementId);
        mViewModel.mProcurementEvent.observe(this, response -> {
            // Success requires both isOk and non-null data. Any other response hides the chat
            // button and shows the empty state when the network is connected, or the network-error
            // state otherwise.
            if (response.isOk() && response.getData() != null) {
                mBinding.stateLayout.switchToContentState();
                mBinding.btnNext.setVisibility(View.VISIBLE);
                ProcurementInfo info = response.getData();
                initData(info);
            } else {
                mBinding.btnNext.setVisibility(View.GONE);
                if (NetworkUtils.isConnected()) {
                    mBinding.stateLayout.switchToEmptyState();
                } else {
                    mBinding.stateLayout.switchToNetErrorState();
                }
            }
        });
    }

    /**
     * Copies the contact fields for the chat button. It then reuses one StringBuilder, cleared
     * between sections, to build HTML for the language, classification, introduction and
     * institute-info views, and finally loads the cover image.
     */
    private void initData(ProcurementInfo info) {
        mContactId = info.getContractId();
        mContactName = info.getContract();
        mExhibitorName = info.getExhibitor();

        List<String> languages = info.getLanguage();
        StringBuilder strings = new StringBuilder();
        // Example: ["English","French"] becomes "English | French". A null or empty list gives an
        // empty string.
        if (!CollectionUtils.isEmpty(languages)) {
            for (int i = 0; i < languages.size(); i++) {
                strings.append(languages.get(i));
                if (i < languages.size() - 1) {
                    strings.append(" | ");
                }
            }
        }
        mBinding.etvProcurementLang.setHtmlContent(Html.fromHtml(strings.toString()));
        // The check waits 200 ms after the content is set. It adds the expand arrow only if the
        // text turned out to be expandable and changes nothing otherwise.
        mBinding.etvProcurementLang.postDelayed(() -> {
            if (mBinding.etvProcurementLang.isExpandable()) {
                Drawable drawableRight = getResources().getDrawable(R.drawable.bibf_publish_meta_expanded);
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                mBinding.tvProcurementLang.setCompoundDrawables(null, null, drawableRight, null);
            }
        }, 200);

        strings.delete(0, strings.length());
        List<ProcurementInfo.Subject> subjects = info.getSubject();
        if (!CollectionUtils.isEmpty(subjects)) {
            for (int i = 0; i < subjects.size(); i++) {
                ProcurementInfo.Subject subject = subjects.get(i);
                strings.append("<strong>[");
                strings.append(subject.getName());
                strings.append("]</strong>");
                strings.append("　");
                List<String> children = subject.getChildren();
                if (!CollectionUtils.isEmpty(children)) {
                    for (String str : children) {
                        strings.append(str);
                        strings.append("，");
                    }
                    // Removes the full-width comma left after the last child. It runs only when at
                    // least one child was appended, so it never cuts into the bracketed name.
                    strings.deleteCharAt(strings.length() - 1);
                }
                if (i < subjects.size() - 1) {
                    strings.append("<br/>");
                }
            }
        }
        LogUtils.dTag("ExchangeDetail", "text >>> " + strings.toString());
        mBinding.etvProcurementClassify.setHtmlContent(strings);
        mBinding.etvProcurementClassify.postDelayed(() -> {
            if (mBinding.etvProcurementClassify.isExpandable()) {
                Drawable drawableRight = getResources().getDrawable(R.drawable.bibf_publish_meta_expanded);
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                mBinding.tvProcurementClassify.setCompoundDrawables(null, null, drawableRight, null);
            }
        }, 200);

        String exhibitor = info.getExhibitor();
        // The name is set only when it is non-empty. Otherwise the view keeps its existing text.
        if (!TextUtils.isEmpty(exhibitor)) {
            mBinding.tvProcurementInstituteName.setText(exhibitor);
        }

        strings.delete(0, strings.length());
        strings.append("<strong><font color='#333333'>");
        strings.append(getString(R.string.exhibitor_institute_summary_label));
        strings.append("</font></strong>");
        String desc = info.getIntro();
        // An empty intro is replaced by the placeholder string, so the bold label always has text
        // after it.
        if (TextUtils.isEmpty(desc)) {
            desc = getString(R.string.exhibitor_institute_summary_empty);
        }
        strings.append(desc);
        mBinding.etvInstituteIntro.setText(Html.fromHtml(strings.toString()));

        List<String> topSubject = info.getTopSubject();
        strings.delete(0, strings.length());

        // Each row below is added only when its value is non-empty, and each row ends with <br/>.
        // Topics are joined with full-width commas, e.g. ["A","B"] gives "A，B".
        if (!CollectionUtils.isEmpty(topSubject)) {
            strings.append("<strong><font color='#333333'>");
            strings.append(getString(R.string.exhibitor_classify_label));
            strings.append("</font></strong>");
            for (int i = 0; i < topSubject.size(); i++) {
                strings.append(topSubject.get(i));
                if (i < topSubject.size() - 1) {
                    strings.append("，");
                }
            }
            strings.append("<br/>");
        }

        String country = info.getRegion();
        String province = info.getProvince();
        if (!TextUtils.isEmpty(country)) {
            strings.append("<strong><font color='#333333'>");
            strings.append(getString(R.string.exhibitor_country_label));
            strings.append("</font></strong>");
            strings.append(country);
            // The province is shown only together with a country, e.g. "China" and "Beijing" give
            // "China/Beijing". A province without a country shows nothing.
            if (!TextUtils.isEmpty(province)) {
                strings.append("/" + province);
            }
            strings.append("<br/>");
        }
        String contract = info.getContract();
        if (!TextUtils.isEmpty(contract)) {
            strings.append("<strong><font color='#333333'>");
            strings.append(getString(R.string.procurement_contact_prefix));
            strings.append("</font></strong>");
            strings.append(contract);
            strings.append("<br/>");
        }

        String email = info.getEmail();
        if (!TextUtils.isEmpty(email)) {
            strings.append("<strong><font color='#333333'>");
            strings.append(getString(R.string.exhibitor_email_label));
            strings.append("</font></strong>");
            strings.append(email);
            strings.append("<br/>");
        }

        mBinding.tvProcurementInstituteInfo.setText(Html.fromHtml(strings.toString()));

        // The cover path gets the TUIConst image prefix. The default exhibitor image shows while
        // loading and on error, and the image is centre-cropped.
        GlideApp.with(this)
                .load(TUIConst.getImagePrefix() + info.getCover())
                .placeholder(R.drawable.exhibitor_default)
                .error(R.drawable.exhibitor_default)
                .centerCrop()
                .into(mBinding.ivIcon);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // 监听用户登录状态
        if (TextUtils.equals("userCacheKey", key)) {
            // Recomputes the upgrade prompt and fetches the request again. The new result passes
            // through the same observer, so the page and the contact fields are refreshed.
            initUpgradeView();
            mViewModel.getProcurementInfo(mProcurementId);
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initViewObservable ran. Unregistering stops
        // callbacks into a destroyed activity.
        if (mSharedPreferences != null) {
            mSharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        }
        super.onDestroy();
    }
}
