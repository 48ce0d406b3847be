package com.torrevel.seekingarrangement.models;

/**
 * A message I sent in a legacy conversation: its text, read status ("read", "restricted", ...)
 * and its time, either epoch milliseconds (millis) or a server timestamp.
 */
public class MessageConversationSendModel {
    private String message;
    private String status;
    private String timeAgo;
    private boolean millis;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
