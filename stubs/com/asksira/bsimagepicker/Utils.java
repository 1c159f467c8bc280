// Stand-in for the BSImagePicker library's Utils (com.asksira.bsimagepicker).
package com.asksira.bsimagepicker;

import android.content.res.Resources;

public class Utils {

    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
