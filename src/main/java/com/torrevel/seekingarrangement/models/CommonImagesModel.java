package com.torrevel.seekingarrangement.models;

/**
 * A profile photo in a photo grid or pager: its id, urls (thumb, original, mobile, actual),
 * moderation status, and whether it is private or the default one. Placeholders use the id "none".
 */
public class CommonImagesModel {
    private String photo_id;
    private String thumb;
    private String original;
    private String mobile;
    private String actual;
    private String status;
    private boolean isPrivate;
    private boolean isDefault;

    public String getPhoto_id() {
        return photo_id;
    }

    public void setPhoto_id(String photo_id) {
        this.photo_id = photo_id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
