package com.torrevel.seekingarrangement.models;

/**
 * A row of the info section of a legacy member profile: the attribute's label and value, and
 * whether it is the last row.
 */
public class MemberProfileInfoSectionModel {
    private String name;
    private String value;
    private boolean last;

    public MemberProfileInfoSectionModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public MemberProfileInfoSectionModel(String name, String value, boolean last) {
        this.name = name;
        this.value = value;
        this.last = last;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean getLast() {
        return last;
    }
}
