/*
 * Mutable holder for a search location, filled through setters. uid, name and the coordinates can
 * be read back. city, region, country, zip and is_primary have setters but no getters in this
 * class.
 */
package com.torrevel.seekingarrangement.models;

/**
 * One of the user's saved search locations (users/{uid}/locations): its uid, name, place parts
 * and coordinates as the server sends them (text).
 */
public class SearchLocationModel {
    private String uid;
    private String name;
    private String city;
    private String region;
    private String country;
    private String zip;
    /**
     * is_primary is kept as text, not as a boolean.
     */
    private String is_primary;
    /**
     * Coordinates are Strings, so a caller that needs numbers must parse them and cope with null
     * when a setter was never called.
     */
    private String lat;
    private String lon;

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

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setIs_primary(String is_primary) {
        this.is_primary = is_primary;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
