package com.torrevel.seekingarrangement.models;

/** A row of the legacy About screen: a label and its value. */
public class SettingsAboutModel {
    private final String name;
    private final String value;

    public SettingsAboutModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
