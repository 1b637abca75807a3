/* Stand-in for the MagicIndicator library (not served): a (rounded) line at the bottom, under the selected title,
 * sliding and blending its colour between titles as the pager moves. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** Line as wide as the title, less xOffset on each side. */
    public static final int MODE_MATCH_EDGE = 0;
    /** Line of lineWidth, centred under the title (no x offset). */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<PositionData> mPositions = new ArrayList<>();
    private List<Integer> mColors;
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight, mLineWidth, mRoundRadius, mXOffset, mYOffset;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
        TypedValue accent = new TypedValue();
        boolean found = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        mPaint.setColor(found && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT ? accent.data : 0xFF000000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositions.isEmpty() || mLineRect.width() <= 0 || mLineRect.height() <= 0) {
            return;
        }
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        if (mPositions.isEmpty()) {
            return;
        }
        int last = mPositions.size() - 1;
        PositionData from = mPositions.get(Math.max(0, Math.min(position, last)));
        PositionData to = mPositions.get(Math.max(0, Math.min(position + 1, last)));
        float fromLeft = left(from), fromRight = right(from);
        mLineRect.left = fromLeft + (left(to) - fromLeft) * positionOffset;
        mLineRect.right = fromRight + (right(to) - fromRight) * positionOffset;
        mLineRect.bottom = getHeight() - mYOffset;
        mLineRect.top = mLineRect.bottom - mLineHeight;
        if (mColors != null && !mColors.isEmpty()) {
            int n = mColors.size();
            mPaint.setColor(ArgbEvaluatorHolder.eval(positionOffset,
                    mColors.get(Math.abs(position) % n), mColors.get(Math.abs(position + 1) % n)));
        }
        invalidate();
    }

    private float left(PositionData d) {
        return mMode == MODE_EXACTLY ? d.centerX() - mLineWidth / 2f : d.left + mXOffset;
    }

    private float right(PositionData d) {
        return mMode == MODE_EXACTLY ? d.centerX() + mLineWidth / 2f : d.right - mXOffset;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
        onPageScrolled(mPosition, mOffset, 0);
    }

    public void setMode(int mode) {
        // The library also accepts mode 1 (wrap-content, a line as wide as the title's text),
        // which this stub rejects.
        if (mode != MODE_MATCH_EDGE && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }
}
