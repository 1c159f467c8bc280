package com.cyrilio.mutakamil.utils;

import com.asksira.bsimagepicker.BSImagePicker;

/**
 * Builds the image picker dialogs shown by the profile and order screens.
 */
public class ImagePicker {

    /**
     * A picker for one image. The authority is the app's FileProvider, through which camera
     * captures are shared.
     */
    public static BSImagePicker buildSingleImagePicker() {
        return new BSImagePicker.Builder(Constants.PROVIDER_AUTHORITY).build();
    }
}
