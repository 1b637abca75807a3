/*
 * Generic base fragment that inflates a data-binding layout, obtains a ViewModel and turns the
 * ViewModel's UI-change events into dialogs, toasts, navigation and logout handling. The lifecycle
 * fixes the order of calls: onCreate reads arguments through getBundleParams, and onCreateView
 * inflates the binding. onViewCreated then creates the ViewModel, registers the event observers
 * and calls initView, and the first onResume calls initViewObservable. Subclasses supply the
 * layout, may override the empty hooks, and can return their own ViewModel from initViewModel to
 * skip the reflective lookup.
 */
package com.renrezo.bibf.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.service.AVCallManager;
import com.renrezo.bibf.view.login.BeforeLoginActivity;
import com.renrezo.bibf.view.main.MainActivity;
import com.renrezo.bibf.widget.dialog.LoadingDialog;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.base.IBaseView;
import com.renrezo.core.user.UserCache;
import com.tencent.liteav.meeting.RTCAnchorActivity;
import com.tencent.liteav.meeting.RTCAudienceActivity;
import com.tencent.user.ProfileManager;
import com.utils.ActivityUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 懒加载Fragment基类
 */
public abstract class BaseLazyLoadFragment<V extends ViewDataBinding, VM extends BaseViewModel>
        extends Fragment implements IBaseView {
    /**
     * Set in onCreateView and read by initViewDataBinding and onDestroyView; it is null until the
     * view is created.
     */
    protected V mBinding;
    protected VM mViewModel;
    /**
     * Built on the first showLoading call and reused for every later one.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Guards initViewObservable so it runs on the first onResume only; later resumes, such as
     * returning from another activity, skip it.
     */
    protected boolean isFirstLoad = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so overrides may read arguments but must not touch mBinding
        // or mViewModel.
        getBundleParams();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before setUIChangedObservers, which dereferences mViewModel.
        initViewDataBinding();
        setUIChangedObservers();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Deferring initViewObservable to the first resume makes loading lazy: a fragment that is
        // created but never resumed never starts that work.
        if (isFirstLoad) {
            initViewObservable();
            isFirstLoad = false;
        }
    }

    /**
     * Uses initViewModel's result when it is non-null. Otherwise it reads the second type argument
     * of the direct superclass: for a class declared as extending BaseLazyLoadFragment<FooBinding,
     * FooViewModel>, index 1 gives FooViewModel, while index 0 would be the binding. A subclass
     * whose direct superclass is not parameterized falls back to plain BaseViewModel.
     */
    private void initViewDataBinding() {
        mViewModel = initViewModel();
        if (mViewModel == null) {
            Type superclass = getClass().getGenericSuperclass();
            Class<VM> viewModelClass;
            if (superclass instanceof ParameterizedType) {
                viewModelClass = (Class<VM>) (((ParameterizedType) superclass).getActualTypeArguments()[1]);
            } else {
                viewModelClass = (Class<VM>) BaseViewModel.class;
            }
            // Fragment-scoped, so this fragment gets the same instance back across configuration
            // changes.
            mViewModel = createViewModel(this, viewModelClass);
        }
        // Lets LiveData expressions in the layout refresh the views; without a lifecycle owner the
        // binding does not observe them.
        mBinding.setLifecycleOwner(this);
    }

    private void setUIChangedObservers() {
        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and a recreated view registers fresh ones without duplicates.
        mViewModel.getUIChangeLiveData().getShowDialogEvent().observe(getViewLifecycleOwner(), this::showLoading);

        mViewModel.getUIChangeLiveData().getHideDialogEvent().observe(getViewLifecycleOwner(), v -> hideDialog());

        mViewModel.getUIChangeLiveData().getShowToastEvent().observe(getViewLifecycleOwner(), this::showToast);

        // -1 leaves the intent's default flags untouched.
        mViewModel.getUIChangeLiveData().getStartActivityEvent().observe(getViewLifecycleOwner(), params ->
                startActivity(
                        params.get(BaseViewModel.ParameterField.CLASS),
                        params.get(BaseViewModel.ParameterField.BUNDLE),
                        -1
                ));

        mViewModel.getUIChangeLiveData().getOnBackPressedEvent().observe(getViewLifecycleOwner(), v ->
                requireActivity().onBackPressed());

        mViewModel.getUIChangeLiveData().getFinishEvent().observe(getViewLifecycleOwner(), v ->
                requireActivity().finish());

        // Clears the local user session, logs out the profile and shuts down the call manager
        // before navigating. When the top activity is one of the two meeting screens, every
        // activity except MainActivity is finished first. The login screen is then opened.
        mViewModel.getUIChangeLiveData().getTokenExpiredEvent().observe(getViewLifecycleOwner(), v -> {
            Toast.makeText(BIBFCloudApp.getApp(),
                    getString(R.string.login_user_token_expired), Toast.LENGTH_SHORT).show();
            UserCache.getInstance().logout();
            ProfileManager.getInstance().logout(null);
            AVCallManager.getInstance().unInit();
            Activity activity = ActivityUtils.getTopActivity();
            if (activity instanceof RTCAnchorActivity || activity instanceof RTCAudienceActivity) {
                ActivityUtils.finishOtherActivities(MainActivity.class);
            }
            startActivity(BeforeLoginActivity.class, null, -1);
        });
    }

    /**
     * 跳转页面
     */
    public void startActivity(Class<?> clz, Bundle bundle, int flag) {
        Intent intent = new Intent(requireContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // setFlags replaces the intent's flags rather than adding to them; -1 is the value meaning
        // no flags.
        if (flag != -1) {
            intent.setFlags(flag);
        }
        startActivity(intent);
    }

    /**
     * resId is used only when the dialog is first built; later calls show the existing dialog with
     * its original text, and a dialog already showing is not shown again.
     */
    public void showLoading(int resId) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(requireContext(), resId);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideDialog() {
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    protected void showToast(int resId) {
        Toast.makeText(BIBFCloudApp.getApp(), getString(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * 创建Fragment级别viewModel
     *
     * @param fragment    this
     * @param cls         class
     * @param <T>         泛型 ViewModel
     * @return 泛型 ViewModel
     */
    protected <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        // ViewModelProvider returns the instance already stored for this owner and class, creating
        // it only on the first request.
        return new ViewModelProvider(fragment).get(cls);
    }

    /**
     * 创建Activity级别viewModel，可用来与Activity及其嵌套的Fragment共享数据
     *
     * @param activity   this
     * @param cls        class
     * @param <T>        泛型 ViewModel
     * @return 泛型 ViewModel
     */
    protected <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        // Scoped to the activity, so every fragment in it that asks for the same class gets one
        // shared instance.
        return new ViewModelProvider(activity).get(cls);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBinding != null) {
            // Detaches the binding from its views once the view is gone.
            mBinding.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getBundleParams() {

    }

    public abstract int getLayoutResId();

    @Override
    public void initView() {

    }

    @Override
    public void initViewObservable() {

    }

    /**
     * Returning non-null skips the reflective creation in initViewDataBinding.
     */
    public VM initViewModel() {
        return null;
    }
}
