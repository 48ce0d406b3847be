/*
 * Holds one inbox row as plain mutable fields: setters store values unchecked, and getters return
 * them as stored. It keeps two ids, uid and memberUid, which are separate values set
 * independently, so code must not swap them.
 */
package com.torrevel.seekingarrangement.models;

/**
 * A conversation in the legacy inbox: the conversation and member ids, the member's name, age,
 * place, photo and badges, the last message and when it was seen, and how long ago it was.
 */
public class MessagesUserModel {
    /**
     * Row id, distinct from memberUid. Both are null until set.
     */
    private String uid;
    /**
     * Id of the member in the row. It is kept apart from uid, so one can change without the other.
     */
    private String memberUid;
    private String mName;
    private String mAge;
    private String mLocation;
    private String mImageURL;
    private String sex;
    private String is_online;
    private String is_approved;
    private String is_premium_member;
    /**
     * The diamond flag is named is_diamond here, unlike is_diamond_member in the other row models.
     */
    private String is_diamond;
    /**
     * Text of the last message as received, stored without trimming or shortening.
     */
    private String lastMessageContent;
    /**
     * Seen time as the raw text. It is null until set, and this class does not parse it.
     */
    private String viewed_at;
    /**
     * This how-long-ago text is kept alongside viewed_at, but the two are set separately, so
     * nothing here keeps them in step.
     */
    private String mTimeAgo;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMemberUid() {
        return memberUid;
    }

    public void setMemberUid(String memberUid) {
        this.memberUid = memberUid;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmAge() {
        return mAge;
    }

    public void setmAge(String mAge) {
        this.mAge = mAge;
    }

    public String getmLocation() {
        return mLocation;
    }

    public void setmLocation(String mLocation) {
        this.mLocation = mLocation;
    }

    public String getmImageURL() {
        return mImageURL;
    }

    public void setmImageURL(String mImageURL) {
        this.mImageURL = mImageURL;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public void setIs_approved(String is_approved) {
        this.is_approved = is_approved;
    }

    public String getIs_premium_member() {
        return is_premium_member;
    }

    public void setIs_premium_member(String is_premium_member) {
        this.is_premium_member = is_premium_member;
    }

    public String getIs_diamond() {
        return is_diamond;
    }

    public void setIs_diamond(String is_diamond) {
        this.is_diamond = is_diamond;
    }

    public String getLastMessageContent() {
        return lastMessageContent;
    }

    public void setLastMessageContent(String lastMessageContent) {
        this.lastMessageContent = lastMessageContent;
    }

    public String getViewed_at() {
        return viewed_at;
    }

    public void setViewed_at(String viewed_at) {
        this.viewed_at = viewed_at;
    }

    public String getmTimeAgo() {
        return mTimeAgo;
    }

    public void setmTimeAgo(String mTimeAgo) {
        this.mTimeAgo = mTimeAgo;
    }
}
