/*
 * Text badge with white, centred text whose label and background both follow the LiveStatus passed
 * to setLiveStatus. When a status with a badge arrives after a hidden one, the badge becomes
 * visible again.
 */
package com.renrezo.bibf.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.constant.LiveStatus;

/**
 * Badge naming an event's live status: live, upcoming, replay or replay in preparation. Statuses
 * without a badge (plain video, none) hide it.
 */
public class LiveStatusView extends AppCompatTextView {

    public LiveStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(getResources().getColor(R.color.white));
    }

    public void setLiveStatus(LiveStatus status) {
        int text;
        int background;
        // A null status is treated as None, so it hides the badge instead of making the enum
        // switch throw.
        switch (status == null ? LiveStatus.None : status) {
            case Living:
                text = R.string.main_live_status_live;
                background = R.drawable.shape_status_warn_bg;
                break;
            case Waiting:
                text = R.string.main_live_status_not_started;
                background = R.drawable.shape_status_info_bg;
                break;
            // Replay and replay-in-preparation share one background and differ only in their text.
            case Replay:
                text = R.string.main_live_status_playback;
                background = R.drawable.shape_status_live_bg;
                break;
            case WaitingReplay:
                text = R.string.main_live_status_playback_processing;
                background = R.drawable.shape_status_live_bg;
                break;
            // Any other status hides the badge and leaves its previous text and background in
            // place.
            default:
                setVisibility(GONE);
                return;
        }
        setText(text);
        setBackgroundResource(background);
        setVisibility(VISIBLE);
    }
}
