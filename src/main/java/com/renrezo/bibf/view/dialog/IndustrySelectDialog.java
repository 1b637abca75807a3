/*
 * Loads the industry list on an io thread and shows an options picker of it only once the list
 * arrives successfully, reporting the chosen id and name, or a cancel, to a listener. No content
 * view is set on the sheet and no decor view is given to the picker. Both picker buttons dismiss
 * the picker, one after returning the selection and one before notifying the cancel. A failed
 * request shows nothing.
 */
package com.renrezo.bibf.view.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class IndustrySelectDialog extends BottomSheetDialog {
    private Context context;
    private FrameLayout mFrameLayout;
    /**
     * Replaced by the loaded list; the selected indices map into it.
     */
    private List<Industry> industryLabels = new ArrayList<>();
    private OptionsPickerView pvCustomOptions;
    /**
     * Typed with IndustryLabelDialog's listener interface, which declares the same two callbacks;
     * it is read when a button is tapped, so it must be set first.
     */
    private IndustryLabelDialog.OnSelectListener listener;

    public IndustrySelectDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        init();
    }

    public IndustrySelectDialog(Context context) {
        this(context, R.style.BottomSheetDialogStyle);
    }

    /**
     * The request starts in the constructor, so the picker can appear before the caller sets a
     * listener; the listener is needed only once a button is tapped.
     */
    private void init() {
        //初始化pickerview
        initCustomOptionPicker();
        //请求接口，获取picker要显示的数据
        getIndustryLabel();
    }

    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        // Builds a picker with a custom button layout, a starting selection at position 2, and
        // outside taps disabled.
        pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.i("mdy", "option:" + options1 + "----:" + options2);

                // options1 picks the industry from the list last given to setPicker; the other
                // positions are only logged.
                int id = industryLabels.get(options1).getId();
                String name = industryLabels.get(options1).getName();
                listener.onOptionsSelect(id, name);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final MaterialTextView tvConfirm = v.findViewById(R.id.tvConfirm);
                        final MaterialTextView tvCancel = v.findViewById(R.id.tvCancel);

                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData passes the current position to the select callback
                                // above, and the picker is closed afterwards.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The picker is closed first, and then the listener is told of the
                                // cancel.
                                pvCustomOptions.dismiss();
                                listener.onCancel();
                            }
                        });

                    }
                })
                .setSelectOptions(2)
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .build();
    }

    private void getIndustryLabel() {
        UserDataSource.getIndustries().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiDisposableObserver<IndustryLabel>() {
                    @Override
                    protected void onResponse(BaseResponse<IndustryLabel> response) {
                        // On failure or an empty body, the picker is never shown.
                        if (response.isOk() && response.getData() != null) {
                            industryLabels = response.getData().getList();
                            pvCustomOptions.setPicker(industryLabels);
                            pvCustomOptions.show();
                        }
                    }
                });
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnSelectListener(IndustryLabelDialog.OnSelectListener listener) {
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
