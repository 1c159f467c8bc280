// Stand-in for GlideSlider's SliderLayout (com.glide.slider.library): a pager of image slides that turns by itself.
package com.glide.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.indicators.PagerIndicator;
import com.glide.slider.library.slidertypes.DefaultSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the added slides in a ViewPager, moves to the next one every duration milliseconds while
 * attached, and keeps the custom indicator in step with the current slide.
 */
public class SliderLayout extends FrameLayout {

    public enum Transformer {
        Background2Foreground
    }

    public enum PresetIndicators {
        Center_Bottom
    }

    private final List<DefaultSliderView> slides = new ArrayList<>();
    private final ViewPager viewPager;
    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = slides.get(position).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    };
    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            if (slides.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % slides.size(), true);
            }
            postDelayed(this, duration);
        }
    };
    private PagerIndicator indicator;
    private long duration = 4000;

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Slides change without a page transformation here.
     */
    public void setPresetTransformer(Transformer transformer) {
    }

    /**
     * Only a custom indicator is shown here, so the preset position is not used.
     */
    public void setPresetIndicator(PresetIndicators presetIndicator) {
    }

    public void setCustomAnimation(DescriptionAnimation animation) {
    }

    public void setDuration(long duration) {
        this.duration = duration;
        if (isAttachedToWindow()) {
            removeCallbacks(nextSlide);
            postDelayed(nextSlide, duration);
        }
    }

    public void setCustomIndicator(PagerIndicator indicator) {
        this.indicator = indicator;
        updateIndicator();
    }

    public void addSlider(DefaultSliderView slide) {
        slides.add(slide);
        adapter.notifyDataSetChanged();
        updateIndicator();
    }

    public void removeAllSliders() {
        slides.clear();
        adapter.notifyDataSetChanged();
        updateIndicator();
    }

    public int getCurrentPosition() {
        return viewPager.getCurrentItem();
    }

    public DefaultSliderView getCurrentSlider() {
        return slides.isEmpty() ? null : slides.get(viewPager.getCurrentItem());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(nextSlide, duration);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextSlide);
        super.onDetachedFromWindow();
    }

    private void updateIndicator() {
        if (indicator != null) {
            indicator.setSlides(slides.size(), viewPager.getCurrentItem());
        }
    }
}
