/*
 * Shows the exhibition floor map as a zoomable image and lets the user search offline exhibitors
 * from a search box. initView loads the map and wires the keyboard search action to the view
 * model. initViewObservable listens for the result and either shows a toast or opens
 * OfflineExhibitorSearchResultDialog with the first page and its keyword.
 */
package com.renrezo.bibf.view.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityExhibitionMapBinding;
import com.renrezo.bibf.module.bean.OfflineExhibitorSearchResultBean;
import com.renrezo.bibf.module.repository.local.SPDataSource;
import com.utils.BarUtils;

import java.util.ArrayList;

public class ExhibitionMapActivity extends BaseActivity<ActivityExhibitionMapBinding, ExhibitionMapViewModel> {
    /**
     * Fallback map address, used only when no picture URL is stored locally.
     */
    private String mapUrl = "https://static.example/map.jpeg";
    /**
     * A null context makes the call do nothing.
     */
    public static void start(Context context){
        if (context == null) return;
        Intent intent = new Intent(context, ExhibitionMapActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_exhibition_map;
    }

    @Override
    public ExhibitionMapViewModel initViewModel() {
        return createViewModel(this, ExhibitionMapViewModel.class);
    }

    @Override
    public void initView() {
        mBinding.setViewModel(mViewModel);
        // Top padding equal to the status-bar height keeps the content from being drawn under the
        // status bar.
        mBinding.content.setPadding(0, BarUtils.getStatusBarHeight(), 0,0);
        // A non-empty stored picture URL takes priority over the fallback.
        String url = TextUtils.isEmpty(SPDataSource.getPicUrl()) ? mapUrl : SPDataSource.getPicUrl();
        // The map is decoded in ARGB_8888 at 3072x4096 (the 3:4 map at a 4096 long side), about
        // 50 MB, so it stays within the heap and drawing limits while zooming still shows detail.
        Glide.with(this)
                .load(url)
                .override(3072, 4096)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .into(mBinding.mapImageView);
        // Lets the user zoom up to ten times the fitted size.
        mBinding.mapImageView.setMaximumScale(10f);
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = v.getText().toString();
                // Empty input sends no request, but a keyword made only of spaces still does.
                if (!keyword.isEmpty()) {
                    mViewModel.searchOfflineExhibitor(keyword);
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
    }

    @Override
    public void initViewObservable() {
        mViewModel.mSearchResult.observe(this, response -> {
            OfflineExhibitorSearchResultBean data = response.getData();
            // Null data, a found count of zero, or a null or empty record list all count as no
            // result.
            if (data == null || data.getNumberFound() == 0 || data.getRecords() == null || data.getRecords().isEmpty()) {
                showToast(R.string.map_search_no_result);
            } else {
                // The records are copied into an ArrayList because the dialog parcels them into
                // its arguments.
                OfflineExhibitorSearchResultDialog.show(this, new ArrayList<>(data.getRecords()), data.keyword);
            }
        });
    }
}
