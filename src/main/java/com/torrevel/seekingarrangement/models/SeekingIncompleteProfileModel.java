package com.torrevel.seekingarrangement.models;

/**
 * One step of the incomplete-profile card: its label and whether it is done.
 */
public class SeekingIncompleteProfileModel {
    private boolean isComplete;
    private String name;

    public SeekingIncompleteProfileModel(boolean isComplete, String name) {
        this.isComplete = isComplete;
        this.name = name;
    }

    public boolean getIsComplete() {
        return isComplete;
    }

    public String getName() {
        return name;
    }
}
