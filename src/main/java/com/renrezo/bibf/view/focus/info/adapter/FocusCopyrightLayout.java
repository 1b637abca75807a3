/*
 * Compound view for one focus section: a clickable title, a tab strip with one tab per channel,
 * and a three-column grid of detail items. setSectionData fills the title, builds the tabs and
 * shows the first channel's items. Tapping a tab moves the indicator and passes the channel id to
 * the listener; this layout does not load that channel's items itself, and setDetailList is what
 * replaces the grid contents. Tapping the title opens the search screen with the section's source
 * filter ids, and tapping an item opens the book detail screen by its content id.
 */
package com.renrezo.bibf.view.focus.info.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.FocusInfo;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailActivity;
import com.renrezo.bibf.view.focus.search.FocusSearchActivity;
import com.renrezo.bibf.widget.indicator.ScaleTransitionPagerTitleView;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.utils.CollectionUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class FocusCopyrightLayout extends LinearLayoutCompat {

    private MaterialTextView mTvSectionTitle;
    private MagicIndicator mSectionIndicator;
    private FocusCopyrightAdapter mFocusCopyrightAdapter;
    /**
     * Read at tap time, so it may be set before or after setSectionData.
     */
    private OnItemClickListener<String> onItemClickListener; // channelId
    /**
     * Stored by setSectionData and read by the title click; it stays null until setSectionData has
     * been called.
     */
    private String mSourceFilterIds;

    public FocusCopyrightLayout(Context context) {
        this(context, null);
    }

    public FocusCopyrightLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FocusCopyrightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.include_focus_copyright_section, this);

        mTvSectionTitle = findViewById(R.id.tv_focus_section_title);
        // The search screen always gets channel id 0, whichever tab is selected.
        mTvSectionTitle.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("sourceFilterId", mSourceFilterIds);
            bundle.putInt("channelId", 0);
            Intent intent = new Intent(getContext(), FocusSearchActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        });
        mSectionIndicator = findViewById(R.id.indicator_focus_section);

        RecyclerView mRvSection = findViewById(R.id.rv_focus_section);
        // Not focusable and out of nested scrolling, so the grid neither grabs focus nor scrolls
        // on its own inside a scrolling parent.
        mRvSection.setFocusable(false);
        mRvSection.setNestedScrollingEnabled(false);
        mRvSection.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mFocusCopyrightAdapter = new FocusCopyrightAdapter();
        mFocusCopyrightAdapter.setOnItemClickListener(item -> {
            // A tap on a null item does nothing.
            if (item == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getContentId());
            Intent intent = new Intent(getContext(), CopyRightBookDetailActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        });
        mRvSection.setAdapter(mFocusCopyrightAdapter);
    }

    public void setSectionData(FocusInfo.ModelVoList section, String sourceFilterIds) {
        // Stored before the null check, so the title click uses these ids even when the section is
        // null.
        this.mSourceFilterIds = sourceFilterIds;

        if (section == null) {
            return;
        }

        // An empty name keeps whatever title was shown before.
        if (!TextUtils.isEmpty(section.getName())) {
            mTvSectionTitle.setText(section.getName());
        }

        final List<FocusInfo.ModelVoList.ChannelVoList> channelVoList = section.getChannelVoList();

        // With no channels the method returns before building tabs, so any navigator and grid
        // items from an earlier call stay on screen.
        if (CollectionUtils.isEmpty(channelVoList)) {
            return;
        }

        // Used here only to move the indicator's selection when a tab is tapped; no pager or
        // fragments are attached to it.
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper();
        CommonNavigator commonNavigator = new CommonNavigator(getContext());

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // channelVoList is non-empty by this point, so this returns its size, e.g. three
                // channels give three tabs.
                return CollectionUtils.isEmpty(channelVoList) ? 0 : channelVoList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);

                colorTransitionPagerTitleView.setNormalColor(getContext().getResources().getColor(R.color.color999));
                colorTransitionPagerTitleView.setSelectedColor(getContext().getResources().getColor(R.color.color333));

                // Captured per index, so each tab's click reports its own channel's id.
                final FocusInfo.ModelVoList.ChannelVoList channel = channelVoList.get(index);
                if (!TextUtils.isEmpty(channel.getName())) {
                    colorTransitionPagerTitleView.setText(channel.getName());
                }
                colorTransitionPagerTitleView.setMinScale(.85f);
                colorTransitionPagerTitleView.setTextSize(16f);
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    // The indicator moves to the tapped tab before the listener is told, so the
                    // listener sees the new selection already shown.
                    fragmentContainerHelper.handlePageSelected(index);

                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(channel.getChannelId());
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 42 width set below rather than matching
                // each title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(42f);
                return indicator;
            }
        });
        mSectionIndicator.setNavigator(commonNavigator);
        // Attached after setNavigator so the helper drives the navigator that now holds the tabs.
        fragmentContainerHelper.attachMagicIndicator(mSectionIndicator);

        // The grid starts with channel 0's items, matching the first tab; if that list is null,
        // updateData keeps the previous items.
        mFocusCopyrightAdapter.updateData(channelVoList.get(0).getDetailList());
    }

    public void setDetailList(List<FocusInfo.ModelVoList.ChannelVoList.DetailList> list) {
        // Same rule as updateData: a null list leaves the grid unchanged.
        mFocusCopyrightAdapter.updateData(list);
    }

    public void setOnItemClickListener(OnItemClickListener<String> listener) {
        onItemClickListener = listener;
    }
}
