/*
 * Shows one titled section of events: a tab row of channels above a vertical list of events,
 * filled through FocusEventAdapter. setSectionData stores the filter ids and model name used by
 * the title link, builds the channel tabs and shows the first channel's items. Tapping a tab moves
 * the indicator and reports that channel's id to the listener; the list itself only changes
 * through setDetailList or a later setSectionData. Tapping an event opens a different screen
 * depending on its live type, and tapping the title opens FocusEventActivity.
 */
package com.renrezo.bibf.view.focus.info.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.exoplayer.activity.MediaLiveActivity;
import com.renrezo.bibf.exoplayer.activity.MediaNormalActivity;
import com.renrezo.bibf.module.bean.FocusInfo;
import com.renrezo.bibf.view.business.detail.EventDetailActivity;
import com.renrezo.bibf.view.focus.event.FocusEventActivity;
import com.renrezo.bibf.widget.indicator.ScaleTransitionPagerTitleView;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.tencent.tim.utils.TUIConst;
import com.utils.CollectionUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class FocusEventLayout extends LinearLayoutCompat {
    private String mSourceFilterIds,
            mModelName,
            mModelId;
    private FocusEventAdapter mCopyrightAdapter;
    private MagicIndicator mSectionIndicator;
    private MaterialTextView mTvSectionTitle;

    private OnItemClickListener<String> onItemClickListener;

    public FocusEventLayout(Context context) {
        this(context, null);
    }

    public FocusEventLayout(Context context, AttributeSet attrs) {
        // Passes -1 as the default style attribute, so every constructor ends in the
        // three-argument one and runs init exactly once.
        this(context, attrs, -1);
    }

    public FocusEventLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init needs the context set up by super, because it inflates the section layout into this
        // view and looks up its children.
        init();
    }

    private void init() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.include_focus_copyright_section, this);
        mTvSectionTitle = findViewById(R.id.tv_focus_section_title);
        // Reads the fields when the click happens, not when the listener is set, so the most
        // recent setSectionData values are sent; before any call both extras are null.
        mTvSectionTitle.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("sourceFilterId", mSourceFilterIds);
            bundle.putString("eventTitle", mModelName);
            Intent intent = new Intent(getContext(), FocusEventActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        });
        mSectionIndicator = findViewById(R.id.indicator_focus_section);
        RecyclerView mSectionRecyclerView = findViewById(R.id.rv_focus_section);
        // The list sits inside this section, so nested scrolling and focus are turned off, leaving
        // scrolling to whatever contains the section.
        mSectionRecyclerView.setNestedScrollingEnabled(false);
        mSectionRecyclerView.setFocusable(false);
        mSectionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCopyrightAdapter = new FocusEventAdapter();
        mCopyrightAdapter.setOnItemClickListener(eventInfo -> {
            // Null items are ignored, so a tap on an item with no data opens nothing.
            if (eventInfo == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // Types 0 and 3 open the event detail screen, 1 opens the live player and 2 opens the
            // normal player; any other value matches no case and nothing opens.
            switch (eventInfo.getLiveType()) {
                case 0:
                case 3:
                    bundle.putString("eventId", eventInfo.getEventId());
                    bundle.putString("eventCover", eventInfo.getCover());
                    Intent intent = new Intent(getContext(), EventDetailActivity.class);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                    break;
                case 1:
                    bundle.putString("eventId", eventInfo.getEventId());
                    bundle.putString("eventTitle", eventInfo.getName());
                    bundle.putString("eventVideoPath", eventInfo.getMediaPath());
                    Intent intent1 = new Intent(getContext(), MediaLiveActivity.class);
                    intent1.putExtras(bundle);
                    getContext().startActivity(intent1);
                    break;
                case 2:
                    bundle.putString("eventId", eventInfo.getEventId());
                    bundle.putString("eventTitle", eventInfo.getName());
                    String mediaPath = eventInfo.getMediaPath();
                    bundle.putString("eventVideoPath", mediaPath.toLowerCase().startsWith("http") ? mediaPath : TUIConst.getImagePrefix() + mediaPath);
                    Intent intent2 = new Intent(getContext(), MediaNormalActivity.class);
                    intent2.putExtras(bundle);
                    getContext().startActivity(intent2);
                    break;
            }
        });
        mSectionRecyclerView.setAdapter(mCopyrightAdapter);
    }

    /**
     * The filter ids are stored before the null check, so a null model still updates the title
     * link's filter while leaving the model fields, title and tabs as they were.
     */
    public void setSectionData(@Nullable FocusInfo.ModelVoList modelTitle, String sourceFilterIds) {
        mSourceFilterIds = sourceFilterIds;
        if (modelTitle == null) return;
        mModelId = modelTitle.getModelId();
        // An empty name keeps the previous mModelName and title text rather than clearing them.
        if (!TextUtils.isEmpty(modelTitle.getName())) {
            mModelName = modelTitle.getName();
            mTvSectionTitle.setText(modelTitle.getName());
        }
        List<FocusInfo.ModelVoList.ChannelVoList> channelVoList = modelTitle.getChannelVoList();
        // With no channels the method returns before building tabs or touching the adapter, so the
        // indicator and the list keep what they showed before.
        if (CollectionUtils.isEmpty(channelVoList)) {
            return;
        }
        // A new helper is created on every call and captured by this call's tab listeners, so its
        // selection state belongs to this set of tabs only.
        FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
        CommonNavigator mCopyrightNavigator = new CommonNavigator(getContext());
        mCopyrightNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The list was already checked as non-empty above, so this returns its size.
                return CollectionUtils.isEmpty(channelVoList) ? 0 : channelVoList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
                pagerTitleView.setNormalColor(getContext().getResources().getColor(R.color.color999));
                pagerTitleView.setSelectedColor(getContext().getResources().getColor(R.color.color333));
                // Each title captures its own channel and index, and its click listener uses them.
                FocusInfo.ModelVoList.ChannelVoList data = channelVoList.get(index);
                if (!TextUtils.isEmpty(data.getName())) {
                    pagerTitleView.setText(data.getName());
                }
                pagerTitleView.setMinScale(0.85f);
                pagerTitleView.setTextSize(16);
                pagerTitleView.setOnClickListener(v -> {
                    // Selects this tab in the helper, which moves the indicator, and then hands
                    // the channel id to the listener if one is set.
                    mFragmentContainerHelper.handlePageSelected(index);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(data.getChannelId());
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set below instead of
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(42);
                return indicator;
            }
        });
        mSectionIndicator.setNavigator(mCopyrightNavigator);
        // Attaching the helper is what lets handlePageSelected in the tab listeners move this
        // indicator.
        mFragmentContainerHelper.attachMagicIndicator(mSectionIndicator);
        // 默认显示第一个频道的数据
        mCopyrightAdapter.updateData(channelVoList.get(0).getDetailList());
    }

    public void setDetailList(List<FocusInfo.ModelVoList.ChannelVoList.DetailList> detailList) {
        // Replaces the list contents directly, without changing which tab is selected.
        mCopyrightAdapter.updateData(detailList);
    }

    public void setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        // The listener receives a channel id each time a tab is tapped.
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null until setSectionData has received a non-null model.
     */
    public String getModelId() {
        return mModelId;
    }

}
