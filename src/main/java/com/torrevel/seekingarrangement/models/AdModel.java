package com.torrevel.seekingarrangement.models;

/** An ad row in the legacy search results; it carries nothing the list shows. */
public class AdModel {
}
