package com.torrevel.seekingarrangement.models;

/**
 * One option of a profile attribute or a picker: its id, its value (the text sent and shown) and,
 * for some lists, a second label (a localized amount, or a seeking tag's description). selected
 * marks a chosen chip.
 */
public class SelectOptionsBean {
    private String id;
    private String value;
    private String mName;
    private boolean selected;
    /** The option's status as the profile attributes give it; the search filters copy it onto their picked tags. */
    private String status;

    public SelectOptionsBean() {
    }

    public SelectOptionsBean(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public SelectOptionsBean(String id, String value, String mName) {
        this.id = id;
        this.value = value;
        this.mName = mName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getmName() {
        return mName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
