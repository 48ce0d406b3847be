/*
 * Groups three independent switches, one per screen, as plain booleans with no link between them.
 * Each starts false, so a model that is built but never filled reports false for all three until
 * its setters are called.
 */
package com.torrevel.seekingarrangement.models;

/**
 * Which screens load their data through GraphQL instead of REST (metadata switches).
 */
public class GraphQlModel {
    private boolean profileView;
    private boolean interests;
    private boolean settings;

    public boolean isProfileView() {
        return profileView;
    }

    public void setProfileView(boolean profileView) {
        this.profileView = profileView;
    }

    public boolean isInterests() {
        return interests;
    }

    public void setInterests(boolean interests) {
        this.interests = interests;
    }

    public boolean isSettings() {
        return settings;
    }

    public void setSettings(boolean settings) {
        this.settings = settings;
    }
}
