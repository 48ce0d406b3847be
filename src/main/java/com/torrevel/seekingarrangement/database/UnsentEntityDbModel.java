package com.torrevel.seekingarrangement.database;

/**
 * A message typed in a chat but not sent yet: its row id, the member it is for, and its text.
 */
public class UnsentEntityDbModel {
    private long id;
    private String memberUid;
    private String message;

    public UnsentEntityDbModel(long id, String memberUid, String message) {
        this.id = id;
        this.memberUid = memberUid;
        this.message = message;
    }

    public long getId() {
        return id;
    }

    public String getMemberUid() {
        return memberUid;
    }

    public void setMemberUid(String memberUid) {
        this.memberUid = memberUid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
