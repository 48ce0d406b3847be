/*
 * Stores one location picker entry as plain text fields: setters keep values as given, and getters
 * return them unchanged. Country, region and city each have their own id and name fields, and any
 * field that was never set stays null.
 */
package com.torrevel.seekingarrangement.models;

/**
 * A country, region or city of the legacy (China) location picker, with its ids, names and
 * coordinates as the server sends them.
 */
public class LegacyLocationsModel {
    private String countryId;
    private String countryName;
    private String regionId;
    private String regionName;
    private String cityId;
    private String cityName;
    /**
     * Coordinates are texts, not numbers. A caller that needs a latitude or longitude value must
     * parse them, and a text that is not a number fails at that point, not here.
     */
    private String latitude;
    private String longitude;

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
