package com.torrevel.seekingarrangement.models;

/**
 * A sent message of the older conversation screen, with its delivery status.
 */
public class MessageConversationSendModel {
	private String message;
	private String timeAgo;
	private String status;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public boolean isMillis() {
		return millis;
	}

	public void setMillis(boolean millis) {
		this.millis = millis;
	}
}
