package com.torrevel.seekingarrangement.models;

/**
 * An example photo of the photo picker sheet: its drawable and its label.
 */
public class PhotoExampleModel {
    private final int image;
    private final String label;

    public PhotoExampleModel(int image, String label) {
        this.image = image;
        this.label = label;
    }

    public int getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }
}
