package com.cyrilio.mutakamil.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a conversation, newest message first. The channel and the other side's name and
 * image come in the envelope's chat_data.
 */
public class ChatResponse {

    @SerializedName("messages")
    @Expose
    private List<ChatMessage> messages = null;

    public List<ChatMessage> getMessages() {
        return messages;
    }
}
