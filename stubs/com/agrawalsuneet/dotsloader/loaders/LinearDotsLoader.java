// Stand-in for DotsLoader's LinearDotsLoader (com.agrawalsuneet.dotsloader.loaders): a row of pulsing dots.
package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws three dots in a row and moves the highlight to the next dot every 300 ms while shown.
 */
public class LinearDotsLoader extends View {

    private static final int DOTS = 3;
    private static final long STEP_MILLIS = 300;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int selected;

    public LinearDotsLoader(Context context) {
        this(context, null);
    }

    public LinearDotsLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dot count, radius and colours are fixed in this stub, which ignores any loader
        // attributes in attrs; the library's LinearDotsLoader reads them from the layout.
        radius = 5 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.round(radius * 2 * (DOTS * 2 - 1));
        int height = Math.round(radius * 2);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float startX = (getWidth() - radius * 2 * (DOTS * 2 - 1)) / 2 + radius;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < DOTS; i++) {
            paint.setColor(i == selected ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(startX + i * radius * 4, centerY, radius, paint);
        }
        if (getVisibility() == VISIBLE) {
            selected = (selected + 1) % DOTS;
            postInvalidateDelayed(STEP_MILLIS);
        }
    }
}
