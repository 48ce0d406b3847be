/*
 * Mutable holder for one discover card, filled field by field through setters and read back
 * through getters. Most flags are Strings, so callers must test them by content, for example
 * "1".equals(getIs_online()), because == on Strings compares references. Calling equals on the
 * literal also copes with a flag that is null. Two fields are ints and is_favourite is a boolean,
 * so one card mixes three flag styles.
 */
package com.torrevel.seekingarrangement.models;

/**
 * A member card on the discover (seeking) stack: who, where, photo, badges, and whether the user
 * has favourited them. Flags are the server's "1"/"0" texts.
 */
public class SeekingProfileModel {
    private String uid;
    private String name;
    private String age;
    private String gender;
    /**
     * account_type and is_approved have setters but no getters in this class, so their values
     * cannot be read back through it.
     */
    private String account_type;
    private String location_name;
    private String profile_pic_url;
    private String is_online;
    private String is_approved;
    private String is_premium;
    private String is_diamond;
    private String is_background_verified;
    /**
     * photo_count is an int and is 0 until setPhoto_count runs.
     */
    private int photo_count;
    /**
     * This int has a getter but no setter, so through the members shown it stays 0.
     */
    private int is_discover_alert_out_of_criteria;
    /**
     * Unlike the String flags, is_favourite is a boolean, false until set; its getter is
     * is_favourite().
     */
    private boolean is_favourite;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public void setIs_approved(String is_approved) {
        this.is_approved = is_approved;
    }

    public String getIs_premium() {
        return is_premium;
    }

    public void setIs_premium(String is_premium) {
        this.is_premium = is_premium;
    }

    public String getIs_diamond() {
        return is_diamond;
    }

    public void setIs_diamond(String is_diamond) {
        this.is_diamond = is_diamond;
    }

    public String getIs_background_verified() {
        return is_background_verified;
    }

    public void setIs_background_verified(String is_background_verified) {
        this.is_background_verified = is_background_verified;
    }

    public int getPhoto_count() {
        return photo_count;
    }

    public void setPhoto_count(int photo_count) {
        this.photo_count = photo_count;
    }

    public int getIs_discover_alert_out_of_criteria() {
        return is_discover_alert_out_of_criteria;
    }

    public boolean is_favourite() {
        return is_favourite;
    }

    public void setIs_favourite(boolean is_favourite) {
        this.is_favourite = is_favourite;
    }
}
