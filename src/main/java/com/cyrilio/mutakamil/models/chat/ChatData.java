/*
 * Holds a chat channel entry that Gson reads from JSON keys: a numeric channel id plus the
 * client's name and image URL, exposed only through getters.
 */
package com.cyrilio.mutakamil.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatData {

    /**
     * This is a primitive int, so a payload without this key leaves it at 0.
     */
    @SerializedName("channel_id")
    @Expose
    private int channelId;
    @SerializedName("client_name")
    @Expose
    private String clientName;
    @SerializedName("client_image_url")
    @Expose
    private String clientImageUrl;

    public String getClientImageUrl() {
        return clientImageUrl;
    }

    public String getClientName() {
        return clientName;
    }

    public int getChannelId() {
        return channelId;
    }
}
