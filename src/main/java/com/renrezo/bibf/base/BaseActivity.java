/*
 * Base for the app's screens. onCreate inflates the subclass's layout through data binding and
 * gets a view model, either from initViewModel or from the second type argument. It then connects
 * the view model's UI event LiveData to the loading dialog, toasts, navigation, back, finish and
 * the token-expiry sign-out. Subclasses must supply getLayoutResId and may override
 * getBundleParams, initView, initViewObservable and initStatusBarColor, which onCreate calls in a
 * fixed order. mBinding and mViewModel stay null until onCreate reaches them, so getBundleParams
 * must not touch either.
 */
package com.renrezo.bibf.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renrezo.bibf.R;
import com.renrezo.bibf.service.AVCallManager;
import com.renrezo.bibf.view.login.BeforeLoginActivity;
import com.renrezo.bibf.view.main.MainActivity;
import com.renrezo.bibf.widget.dialog.LoadingDialog;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.base.IBaseView;
import com.renrezo.core.componets.LocaleHelper;
import com.renrezo.core.user.UserCache;
import com.tencent.liteav.meeting.RTCAnchorActivity;
import com.tencent.liteav.meeting.RTCAudienceActivity;
import com.tencent.user.ProfileManager;
import com.utils.ActivityUtils;
import com.utils.BarUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity基类
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel>
        extends AppCompatActivity implements IBaseView {
    /**
     * Set from the subclass's layout in onCreate and unbound in onDestroy.
     */
    protected V mBinding;
    /**
     * Assigned in initViewDataBinding before the event observers are added, because those
     * observers dereference it.
     */
    protected VM mViewModel;
    /**
     * Null until the first showLoading call; hideDialog and onDestroy check for that.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * The whole start-up runs inside super.onCreate of a subclass: status bar, extras (before the
     * layout, so a subclass can still set its theme there), layout and binding, view model, UI events,
     * initView, then initViewObservable.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.setLocale(this);
        initStatusBarColor();
        getBundleParams();
        // getLayoutResId receives savedInstanceState, so a subclass can pick its layout from
        // restored state. DataBindingUtil.setContentView both sets the content view and returns
        // its binding.
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId(savedInstanceState));
        initViewDataBinding();
        // The observers read mViewModel, so this call must come after initViewDataBinding.
        setUIChangedObservers();
        initView();
        initViewObservable();
    }

    /**
     * 系统状态条的颜色：white bar with dark icons unless a subclass chooses otherwise.
     */
    protected void initStatusBarColor() {
        BarUtils.setStatusBarColor(this, Color.WHITE);
        BarUtils.setStatusBarLightMode(this, true);
    }

    private void initViewDataBinding() {
        // A non-null override wins; otherwise the second type argument of the direct superclass.
        mViewModel = initViewModel();
        if (mViewModel == null) {
            Type superclass = getClass().getGenericSuperclass();
            // Example: for a subclass declared as extends
            // BaseActivity<ActivityAppointContentBinding, AppointListViewModel>, index 1 yields
            // AppointListViewModel.class. A deeper subclass whose direct superclass is not
            // parameterized gets null here and uses the fallback.
            Type type = superclass instanceof ParameterizedType
                    ? ((ParameterizedType) superclass).getActualTypeArguments()[1] : null;
            // A type variable or any other non-Class argument also falls back to
            // BaseViewModel.class.
            Class<VM> viewModelClass = (Class<VM>) (type instanceof Class ? type : BaseViewModel.class);
            mViewModel = createViewModel(this, viewModelClass);
        }
        // With the activity as lifecycle owner, LiveData used in the layout's expressions updates
        // the views only while the activity is active.
        mBinding.setLifecycleOwner(this);
    }

    private void setUIChangedObservers() {
        // Every observer uses this activity as owner, so events arrive only while it is started
        // and the observers are removed when it is destroyed.
        mViewModel.getUIChangeLiveData().getShowDialogEvent().observe(this, this::showLoading);

        mViewModel.getUIChangeLiveData().getHideDialogEvent().observe(this, v -> hideDialog());

        mViewModel.getUIChangeLiveData().getShowToastEvent().observe(this, this::showToast);

        // Navigation requested by the view model goes through the three-argument startActivity
        // below, using the map's CLASS and BUNDLE entries.
        mViewModel.getUIChangeLiveData().getStartActivityEvent().observe(this, params ->
                startActivity(
                        params.get(BaseViewModel.ParameterField.CLASS),
                        params.get(BaseViewModel.ParameterField.BUNDLE),
                        -1
                ));

        mViewModel.getUIChangeLiveData().getOnBackPressedEvent().observe(this, v -> onBackPressed());

        mViewModel.getUIChangeLiveData().getFinishEvent().observe(this, v -> finish());

        // Same sign-out as BaseLazyLoadFragment: local user, profile and call sessions are cleared,
        // live meeting screens closed, then the login screen opens.
        mViewModel.getUIChangeLiveData().getTokenExpiredEvent().observe(this, v -> {
            Toast.makeText(this, getString(R.string.login_user_token_expired), Toast.LENGTH_SHORT).show();
            UserCache.getInstance().logout();
            ProfileManager.getInstance().logout(null);
            AVCallManager.getInstance().unInit();
            // The top activity is read before the login screen starts, so the check sees the
            // screen that was in front when the token expired.
            Activity activity = ActivityUtils.getTopActivity();
            if (activity instanceof RTCAnchorActivity || activity instanceof RTCAudienceActivity) {
                ActivityUtils.finishOtherActivities(MainActivity.class);
            }
            startActivity(BeforeLoginActivity.class, null, -1);
        });
    }

    /**
     * 跳转页面; flag -1 sets no intent flags, any other value replaces them.
     */
    public void startActivity(Class<?> clz, Bundle bundle, int flag) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (flag != -1) {
            intent.setFlags(flag);
        }
        startActivity(intent);
    }

    /**
     * Works like startActivity but takes no flags; the result comes back through onActivityResult
     * with requestCode.
     */
    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showLoading(int resId) {
        // The dialog is built once, so it keeps the resId passed on the first call.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, resId);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideDialog() {
        // Does nothing when showLoading was never called.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void showToast(int resId) {
        Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * 创建Activity级别viewModel
     */
    protected <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        // A ViewModelProvider scoped to the activity returns the same instance for a class across
        // configuration changes, and to any caller that uses this activity as owner.
        return new ViewModelProvider(activity).get(cls);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed leaks its window, so the dialog is
        // dismissed here.
        hideDialog();
        // mBinding is null only if onCreate stopped before setContentView.
        if (mBinding != null) {
            mBinding.unbind();
        }
    }

    /**
     * First hook, run before the layout exists; a subclass reads its extras here.
     */
    @Override
    public void getBundleParams() {

    }

    public abstract int getLayoutResId(Bundle savedInstanceState);

    /**
     * Hook that runs once the view model and its event observers are in place.
     */
    @Override
    public void initView() {

    }

    /**
     * Last hook of onCreate.
     */
    @Override
    public void initViewObservable() {

    }

    /**
     * Override to return a non-null view model, e.g. createViewModel(this, cls).
     */
    public VM initViewModel() {
        return null;
    }
}
