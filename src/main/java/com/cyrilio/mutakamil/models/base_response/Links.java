package com.cyrilio.mutakamil.models.base_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pagination links of a paged response; next is null on the last page.
 */
public class Links {

    @SerializedName("next")
    @Expose
    private String next;

    public String getNext() {
        return next;
    }
}
