/*
 * Built in one step by its constructor and read only through getters, with no setters, so its
 * fields keep the values passed in. The photo url array is stored and returned by reference, not
 * copied, so a change a caller makes to that array shows in every later getImagesURLs call.
 */
package com.torrevel.seekingarrangement.models;

/**
 * The head of a legacy member profile: username, age, place, headline, badges and photo urls.
 */
public class MemberProfileBasicInfoModel {
    private String username;
    /**
     * Age is an int here, while the list row models keep it as a text, so a value taken from them
     * must be parsed first.
     */
    private int age;
    private String location;
    private String headline;
    private boolean online;
    private boolean premium;
    private boolean diamond;
    private boolean backgroundVerified;
    private String[] imagesURLs;

    public MemberProfileBasicInfoModel(String username, int age, String location, String headline, boolean online, boolean premium, boolean diamond, boolean backgroundVerified, String[] imagesURLs) {
        this.username = username;
        this.age = age;
        this.location = location;
        this.headline = headline;
        this.online = online;
        this.premium = premium;
        this.diamond = diamond;
        this.backgroundVerified = backgroundVerified;
        this.imagesURLs = imagesURLs;
    }

    public String getUsername() {
        return username;
    }

    public int getAge() {
        return age;
    }

    public String getLocation() {
        return location;
    }

    public String getHeadline() {
        return headline;
    }

    public boolean getOnline() {
        return online;
    }

    public boolean getPremium() {
        return premium;
    }

    public boolean getDiamond() {
        return diamond;
    }

    public boolean getBackgroundVerified() {
        return backgroundVerified;
    }

    public String[] getImagesURLs() {
        return imagesURLs;
    }
}
