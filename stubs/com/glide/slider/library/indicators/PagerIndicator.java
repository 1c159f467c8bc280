// Stand-in for GlideSlider's PagerIndicator (com.glide.slider.library.indicators): a row of dots.
package com.glide.slider.library.indicators;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Shows one dot per slide, with the current slide's dot filled.
 */
public class PagerIndicator extends LinearLayout {

    private int count;
    private int current;

    public PagerIndicator(Context context) {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Called by SliderLayout when slides are added or the current one changes.
     */
    public void setSlides(int count, int current) {
        this.count = count;
        this.current = current;
        removeAllViews();
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.WHITE : Color.argb(0x80, 0xFF, 0xFF, 0xFF));
            View dotView = new View(getContext());
            dotView.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dotView, params);
        }
    }

    public int getCount() {
        return count;
    }

    public int getCurrent() {
        return current;
    }
}
