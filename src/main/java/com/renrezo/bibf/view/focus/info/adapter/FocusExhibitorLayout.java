/*
 * Shows an exhibitor section: a title that opens FocusSearchActivity and a short list filled
 * through FocusExhibitorAdapter. setViewList stores the filter ids used by the title link and
 * passes the list to the adapter. Tapping a row opens ExhibitorDetailActivity for that exhibitor.
 */
package com.renrezo.bibf.view.focus.info.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.FocusInfo;
import com.renrezo.bibf.view.copyright.exhibitor.detail.ExhibitorDetailActivity;
import com.renrezo.bibf.view.focus.search.FocusSearchActivity;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public class FocusExhibitorLayout extends LinearLayoutCompat {
    private String mSourceFilterIds;
    private FocusExhibitorAdapter mCopyrightAdapter;

    public FocusExhibitorLayout(Context context) {
        this(context, null);
    }

    public FocusExhibitorLayout(Context context, AttributeSet attrs) {
        // Passes -1 as the default style attribute, so each constructor runs init once through the
        // three-argument one.
        this(context, attrs, -1);
    }

    public FocusExhibitorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.include_focus_exhibitor_section, this);
        MaterialTextView tvTitle = findViewById(R.id.tv_focus_section_title);
        // The filter ids are read when the tap happens, so the most recent setViewList value is
        // sent, or null before any call; channelId is always the integer 1.
        tvTitle.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("sourceFilterId", mSourceFilterIds);
            bundle.putInt("channelId", 1);
            Intent intent = new Intent(getContext(), FocusSearchActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        });
        RecyclerView recyclerView = findViewById(R.id.rv_focus_section);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setFocusable(false);
        // Scrolling is left to whatever contains the section, because the list is embedded in it.
        recyclerView.setNestedScrollingEnabled(false);
        mCopyrightAdapter = new FocusExhibitorAdapter();
        mCopyrightAdapter.setOnItemClickListener(copyRightCompanyData -> {
            Bundle bundle = new Bundle();
            // The exhibitor's source id is sent under the "sourceUrl" key, along with its cover
            // and name.
            bundle.putString("sourceUrl", copyRightCompanyData.getSourceId());
            bundle.putString("exhibitorLogo", copyRightCompanyData.getCover());
            bundle.putString("exhibitorName", copyRightCompanyData.getName());
            Intent intent = new Intent(getContext(), ExhibitorDetailActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        });
        recyclerView.setAdapter(mCopyrightAdapter);
    }

    public void setViewList(List<FocusInfo.SourceDetailList> viewList, String sourceFilterIds) {
        // The filter is stored every time, but the adapter ignores an empty list, so the previous
        // rows stay while the title link uses the new filter.
        mSourceFilterIds = sourceFilterIds;
        mCopyrightAdapter.updateData(viewList);
    }
}
