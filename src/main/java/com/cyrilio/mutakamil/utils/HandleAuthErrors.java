package com.cyrilio.mutakamil.utils;

import android.content.Context;

import java.util.List;

/**
 * Formats the validation errors a failed auth or profile request returns.
 */
public class HandleAuthErrors {

    /**
     * Joins the errors one per line, so ["a", "b"] gives "a\nb". The caller shows the text.
     */
    public static StringBuilder handleErrors(Context context, List<String> errors) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < errors.size(); i++) {
            if (i > 0) {
                stringBuilder.append("\n");
            }
            stringBuilder.append(errors.get(i));
        }
        return stringBuilder;
    }
}
