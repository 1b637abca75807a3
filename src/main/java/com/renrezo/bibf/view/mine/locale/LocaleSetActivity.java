/*
 * Lets the user switch the app's language between English and Simplified Chinese. The button
 * matching the current locale gets a red check drawn on its right. Choosing a different language
 * applies the locale, stores the choice and restarts MainActivity in a fresh task, so every screen
 * is rebuilt in the new language. Choosing the current language only stores the choice again. The
 * back icon just closes the screen.
 */
package com.renrezo.bibf.view.mine.locale;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityLocaleSetBinding;
import com.renrezo.bibf.view.main.MainActivity;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.componets.LocaleHelper;

public class LocaleSetActivity extends BaseActivity<ActivityLocaleSetBinding, BaseViewModel> implements View.OnClickListener {

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_locale_set;
    }

    @Override
    public BaseViewModel initViewModel() {
        return createViewModel(this, BaseViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.ivPageBack.setOnClickListener(this);
        mBinding.btnSimpleChinese.setOnClickListener(this);
        mBinding.btnEnglish.setOnClickListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        Drawable drawableChecked = getResources().getDrawable(R.drawable.bibf_ic_checked_red);
        // setCompoundDrawables uses the drawable's existing bounds, so without this setBounds call
        // the check would be drawn with zero size.
        drawableChecked.setBounds(0, 0, drawableChecked.getMinimumWidth(), drawableChecked.getMinimumHeight());
        // Only one button is marked, and which one depends on LocaleHelper.isEn at the moment the
        // screen is set up.
        if (LocaleHelper.isEn()) {
            mBinding.btnEnglish.setCompoundDrawables(null, null, drawableChecked, null);
        } else {
            mBinding.btnSimpleChinese.setCompoundDrawables(null, null, drawableChecked, null);
        }
    }

    private void toSetLanguage(int targetLanguageType) {
        //判断一下设置的目标语言是否是当前已选择的语言类型
        boolean isSameLanguage = LocaleHelper.isSameLanguage(this, targetLanguageType);
        if (!isSameLanguage) {
            LocaleHelper.setLocale(this, targetLanguageType);
            LocaleHelper.putLanguageType(targetLanguageType);

            Intent intent = new Intent(this, MainActivity.class);
            // Clearing the task removes every existing activity, this one included, so no screen
            // stays in the old language.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        } else {
            // The type is stored even when unchanged, and no restart happens.
            LocaleHelper.putLanguageType(targetLanguageType);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // language types: 1 = English, 2 = Simplified Chinese
        if (id == R.id.btnEnglish) {
            toSetLanguage(1);

        } else if (id == R.id.btnSimpleChinese) {
            toSetLanguage(2);

        } else if (id == R.id.ivPageBack) {
            finish();
        }
    }
}
