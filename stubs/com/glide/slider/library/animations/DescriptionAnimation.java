// Stand-in for GlideSlider's DescriptionAnimation (com.glide.slider.library.animations).
package com.glide.slider.library.animations;

/**
 * Slides here show no description text, so this animation has nothing to move.
 */
public class DescriptionAnimation {
}
