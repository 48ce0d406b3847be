package com.torrevel.seekingarrangement.models;

/**
 * The "about me" section of a legacy member profile: its short and full text, and whether it is
 * expanded.
 */
public class MemberProfileLongTextModel {
    private String shortText;
    private String longText;
    private boolean expand;

    public MemberProfileLongTextModel(String shortText, String longText, boolean expand) {
        this.shortText = shortText;
        this.longText = longText;
        this.expand = expand;
    }

    public String getShortText() {
        return shortText;
    }

    public String getLongText() {
        return longText;
    }

    public boolean getExpand() {
        return expand;
    }
}
