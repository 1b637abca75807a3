/*
 * An image span that draws its drawable vertically centred on the text line instead of sitting on
 * the baseline.
 */
package com.renrezo.bibf.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        /**
         * 获取Drawable
         */
        Drawable mDrawable = getDrawable();
        // 获取字体度量，计算居中位置
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Takes the midpoint of ascent and descent around baseline y, minus half the drawable
        // height. For example, y=100, ascent=-30, descent=10 and bounds bottom 20 give
        // (110+70)/2-10 = 80, so the image spans 80 to 100, centred on 90.
        int transitionY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - mDrawable.getBounds().bottom / 2;
        /**
         * 开始进行绘制
         */
        canvas.save();
        // 移动画布
        canvas.translate(x, transitionY);
        // 将图片画到画布上
        mDrawable.draw(canvas);
        canvas.restore();
    }
}
