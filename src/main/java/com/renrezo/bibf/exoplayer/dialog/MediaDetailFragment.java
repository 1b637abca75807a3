/*
 * Shows an event's details in a bottom sheet that opens fully expanded. postMediaInfo only stores
 * an EventDetail. onViewCreated looks up the text views, and onResume copies the stored detail
 * into them, so the detail must be posted before the fragment resumes or it will not appear.
 * onStart keeps the sheet's BottomSheetBehavior, which the indicator icon uses to collapse the
 * sheet.
 */
package com.renrezo.bibf.exoplayer.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renrezo.bibf.exoplayer.R;
import com.renrezo.bibf.module.bean.EventDetail;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.utils.TimeUtils;

public class MediaDetailFragment extends BottomSheetDialogFragment {

    private static final String TAG = MediaDetailFragment.class.getSimpleName();

    private TextView mMediaTitle;

    private TextView mEventTime;
    private TextView mExhibitorName;
    private TextView mEventPlace;
    private TextView mEventBody;

    private EventDetail mEventDetail;

    public static MediaDetailFragment newInstance() {
        return new MediaDetailFragment();
    }

    /**
     * Clears the sheet container's background so that only the inflated layout draws, then opens
     * the sheet expanded with a zero peek height.
     */
    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null) {
            // Looks up the Material bottom sheet container inside the dialog; if it is absent,
            // nothing is styled and the behavior field stays null.
            FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
                behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setPeekHeight(0);
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    /**
     * Leaves the views as inflated if no detail was posted. An empty title keeps the old text, but
     * the other lines are always written, so a null place shows as the place prefix followed by
     * "null".
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mEventDetail != null) {
            String mediaTitle = mEventDetail.getEventTitle();
            if (!TextUtils.isEmpty(mediaTitle)) {
                mMediaTitle.setText(mediaTitle);
            }
            // 拼接显示时间
            String eventTime = TimeUtils.getEventTime(mEventDetail.getBeginTime(), mEventDetail.getEndTime());
            // Each line is a string-resource prefix joined directly to the value, with no
            // separator added.
            mEventTime.setText(String.format("%s%s", getResources().getString(com.renrezo.bibf.R.string.event_time_prefix), eventTime));

            String exhibitorName = mEventDetail.getSourceName();
            mExhibitorName.setText(String.format("%s%s", getResources().getString(com.renrezo.bibf.R.string.event_exhibitor_prefix), exhibitorName));

            String eventPlace = mEventDetail.getEventPlace();
            mEventPlace.setText(String.format("%s%s", getResources().getString(com.renrezo.bibf.R.string.event_location_prefix), eventPlace));

            mEventBody.setText(mEventDetail.getEventText());
        }
    }

    /**
     * Returns null until onStart has run, because the field is only assigned there.
     */
    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }
    private BottomSheetBehavior<FrameLayout> behavior;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.renrezo.bibf.R.layout.dialog_fragment_media_detail_portrait, container, false);
    }

    /**
     * Runs before onResume, so the text views bound here are ready when onResume fills them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatImageView mIvSheetIndicator = view.findViewById(com.renrezo.bibf.R.id.ivSheetIndicator);
        mIvSheetIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the zero peek height set in onStart, the collapsed state leaves none of the
                // sheet showing.
                getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        mMediaTitle = view.findViewById(com.renrezo.bibf.R.id.tv_recycler_play_header_title_name);
        mEventTime = view.findViewById(com.renrezo.bibf.R.id.tv_recycler_play_header_time);
        mExhibitorName = view.findViewById(com.renrezo.bibf.R.id.tv_recycler_play_header_exhibitorName);
        mEventPlace = view.findViewById(com.renrezo.bibf.R.id.tv_recycler_play_header_eventPlace);
        mEventBody = view.findViewById(com.renrezo.bibf.R.id.tv_recycler_play_header_body);
    }

    @Override
    public int getTheme() {
        return com.renrezo.bibf.R.style.ExoBottomSheetDialog;
    }

    /**
     * A call made after the fragment has resumed shows nothing new until the next onResume.
     */
    public void postMediaInfo(EventDetail detail) {
        mEventDetail = detail;
    }

}
