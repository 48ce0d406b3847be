package com.torrevel.seekingarrangement.models;

/**
 * One field of the user's own profile as the editor holds it: its id, value, moderation status,
 * whether it skips post-moderation, and the reason for a rejection.
 */
public class UserProfileCommonModel {
    private String id;
    private String value;
    private String status;
    private String is_disallow_post_moderation;
    private String reason;

    public UserProfileCommonModel(String id, String value, String status) {
        this.id = id;
        this.value = value;
        this.status = status;
    }

    public UserProfileCommonModel(String id, String value, String status, String is_disallow_post_moderation) {
        this.id = id;
        this.value = value;
        this.status = status;
        this.is_disallow_post_moderation = is_disallow_post_moderation;
    }

    public UserProfileCommonModel(String id, String value, String status, String is_disallow_post_moderation, String reason) {
        this.id = id;
        this.value = value;
        this.status = status;
        this.is_disallow_post_moderation = is_disallow_post_moderation;
        this.reason = reason;
    }

    public String getValue() {
        return value;
    }

    public String getStatus() {
        return status;
    }

    public String getIs_disallow_post_moderation() {
        return is_disallow_post_moderation;
    }

    public String getReason() {
        return reason;
    }
}
