package com.cyrilio.mutakamil.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change shown as a card turning about its horizontal axis. Pages more than half a turn
 * away are hidden.
 */
public class VerticalFlipTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Keeps every page in place instead of sliding it sideways.
        page.setTranslationX(-position * page.getWidth());
        page.setCameraDistance(12000);

        if (position < 0.5 && position > -0.5) {
            page.setVisibility(View.VISIBLE);
        } else {
            page.setVisibility(View.INVISIBLE);
        }

        if (position < -1 || position > 1) {
            page.setAlpha(0);
        } else {
            page.setAlpha(1);
            page.setRotationX(180 * position);
        }
    }
}
