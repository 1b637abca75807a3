/*
 * Wraps a phone-number EditText with a clear button and a label that reacts to the text. When
 * showTopMessage is set, onWindowFocusChanged measures tv_message and tv_to_message once and parks
 * the label over tv_message at its font size. Typing the first character animates the label back
 * to its own position and size showing topMessage, and clearing the field animates it back over
 * tv_message showing the hint. Without that flag the label simply hides and shows. Each change is
 * passed through PhoneFormat, and a 13-character result is reported to the OnSuccessListener.
 */
package com.renrezo.bibf.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrezo.bibf.R;
import com.utils.PhoneFormat;
import com.utils.PxUtils;

public class AnimEditText extends RelativeLayout {

    private EditText    et_phone;
    private ImageView   iv_phone_clear;
    private TextView    tv_message;
    private TextView    tv_to_message;
    private int duration = 200;
    private boolean showTopMessage;
    private String topMessage;
    private String hint;
    /**
     * 0 while the label sits over tv_message and 1 after it has moved to its own position. This
     * gates the forward animation so it runs only on the first character.
     */
    private int tvPosition = 0;
    /**
     * position1 and position2 hold the window coordinates of tv_message and tv_to_message. fonts
     * holds their text sizes in sp at index 0 and 1, and fonts[1] stays 0 until measured.
     */
    private int[] position1 = new int[2];
    private int[] position2 = new int[2];
    private float[] fonts= new float[2];

    private Context context;
    private OnSuccessListener onSuccessListener;

    public void setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }

    public interface OnSuccessListener {
        /**
         * 监听事件
         * @param phone 返回填写的电话号码
         */
        void onSuccess(String phone);
    }


    public AnimEditText(Context context) {
        super(context);
        this.context = context;
        LoadView(context);
    }
    public AnimEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getAttrs(context, attrs);
        LoadView(context);
    }

    private void getAttrs(Context context, AttributeSet attrs) {
        // Styleable entries are read by index: 0 is hint, 1 is showTopMessage, 2 is topMessage.
        // The constructor without attrs never calls this, so hint stays null there.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.user_phone_edittext);
        showTopMessage = array.getBoolean(1,false);
        topMessage = array.getString(2);
        hint = array.getString(0);
        array.recycle();
    }

    private void LoadView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_anim_edittext, this);
        initView(view);
        //设置事件监听
        initEvent();
    }

    /**
     * 初始化布局
     * @param rootView 父类
     */
    private void initView(View rootView) {
        et_phone = rootView.findViewById(R.id.et_phone);
        iv_phone_clear = rootView.findViewById(R.id.iv_phone_clear);
        tv_message = rootView.findViewById(R.id.tv_message);
        tv_to_message = rootView.findViewById(R.id.tv_to_message);
        if (hint != null) {
            tv_to_message.setText(hint);
        }
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        iv_phone_clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                et_phone.setText("");
            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                // Emptying the field moves the label from its own position (translation 0) to the
                // tv_message offset and changes its size from fonts[1] to fonts[0].
                if (phone.length() == 0) {
                    iv_phone_clear.setVisibility(INVISIBLE);
                    if (!showTopMessage) {
                        tv_to_message.setVisibility(VISIBLE);
                    } else {
                        tvPosition = 0;
                        float x = position1[0] - position2[0];
                        float y = position1[1] - position2[1];
                        startAnim(0,x,0,y, fonts[1], fonts[0]);
                        tv_to_message.setText(hint);
                    }
                } else if (phone.length() > 0 && tvPosition == 0){
                    iv_phone_clear.setVisibility(VISIBLE);
                    if (!showTopMessage) {
                        tv_to_message.setVisibility(INVISIBLE);
                    } else {
                        tvPosition = 1;
                        float x = position1[0] - position2[0];
                        float y = position1[1] - position2[1];
                        startAnim(x,0,y,0, fonts[0],fonts[1]);
                        tv_to_message.setText(topMessage);
                    }

                }
                PhoneFormat.onTextChanged344(et_phone, s.toString());
                // Checked after PhoneFormat has run, so the 13 counts formatted characters and the
                // listener receives the field text rather than getPhone()'s value.
                if (et_phone.getText().length() == 13 && onSuccessListener != null) {
                    onSuccessListener.onSuccess(et_phone.getText().toString());
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measuring runs only once: after the first pass fonts[1] is non-zero, so later focus
        // changes keep the stored coordinates. Window focus comes after layout, when locations and
        // sizes are known.
        if (fonts[1] != 0) {
            return;
        }
        tv_message.getLocationInWindow(position1);
        tv_to_message.getLocationInWindow(position2);
        fonts[0] = PxUtils.px2sp(context, tv_message.getTextSize());
        fonts[1] = PxUtils.px2sp(context, tv_to_message.getTextSize());
        // setTextSize(float) takes sp, which matches px2sp. For example, tv_message at 12 sp and
        // the label at 16 sp give fonts {12, 16}, and the label starts at 12 sp.
        tv_to_message.setTextSize(fonts[0]);
        tv_to_message.setTranslationX(position1[0]-position2[0]);
        tv_to_message.setTranslationY(position1[1]-position2[1]);
    }


    /**
     * Animates translation and text size together over duration ms. The TextSize property goes
     * through setTextSize(float), so the sizes are in sp.
     */
    private void startAnim(float xStart, float xEnd, float yStart, float yEnd, float sStart, float sEnd) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator x = ObjectAnimator.ofFloat( tv_to_message, "TranslationX",xStart,xEnd);
        ObjectAnimator y = ObjectAnimator.ofFloat( tv_to_message, "TranslationY",yStart,yEnd);
        ObjectAnimator s = ObjectAnimator.ofFloat( tv_to_message, "TextSize",sStart,sEnd);
        set.playTogether(x, y, s);
        set.setDuration(duration).start();
    }

    /**
     * 获取过滤过后的电话号码
     * @return 结果
     */
    public String getPhone() {
        return PhoneFormat.getPhoneNumber(et_phone);
    }

    /**
     * 获取直接从控制器输出的文字
     * @return 结果
     */
    public String getText() {
        return et_phone.getText().toString();
    }

}
