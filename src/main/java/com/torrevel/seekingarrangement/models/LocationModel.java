package com.torrevel.seekingarrangement.models;

/**
 * Written from its callers: the older search tabs keep a list of these, and read nothing from it.
 */
public class LocationModel {
}
