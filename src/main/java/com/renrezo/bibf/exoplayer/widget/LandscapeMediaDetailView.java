/*
 * Shows one event's details as a landscape overlay. Every constructor chains to the three-argument
 * one, whose init inflates the layout and caches five text views, so poseMediaInfo can fill them
 * from an EventDetail. controlViewDisplay flips the panel between VISIBLE and GONE, and the close
 * icon hides it. An empty click listener on the panel itself keeps taps from reaching views behind
 * it.
 */
package com.renrezo.bibf.exoplayer.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.EventDetail;
import com.renrezo.core.componets.LocaleHelper;
import com.utils.TimeUtils;

public class LandscapeMediaDetailView extends FrameLayout {

    private TextView mMediaTitle;
    private TextView mEventTime;
    private TextView mExhibitorName;
    private TextView mEventPlace;
    private TextView mEventBody;

    public LandscapeMediaDetailView(Context context) {
        this(context, null);
    }

    public LandscapeMediaDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandscapeMediaDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.dialog_fragment_media_detail_landscape, this);
        // swallow clicks so they don't reach views underneath
        setOnClickListener(v -> {

        });

        // Closing only hides the panel, so the texts set by poseMediaInfo stay until the next call
        // replaces them.
        findViewById(R.id.iv_media_detail_land_close).setOnClickListener(v -> setVisibility(GONE));

        mMediaTitle = findViewById(R.id.tv_recycler_play_header_title_name);
        mEventTime = findViewById(R.id.tv_recycler_play_header_time);
        mExhibitorName = findViewById(R.id.tv_recycler_play_header_exhibitorName);
        mEventPlace = findViewById(R.id.tv_recycler_play_header_eventPlace);
        mEventBody = findViewById(R.id.tv_recycler_play_header_body);
    }

    /**
     * INVISIBLE counts as not visible: from INVISIBLE or GONE the panel becomes VISIBLE, and it
     * turns GONE only from VISIBLE.
     */
    public void controlViewDisplay() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Expects a non-null etail. A null or empty title leaves the previous title on screen, but the
     * other four views are always overwritten. Java string concatenation writes a null place or
     * name as the text "null" after its prefix.
     */
    public void poseMediaInfo(EventDetail etail) {
        String title = etail.getEventTitle();
        if (!TextUtils.isEmpty(title)) {
            mMediaTitle.setText(title);
        }

        // TimeUtils formats the begin and end values into one string, and a localized label string
        // is prepended to it.
        String time = TimeUtils.getEventTime(etail.getBeginTime(), etail.getEndTime());
        mEventTime.setText(getContext().getString(R.string.event_time_prefix) + time);

        // The app language picks the name: getNameEn when LocaleHelper.isEn() is true, getNameCn
        // otherwise.
        String exhibitorName = LocaleHelper.isEn() ? etail.getNameEn() : etail.getNameCn();
        mExhibitorName.setText(getContext().getString(R.string.event_exhibitor_prefix) + exhibitorName);

        String place = etail.getEventPlace();
        mEventPlace.setText(getContext().getString(R.string.event_location_prefix) + place);

        mEventBody.setText(etail.getEventText());

    }
}
