/*
 * A landscape overlay where the user ticks any of four complaint options. Confirm joins the ticked
 * option numbers into a comma-separated string and passes it to the listener set with
 * setConfirmListener. Cancel, or a tap on the panel that no child handles, hides it. Ticks stay
 * set across hide and show until clearCheckBoxStatus resets them.
 */
package com.renrezo.bibf.exoplayer.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renrezo.bibf.R;

/**
 * 播放横屏投诉界面视图
 */
public class LandscapeVideoComplainView extends FrameLayout {

    private CheckBox mCheckbox1, mCheckbox2, mCheckbox3, mCheckbox4;
    private ConfirmListener mListener;

    public LandscapeVideoComplainView(Context context) {
        this(context, null);
    }

    public LandscapeVideoComplainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandscapeVideoComplainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.dialog_view_complain_landscape, this);
        // Clicks that no child consumes reach this listener and dismiss the panel.
        setOnClickListener(v -> setVisibility(GONE));
        findViewById(R.id.tv_confirm_cancel).setOnClickListener(v -> setVisibility(GONE));

        mCheckbox1 = findViewById(R.id.checkBox1);
        mCheckbox2 = findViewById(R.id.checkBox2);
        mCheckbox3 = findViewById(R.id.checkBox3);
        mCheckbox4 = findViewById(R.id.checkBox4);
        TextView okay = findViewById(R.id.tv_confirm_okay);

        okay.setOnClickListener(v -> {
            boolean checked1 = mCheckbox1.isChecked();
            boolean checked2 = mCheckbox2.isChecked();
            boolean checked3 = mCheckbox3.isChecked();
            boolean checked4 = mCheckbox4.isChecked();

            // comma-separated list of the selected option numbers
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(checked1 ? "1," : "");
            stringBuilder.append(checked2 ? "2," : "");
            stringBuilder.append(checked3 ? "3," : "");
            stringBuilder.append(checked4 ? "4," : "");

            // Removes the trailing comma. With boxes 1 and 3 ticked the builder holds "1,3," and
            // becomes "1,3". With nothing ticked lastIndexOf returns -1 and the string stays
            // empty.
            int index = stringBuilder.lastIndexOf(",");
            if (-1 != index) {
                stringBuilder.deleteCharAt(index);
            }
            // The listener is called even when nothing is ticked, and then it receives "".
            if (null != mListener) {
                mListener.onConfirmClickListener(stringBuilder.toString());
            }
            // After an empty confirm the panel stays open. It closes only when at least one option
            // was sent.
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                setVisibility(GONE);
            }
        });
    }

    /**
     * Toggles the panel: from INVISIBLE or GONE it becomes VISIBLE, and from VISIBLE it becomes
     * GONE.
     */
    public void controlViewDisplay() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void setConfirmListener(ConfirmListener listener) {
        mListener = listener;
    }

    /**
     * Call this before showing the panel again if the previous ticks should not carry over.
     */
    public void clearCheckBoxStatus() {
        mCheckbox1.setChecked(false);
        mCheckbox2.setChecked(false);
        mCheckbox3.setChecked(false);
        mCheckbox4.setChecked(false);
    }

    /**
     * type is the joined option numbers, for example "2,4", or "" when no box was ticked.
     */
    public interface ConfirmListener {
        void onConfirmClickListener(String type);
    }
}
