package com.torrevel.seekingarrangement.utils;

/**
 * Holds the base URL of the app's backend. Every client (the legacy SARestClient, the Retrofit
 * services, Apollo) derives its URL from this one setting: the system property sa.server.url,
 * which always ends with '/'.
 */
public class ConfigFile {

    private static final String SERVER_URL_PROPERTY = "sa.server.url";
    private static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080/";

    private static ConfigFile instance;

    private String serverUrl;

    private ConfigFile() {
    }

    public static synchronized ConfigFile getInstance() {
        if (instance == null) {
            instance = new ConfigFile();
        }
        return instance;
    }

    /**
     * Reads the setting, so that a later call sees the URL the property now holds.
     */
    public ConfigFile getConfigFile() {
        String url = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
        serverUrl = url.endsWith("/") ? url : url + "/";
        return this;
    }

    public String getServerUrl() {
        getConfigFile();
        return serverUrl;
    }
}
