package com.torrevel.seekingarrangement.models;

/**
 * A saved search: its uid, name and the filter parameters as a query string.
 */
public class SavedSearchModel {
    private String uid;
    private String name;
    private String parameter_string;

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

    public String getParameter_string() {
        return parameter_string;
    }

    public void setParameter_string(String parameter_string) {
        this.parameter_string = parameter_string;
    }
}
