/*
 * Holds one featured member for the top of the search results. It has the same fields and types as
 * the result-list row but is a separate class, so a change to one model does not reach the other.
 * Fields are plain and mutable: setters store values unchecked, and getters return them as stored.
 */
package com.torrevel.seekingarrangement.models;

/**
 * A featured member at the top of the search results: who, where, photo, badges and last activity.
 */
public class FeaturedSearchModel {
    /**
     * Member id, null until set. The class enforces no required fields, so a row can reach a list
     * with only some values filled.
     */
    private String uid;
    private String name;
    private String sex;
    private String age;
    private String account_type;
    private String headline;
    private String location;
    private String imageUrl;
    /**
     * The premium flag is kept as a text, separate from the diamond flag, so both badges can be
     * set at once.
     */
    private String isPremium;
    private String is_approved;
    private String is_background_checked;
    private String is_diamond_member;
    /**
     * Online status is a text, so a model that was never set reads null here, not false or 0.
     */
    private String is_online;
    /**
     * Last activity text exactly as received. This class does not parse or reformat it.
     */
    private String last_active_at;
    /**
     * Numeric distance, 0 by default. It is the only int field, so it is the one value here that
     * can be sorted or compared as a number without parsing.
     */
    private int distanceValue;
    private String online_status_distance_unit;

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIsPremium() {
        return isPremium;
    }

    public void setIsPremium(String isPremium) {
        this.isPremium = isPremium;
    }

    public void setIs_approved(String is_approved) {
        this.is_approved = is_approved;
    }

    public String getIs_background_checked() {
        return is_background_checked;
    }

    public void setIs_background_checked(String is_background_checked) {
        this.is_background_checked = is_background_checked;
    }

    public String getIs_diamond_member() {
        return is_diamond_member;
    }

    public void setIs_diamond_member(String is_diamond_member) {
        this.is_diamond_member = is_diamond_member;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getLast_active_at() {
        return last_active_at;
    }

    public void setLast_active_at(String last_active_at) {
        this.last_active_at = last_active_at;
    }

    public int getDistanceValue() {
        return distanceValue;
    }

    public void setDistanceValue(int distanceValue) {
        this.distanceValue = distanceValue;
    }

    public void setOnline_status_distance_unit(String online_status_distance_unit) {
        this.online_status_distance_unit = online_status_distance_unit;
    }
}
