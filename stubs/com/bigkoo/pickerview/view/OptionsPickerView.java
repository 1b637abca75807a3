/* Stand-in for the Android-PickerView library (not served): a one-level options picker shown at the bottom of a
 * dimmed overlay in the decor view. It uses the NumberPicker of the custom layout, or adds one under it. */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Unlike the library, which draws its own wheel views and links up to three levels of options,
 * this stub shows a single level of options in an Android NumberPicker.
 */
public class OptionsPickerView<T> {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final ViewGroup mDecorView;
    private final FrameLayout mRoot;
    private final View mContent;
    private final NumberPicker mWheel;
    private int mSelectOption;
    private boolean mKeyBackCancelable = true;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, ViewGroup decorView, int selectOption,
                             boolean outSideCancelable) {
        mContext = context;
        mListener = listener;
        mDecorView = decorView;
        mSelectOption = selectOption;
        mRoot = new FrameLayout(context);
        mRoot.setBackgroundColor(0x60000000);
        mRoot.setOnClickListener(v -> {
            if (outSideCancelable) {
                dismiss();
            }
        });
        mRoot.setFocusableInTouchMode(true);
        mRoot.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && mKeyBackCancelable) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
            return false;
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);
        NumberPicker wheel = null;
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, content, false);
            content.addView(custom);
            wheel = findWheel(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        if (wheel == null) {
            wheel = new NumberPicker(context);
            content.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mWheel = wheel;
        mContent = content;
        mRoot.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static NumberPicker findWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                NumberPicker found = findWheel(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Options are shown by their toString(). */
    public void setPicker(List<T> options) {
        // Items are not checked for the library's IPickerViewData interface, whose
        // getPickerViewText() the library shows in place of toString().
        int count = options == null ? 0 : options.size();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(options.get(i));
        }
        mWheel.setDisplayedValues(null);
        mWheel.setMinValue(0);
        mWheel.setMaxValue(labels.length - 1);
        mWheel.setDisplayedValues(labels);
        mWheel.setValue(Math.max(0, Math.min(mSelectOption, labels.length - 1)));
    }

    public void show() {
        if (mRoot.getParent() != null) {
            return;
        }
        ViewGroup decor = mDecorView;
        if (decor == null) {
            Context c = mContext;
            while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            decor = ((Activity) c).findViewById(android.R.id.content);
        }
        decor.addView(mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mRoot.requestFocus();
    }

    public void dismiss() {
        if (mRoot.getParent() != null) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
    }

    /** Reports the option now under the wheel (second and third levels are always 0). */
    public void returnData() {
        mSelectOption = mWheel.getValue();
        if (mListener != null) {
            mListener.onOptionsSelect(mSelectOption, 0, 0, mContent);
        }
    }

    public void setKeyBackCancelable(boolean keyBackCancelable) {
        mKeyBackCancelable = keyBackCancelable;
    }
}
