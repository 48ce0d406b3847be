/*
 * Describes one member card filled from JSON by Gson. The four annotated fields take name, image
 * link, age and location from the response. The seven Boolean flags are not mapped and start false
 * until a setter changes them.
 */
package com.torrevel.seekingarrangement.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InterestCardModel {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The JSON key is "url" although the field is imageUrl. Renaming the field keeps the mapping,
     * but changing the annotation breaks it.
     */
    @SerializedName("url")
    @Expose
    private String imageUrl;

    /**
     * Boxed Integer, so age stays null when the JSON has no age key.
     */
    @SerializedName("age")
    @Expose
    private Integer age;

    @SerializedName("location")
    @Expose
    private String location;

    private Boolean isOnline = false;

    private Boolean isNew = false;

    private Boolean isDiamondUser = false;

    private Boolean isPremiumUser = false;

    private Boolean isMyFavorite = false;

    private Boolean isFavoriteMe = false;

    private Boolean isHasFavoritedYou = false;

    /**
     * Getters and setters use boxed Boolean, so a setter given null stores null and the getter
     * returns it.
     */
    public Boolean getOnline() {
        return isOnline;
    }

    public void setOnline(Boolean online) {
        isOnline = online;
    }

    public Boolean getNew() {
        return isNew;
    }

    public void setNew(Boolean aNew) {
        isNew = aNew;
    }

    public Boolean getDiamondUser() {
        return isDiamondUser;
    }

    public void setDiamondUser(Boolean diamondUser) {
        isDiamondUser = diamondUser;
    }

    public Boolean getPremiumUser() {
        return isPremiumUser;
    }

    public void setPremiumUser(Boolean premiumUser) {
        isPremiumUser = premiumUser;
    }

    public Boolean getMyFavorite() {
        return isMyFavorite;
    }

    public void setMyFavorite(Boolean myFavorite) {
        isMyFavorite = myFavorite;
    }

    public Boolean getFavoriteMe() {
        return isFavoriteMe;
    }

    public void setFavoriteMe(Boolean favoriteMe) {
        isFavoriteMe = favoriteMe;
    }

    public Boolean getHasFavoritedYou() {
        return isHasFavoritedYou;
    }

    public void setHasFavoritedYou(Boolean hasFavoritedYou) {
        isHasFavoritedYou = hasFavoritedYou;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
