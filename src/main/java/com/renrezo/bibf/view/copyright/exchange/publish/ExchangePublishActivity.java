/*
 * Screen that creates a new procurement or edits an existing one, letting the user pick languages
 * and publishing classifications in two dialogs. A procurementId extra switches it to edit mode.
 * In edit mode initViewObservable loads the saved detail first and only then requests the language
 * and classification lists, so their observers can pre-check the saved choices. Each pick is
 * flattened into a comma-separated id string held by PublishViewModel, and checkPublishParams
 * reads those strings to enable the publish button. Publishing, and leaving once something has
 * been picked, both go through a confirmation dialog kept in mConfirmDialog.
 */
package com.renrezo.bibf.view.copyright.exchange.publish;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityCopyrightPublishBinding;
import com.renrezo.bibf.module.bean.LanguageMeta;
import com.renrezo.bibf.module.bean.ProcurementDetail;
import com.renrezo.bibf.module.bean.PublishingMeta;
import com.renrezo.bibf.view.dialog.language.LanguageMetaDialog;
import com.renrezo.bibf.view.dialog.publish_type.PublishTypeDialog;
import com.renrezo.bibf.widget.dialog.CommonBuilder;
import com.renrezo.bibf.widget.dialog.CommonDialog;
import com.utils.CollectionUtils;
import com.utils.LogUtils;

import java.util.List;

public class ExchangePublishActivity extends BaseActivity<ActivityCopyrightPublishBinding, PublishViewModel> implements View.OnClickListener {

    private static final String TAG = "ExchangePublishActivity";

    /**
     * Single slot for whichever confirmation, publish or exit, is current; dismissDialog closes
     * the previous one before a new dialog replaces it here.
     */
    private CommonDialog mConfirmDialog;
    /**
     * Saved detail in edit mode, set when the detail response arrives and read by both metadata
     * observers to pre-check items; it stays null in create mode.
     */
    private ProcurementDetail mProcurement;
    /**
     * Null or empty means create mode; otherwise it is the record being edited and decides titles,
     * loading order and the back-press rule.
     */
    private String mProcurementId;
    private LanguageMetaDialog mLanguageDialog;
    private PublishTypeDialog mPublishTypeDialog;

    @Override
    public void getBundleParams() {
        super.getBundleParams();
        // Missing extras leave mProcurementId null, which every TextUtils.isEmpty check below
        // treats as create mode.
        Bundle params = getIntent().getExtras();
        if (null != params) {
            mProcurementId = params.getString("procurementId");
            LogUtils.dTag(TAG, "mProcurementId >> " + mProcurementId);
        }
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_copyright_publish;
    }

    @Override
    public PublishViewModel initViewModel() {
        return createViewModel(this, PublishViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();

        mBinding.setViewModel(mViewModel);
        mBinding.ivPageBack.setOnClickListener(this);
        mBinding.btnPublish.setOnClickListener(this);

        // Edit mode hands the id to the view model so the publish command updates instead of
        // adding, and swaps the button and title text.
        if (!TextUtils.isEmpty(mProcurementId)) {
            mViewModel.setId(mProcurementId);
            mBinding.tvPublish.setText(R.string.copyright_save_procurement);
            mBinding.tvPublishTitle.setText(R.string.copyright_publish_info);
        } else {
            mBinding.tvPublish.setText(R.string.copyright_publish_procurement);
            mBinding.tvPublishTitle.setText(R.string.copyright_publish);
        }

        mBinding.tvLanguage.setOnClickListener(this);
        mBinding.tvPublishType.setOnClickListener(this);

        // Created once and reused across shows; bottom gravity anchors the dialog to the lower
        // edge of the window.
        if (mLanguageDialog == null) {
            mLanguageDialog = new LanguageMetaDialog(this);
            Window window = mLanguageDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
            }
        }

        // Joins the picked languages into display text and an id string, e.g. picks {id 3, X} and
        // {id 5, Y} give "X、Y" and "3,5" after the trailing separators are removed.
        mLanguageDialog.setOnLangPickListener(languages -> {
            StringBuilder sbLang = new StringBuilder();
            StringBuilder sbLangIds = new StringBuilder();
            for (LanguageMeta lang : languages) {
                sbLang.append(lang.getName());
                sbLangIds.append(lang.getId());

                sbLang.append("、");
                sbLangIds.append(",");
            }

            // Each pass appends a separator after its item, so one trailing character is dropped
            // from each builder.
            sbLang.deleteCharAt(sbLang.length() - 1);
            sbLangIds.deleteCharAt(sbLangIds.length() - 1);

            mBinding.tvLanguage.setText(sbLang.toString());
            mBinding.tvLanguage.setTextColor(getResources().getColor(R.color.color333));
            mViewModel.setLangIds(sbLangIds.toString());
            checkPublishParams();
        });

        if (mPublishTypeDialog == null) {
            mPublishTypeDialog = new PublishTypeDialog(this);
        }

        // Each picked parent contributes its id and name, followed by the ids of its checked
        // children, e.g. parent A (id 1, child 11 checked, child 12 not) and parent B (id 2) give
        // "1,11,2" and "A、B".
        mPublishTypeDialog.setOnPublishPickListener(publishingMetas -> {

            StringBuilder sbPublishingId = new StringBuilder();
            StringBuilder sbPublishingTypes = new StringBuilder();
            for (PublishingMeta meta : publishingMetas) {
                sbPublishingId.append(meta.getId());
                sbPublishingId.append(",");
                sbPublishingTypes.append(meta.getName());
                sbPublishingTypes.append("、");

                // Only checked children add ids; their names never reach the label text.
                List<PublishingMeta> metas = meta.getChildren();
                if (!CollectionUtils.isEmpty(metas)) {
                    for (PublishingMeta metaChild : metas) {
                        if (metaChild.isChecked()) {
                            sbPublishingId.append(metaChild.getId());
                            sbPublishingId.append(",");
                        }
                    }
                }
            }
            sbPublishingId.deleteCharAt(sbPublishingId.length() - 1);
            sbPublishingTypes.deleteCharAt(sbPublishingTypes.length() - 1);

            mBinding.tvPublishType.setText(sbPublishingTypes);
            mBinding.tvPublishType.setTextColor(getResources().getColor(R.color.color333));
            mViewModel.setClassifyIds(sbPublishingId.toString());
            checkPublishParams();
        });
    }

    /**
     * Recomputes the button state from the view model's two id strings: both must be non-empty to
     * enable publish. Each picker label is dimmed to 0.3 alpha while its own string is empty.
     */
    private void checkPublishParams() {
        String publishTypes = mViewModel.getClassifyIds();
        String languages = mViewModel.getLangIds();

        if (TextUtils.isEmpty(publishTypes) || TextUtils.isEmpty(languages)) {
            mBinding.btnPublish.setEnabled(false);
            mBinding.btnPublish.setAlpha(0.3f);
        } else {
            mBinding.btnPublish.setEnabled(true);
            mBinding.btnPublish.setAlpha(1f);
        }

        if (TextUtils.isEmpty(publishTypes)) {
            mBinding.tvPublishType.setAlpha(0.3f);
        } else {
            mBinding.tvPublishType.setAlpha(1f);
        }
        if (TextUtils.isEmpty(languages)) {
            mBinding.tvLanguage.setAlpha(0.3f);
        } else {
            mBinding.tvLanguage.setAlpha(1f);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Create mode loads both metadata lists at once; edit mode defers them to the detail
        // observer so mProcurement is already set when the lists are matched against it.
        if (!TextUtils.isEmpty(mProcurementId)) {
            mViewModel.getProcurementDetail(mProcurementId);
        } else {
            mViewModel.getLanguageMeta();
            mViewModel.getPublishingMeta();
        }

        mViewModel.mProcurementEvent.observe(this, responseBean -> {
            // Assigned before the metadata requests below so their observers can see it; the lists
            // are requested whatever the response status.
            mProcurement = responseBean.getData();

            // 语言数据
            mViewModel.getLanguageMeta();
            mViewModel.getPublishingMeta();

            if (responseBean.isOk() && null != mProcurement) {
                List<String> languages = mProcurement.getLangNames();
                List<Integer> langIds = mProcurement.getLangs();
                StringBuilder sb = new StringBuilder();
                StringBuilder sbId = new StringBuilder();

                // Names and ids are paired by index over the names list, with separators only
                // between items, e.g. names [X, Y] with ids [3, 5] give "X、Y" and "3,5".
                if (!CollectionUtils.isEmpty(languages)) {
                    for (int i = 0; i < languages.size(); i++) {
                        sb.append(languages.get(i));
                        sbId.append(langIds.get(i));
                        if (i < languages.size() - 1) {
                            sb.append("、");
                            sbId.append(",");
                        }
                    }
                }

                if (!TextUtils.isEmpty(sb)) {
                    mBinding.tvLanguage.setText(sb);
                    mViewModel.setLangIds(sbId.toString());
                    // Clears both builders so the classification pair below starts from empty.
                    sb.delete(0, sb.length());
                    sbId.delete(0, sbId.length());
                }

                List<String> typeNames = mProcurement.getClassifyNames();
                List<Integer> typeIds = mProcurement.getClassify();
                if (!CollectionUtils.isEmpty(typeNames)) {
                    for (int i = 0; i < typeNames.size(); i++) {
                        sb.append(typeNames.get(i));
                        sbId.append(typeIds.get(i));
                        if (i < typeNames.size() - 1) {
                            sb.append("、");
                            sbId.append(",");
                        }
                    }
                }
                if (!TextUtils.isEmpty(sb)) {
                    mBinding.tvPublishType.setText(sb);
                    mViewModel.setClassifyIds(sbId.toString());
                }
            }
        });

        // Marks each language whose id appears in the saved langs list as checked before handing
        // the list to the dialog; in create mode mProcurement is null and the list passes through
        // unchanged.
        mViewModel.mLanguageLiveData.observe(this, metas -> {
            if (null != mProcurement && !CollectionUtils.isEmpty(mProcurement.getLangs())) {
                for (Integer langId : mProcurement.getLangs()) {
                    for (LanguageMeta meta : metas) {
                        if (meta.getId() == langId) {
                            meta.setCheck(true);
                            break;
                        }
                    }
                }
            }
            mLanguageDialog.setLanguageMeta(metas);
        });

        mViewModel.mPublishingTypes.observe(this, publishingMetas -> {
            // 包含编辑状态时，选中已欲定状态
            if (null != mProcurement && !CollectionUtils.isEmpty(mProcurement.getSubjects())) {
                for (ProcurementDetail.Subjects sub : mProcurement.getSubjects()) {
                    for (PublishingMeta meta : publishingMetas) {
                        // For the first entry matching a saved subject: if the subject lists child
                        // ids, matching children and their parent are checked; if neither side has
                        // children, the parent alone is checked; otherwise the parent is
                        // unchecked. In every case the search over entries stops there.
                        if (meta.getId() == sub.getId()) {

                            List<Integer> children = sub.getChildren();
                            List<PublishingMeta> subChildren = meta.getChildren();
                            if (!CollectionUtils.isEmpty(children)) {
                                for (Integer childId : children) {
                                    for (PublishingMeta metaSub : subChildren) {
                                        if (childId == metaSub.getId()) {
                                            metaSub.setChecked(true);
                                            meta.setChecked(true);
                                            break;
                                        }
                                    }
                                }
                                break;
                            } else if (CollectionUtils.isEmpty(subChildren)) {
                                meta.setChecked(true);
                                break;
                            } else {
                                meta.setChecked(false);
                                break;
                            }
                        }
                    }
                }
            }
            mPublishTypeDialog.setPublishTypes(publishingMetas);
        });

        // Posted only after a successful update; RESULT_OK tells the caller the record changed
        // before this screen closes.
        mViewModel.mUpdateEvent.observe(this, responseBean -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPageBack:
                onBackPressed();
                break;
            case R.id.btnPublish:
                // Closes any earlier confirmation before the field is overwritten by a new one.
                dismissDialog();
                mConfirmDialog = new CommonBuilder(this)
                        .setTitle("")
                        .setMessage(getString(R.string.copyright_publish_tips))
                        .setConfirmListener(dialog -> {
                            // Runs the view model command, which adds or updates depending on
                            // whether an id was set.
                            mViewModel.publish.execute();
                            dialog.dismiss();
                        })
                        .setCancelListener(dialog -> dialog.dismiss())
                        .create();
                if (!mConfirmDialog.isShowing()) mConfirmDialog.show();
                break;
            case R.id.tvLanguage:
                if (!mLanguageDialog.isShowing()) mLanguageDialog.show();
                break;
            case R.id.tvPublishType:
                if (!mPublishTypeDialog.isShowing()) mPublishTypeDialog.show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving when, in edit mode, the publish button is enabled, or, in create
        // mode, either id string is non-empty; otherwise the normal back handling runs.
        if ((!TextUtils.isEmpty(mProcurementId) && mBinding.btnPublish.isEnabled()) ||
                (TextUtils.isEmpty(mProcurementId) && (!TextUtils.isEmpty(mViewModel.getLangIds())
                        || !TextUtils.isEmpty(mViewModel.getClassifyIds())))) {

            dismissDialog();
            mConfirmDialog = new CommonBuilder(this)
                    .setTitle("")
                    .setMessage(getString(R.string.copyright_publish_exit_tips))
                    .setConfirmListener(dialog -> {
                        dialog.dismiss();
                        finish();
                    })
                    .setCancelListener(dialog -> dialog.dismiss())
                    .create();
            if (!mConfirmDialog.isShowing()) mConfirmDialog.show();

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shared by both confirmation flows so that at most one confirmation is shown through
     * mConfirmDialog.
     */
    private void dismissDialog() {
        if (mConfirmDialog != null && mConfirmDialog.isShowing())
            mConfirmDialog.dismiss();
    }
}
