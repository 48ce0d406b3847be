package com.torrevel.seekingarrangement.models;

/**
 * A message I received in a legacy conversation: its text and its time, either epoch milliseconds
 * (millis) or a server timestamp.
 */
public class MessageConversationReceiveModel {
    private String message;
    private String timeAgo;
    private boolean millis;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    public boolean isMillis() {
        return millis;
    }

    public void setMillis(boolean millis) {
        this.millis = millis;
    }
}
