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
 * Fragment基类: like BaseLazyLoadFragment, but initViewObservable runs each time the view is created.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel>
        extends Fragment implements IBaseView {
    protected V mBinding;
    protected VM mViewModel;
    private LoadingDialog mLoadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBundleParams();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewDataBinding();
        setUIChangedObservers();
        initView();
        initViewObservable();
    }

    private void initViewDataBinding() {
        // A non-null override wins; otherwise the second type argument of the direct superclass.
        mViewModel = initViewModel();
        if (mViewModel == null) {
            Type superclass = getClass().getGenericSuperclass();
            Type type = superclass instanceof ParameterizedType
                    ? ((ParameterizedType) superclass).getActualTypeArguments()[1] : null;
            Class<VM> viewModelClass = (Class<VM>) (type instanceof Class ? type : BaseViewModel.class);
            mViewModel = createViewModel(this, viewModelClass);
        }
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
    }

    private void setUIChangedObservers() {
        // Tied to the view lifecycle, so these observers go away with the view.
        mViewModel.getUIChangeLiveData().getShowDialogEvent().observe(getViewLifecycleOwner(), this::showLoading);

        mViewModel.getUIChangeLiveData().getHideDialogEvent().observe(getViewLifecycleOwner(), v -> hideDialog());

        mViewModel.getUIChangeLiveData().getShowToastEvent().observe(getViewLifecycleOwner(), this::showToast);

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
     * 跳转页面; flag -1 sets no intent flags, any other value replaces them.
     */
    public void startActivity(Class<?> clz, Bundle bundle, int flag) {
        Intent intent = new Intent(requireContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (flag != -1) {
            intent.setFlags(flag);
        }
        startActivity(intent);
    }

    public void showLoading(int resId) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(requireContext(), resId);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    protected void showToast(int resId) {
        Toast.makeText(BIBFCloudApp.getApp(), getString(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * 创建Fragment级别viewModel
     */
    protected <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        return new ViewModelProvider(fragment).get(cls);
    }

    /**
     * 创建Activity级别viewModel，可与Activity及其嵌套的Fragment共享数据
     */
    protected <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        return new ViewModelProvider(activity).get(cls);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideDialog();
        if (mBinding != null) {
            mBinding.unbind();
        }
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
     * Override to return a non-null view model, e.g. an activity-scoped one from
     * createViewModel(requireActivity(), cls).
     */
    public VM initViewModel() {
        return null;
    }
}
