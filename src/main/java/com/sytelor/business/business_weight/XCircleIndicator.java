/*
 * Draws a row of page dots; the caller sets the dot count and the current page with initData and
 * then moves the highlight with setCurrentPage, and each of these redraws. The dots are 4dp in
 * radius and 16dp apart centre to centre, and the row is centred on the view's width and height.
 */
package com.sytelor.business.business_weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sytelor.business.R;

/**
 * One dot a page, in a centred row; the current page's dot is filled in the primary colour.
 */
public class XCircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int count = 0;
    private int current = 0;

    public XCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp turned into pixels once, with the screen density.
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    public void initData(int count, int current) {
        this.count = count;
        this.current = current;
        invalidate();
    }

    public void setCurrentPage(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = radius * 4;
        // x is the first centre, chosen so that the middle of the row falls at the view's centre:
        // with density 2 (radius 8px, gap 32px), 3 dots and a width of 200, x = (200 - 64) / 2 =
        // 68, which gives centres at 68, 100 and 132.
        float x = (getWidth() - gap * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            // A current page outside 0..count-1 leaves every dot unfilled; a count of 0 draws
            // nothing.
            paint.setColor(ContextCompat.getColor(getContext(), i == current ? R.color.colorPrimary : R.color.color_hint));
            canvas.drawCircle(x + gap * i, getHeight() / 2f, radius, paint);
        }
    }
}
