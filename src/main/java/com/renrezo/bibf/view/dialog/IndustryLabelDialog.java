/*
 * Presents a bottom sheet that cannot be cancelled, holding a single-column options picker of
 * industries, and reports the chosen id and name, or a cancel, to an OnSelectListener.
 * Construction inflates the layout, builds the picker inside the sheet's frame layout, shows it
 * empty and starts a request for the list on an io thread. On a successful response the list
 * replaces industryLabels and is passed to the picker; the select callback reads its indices back
 * from that same list. Neither button handler here dismisses the sheet itself.
 */
package com.renrezo.bibf.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.Industry;
import com.renrezo.bibf.module.bean.IndustryLabel;
import com.renrezo.bibf.module.repository.remote.UserDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.http.net.ApiDisposableObserver;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.utils.ScreenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class IndustryLabelDialog extends BottomSheetDialog {
    private Context context;
    private FrameLayout mFrameLayout;
    /**
     * Starts empty and is replaced, not appended to, by the loaded list; the picker's indices
     * refer to whichever list was set last.
     */
    private List<Industry> industryLabels = new ArrayList<>();
    private OptionsPickerView mIndustryLabelPicker;
    /**
     * Read only when the user confirms or cancels, so it must be set through setOnSelectListener
     * before then.
     */
    private OnSelectListener listener;

    public IndustryLabelDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        init();
    }

    public IndustryLabelDialog(Context context) {
        this(context, R.style.BottomSheetDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet container is looked up through the dialog delegate; if it is not found, the
        // default height is kept.
        FrameLayout bottomSheet = (FrameLayout) getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams bottomSheetLayoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // The sheet gets 43% of the screen height, for example 2000 px gives 860 px, and the
            // peek height is set to the same value, so the collapsed and expanded sheets match.
            bottomSheetLayoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.43f);
            getBehavior().setPeekHeight(bottomSheetLayoutParams.height);
            // Forced to expanded on every start, so the whole picker is visible.
            getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        }
    }

    private void init() {
        View view = getLayoutInflater().inflate(R.layout.dialog_industry_label, null);
        // The content must be set before the picker is built, because mFrameLayout, the picker's
        // decor view, is found in it.
        setContentView(view);
        mFrameLayout = view.findViewById(R.id.frameLayout_industry_picker);
        //设置不可取消，点击其他区域不能取消
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        //初始化pickerview
        initIndustryLabelDialog();
        //请求接口，获取picker要显示的数据
        getIndustryLabel();
    }

    private void initIndustryLabelDialog() {
        //第一步：dialog内容view的初始化
        mIndustryLabelPicker =
                new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // 返回的分别是三个级别的选中位置
                        if (options1 < 0 || options1 >= industryLabels.size()) {
                            // Reached for an empty list: before a successful load, or after a
                            // failed one, the list has size 0, so confirming returns without
                            // calling the listener.
                            return;
                        }
                        // options1 indexes industryLabels, the same list given to setPicker;
                        // options2 and options3 are not read with a single column.
                        int id = industryLabels.get(options1).getId();
                        String name = industryLabels.get(options1).getName();
                        listener.onOptionsSelect(id, name);
                    }
                })
                        .setLayoutRes(R.layout.industry_label_picker, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                TextView tvCancel = v.findViewById(R.id.tvCancel);
                                TextView tvConfirm = v.findViewById(R.id.tvConfirm);
                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //取消事件交给监听者处理
                                        listener.onCancel();
                                    }
                                });
                                tvConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //调用picker的确定，将选中的内容回调出去
                                        mIndustryLabelPicker.returnData();
                                    }
                                });
                            }
                        }).setDecorView(mFrameLayout)
                        //第二步 ：pickerview绑定到dialog的布局中
                        .build();
        // The back key does not cancel the picker, matching the sheet, which cannot be cancelled.
        mIndustryLabelPicker.setKeyBackCancelable(false);
    }

    private void getIndustryLabel() {
        // Loaded on io and handled on the main thread. The picker is shown at once so its cancel
        // button is always reachable, and it is filled only on success with data.
        mIndustryLabelPicker.show();
        UserDataSource.getIndustries().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiDisposableObserver<IndustryLabel>() {
                    @Override
                    protected void onResponse(BaseResponse<IndustryLabel> response) {
                        // On failure nothing changes: the picker stays shown with the empty list.
                        if (response.isOk() && response.getData() != null) {
                            // Replaces the reference that the select callback reads, so the
                            // callback and the picker use the same list.
                            industryLabels = response.getData().getList();
                            mIndustryLabelPicker.setPicker(industryLabels);
                            mIndustryLabelPicker.show();
                        }
                    }
                });
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        /**
         * 选中行业标签的回调
         */
        void onOptionsSelect(int industryLabelId, String industryLabelName);

        /**
         * 取消选择之后的回调
         */
        void onCancel();
    }
}
