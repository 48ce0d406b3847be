package com.torrevel.seekingarrangement.models;

import org.json.JSONObject;

/**
 * The result that a manager posts on the EventBus: a numeric key saying what happened, and the
 * texts or objects that go with it. By the posts and their readers: one text is the tag, two are
 * (response, tag), three are (response, additional message, tag). Unset texts read as "".
 */
public class EventBean {

    private final int key;
    private String response = "";
    private String tagFragment = "";
    private String additionalMessage = "";
    private String newTagMessage = "";
    private boolean checked;
    private Object object;
    private JSONObject jsonObject;

    public EventBean(int key) {
        this.key = key;
    }

    public EventBean(int key, String tagFragment) {
        this.key = key;
        this.tagFragment = tagFragment;
    }

    public EventBean(int key, String response, String tagFragment) {
        this.key = key;
        this.response = response;
        this.tagFragment = tagFragment;
    }

    public EventBean(int key, String response, String additionalMessage, String tagFragment) {
        this.key = key;
        this.response = response;
        this.additionalMessage = additionalMessage;
        this.tagFragment = tagFragment;
    }

    public EventBean(int key, JSONObject jsonObject) {
        this.key = key;
        this.jsonObject = jsonObject;
    }

    public EventBean(int key, Object object) {
        this.key = key;
        this.object = object;
    }

    public int getKey() {
        return key;
    }

    public String getResponse() {
        return response;
    }

    public String getTagFragment() {
        return tagFragment;
    }

    public String getAdditionalMessage() {
        return additionalMessage;
    }

    /** The raw message object that came with a live chat message. */
    public String getNewTagMessage() {
        return newTagMessage;
    }

    public void setNewTagMessage(String newTagMessage) {
        this.newTagMessage = newTagMessage;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Object getObject() {
        return object;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }
}
