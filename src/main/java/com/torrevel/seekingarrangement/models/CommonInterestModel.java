/*
 * Holds one member's row for an interests list as plain mutable fields with no checks. Each setter
 * stores the value as given, and the matching getter hands back that same value or reference.
 * Nothing is derived and no member reads another, so fields can be set in any order and a partly
 * filled model is valid.
 */
package com.torrevel.seekingarrangement.models;

/**
 * A member in an interests list (favourites, favourited me, viewed me): who, where, photo, badges,
 * conversation, and whether they are new, a favourite of mine or have favourited me.
 */
public class CommonInterestModel {
    /**
     * Member id. It is null until setUid is called, like every String field here.
     */
    private String uid;
    private String name;
    private String sex;
    private String age;
    private String accountType;
    private String location;
    private String imageUrl;
    private String conversationId;
    /**
     * Badge and interaction flags are kept as texts and not parsed, so a flag that was never set
     * reads null rather than false.
     */
    private String is_approved;
    private String is_background_checked;
    private String is_diamond_member;
    private String is_premium_member;
    private String is_interacted;
    /**
     * Unlike the text flags, online status is an int. A model that was never filled therefore
     * reads 0 here but null for the badges, and this value is compared as a number, not as a text.
     */
    private int is_online;
    /**
     * These three are plain booleans that start false. They are set per row, separately from the
     * text flags above.
     */
    private boolean favoritedMe;
    private boolean myFavorite;
    private boolean isNew;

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

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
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

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getIs_approved() {
        return is_approved;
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

    public String getIs_premium_member() {
        return is_premium_member;
    }

    public void setIs_premium_member(String is_premium_member) {
        this.is_premium_member = is_premium_member;
    }

    public String getIs_interacted() {
        return is_interacted;
    }

    public void setIs_interacted(String is_interacted) {
        this.is_interacted = is_interacted;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    /**
     * This boolean is read through a get-prefixed name rather than an is- prefix, as are
     * getMyFavorite and getNew.
     */
    public boolean getFavoritedMe() {
        return favoritedMe;
    }

    public void setFavoritedMe(boolean favoritedMe) {
        this.favoritedMe = favoritedMe;
    }

    public boolean getMyFavorite() {
        return myFavorite;
    }

    public void setMyFavorite(boolean myFavorite) {
        this.myFavorite = myFavorite;
    }

    /**
     * Returns the isNew field. The accessor pair is named getNew/setNew, without the Is.
     */
    public boolean getNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
