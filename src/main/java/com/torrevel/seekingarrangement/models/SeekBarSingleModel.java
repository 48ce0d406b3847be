/*
 * Holds the name of a single seek bar entry, given to the constructor and changeable through
 * setName.
 */
package com.torrevel.seekingarrangement.models;

public class SeekBarSingleModel {
	private String mName;

	public String getName() {
		return mName;
	}

	public SeekBarSingleModel(String name) {
		mName = name;
	}

	public void setName(String name) {
		mName = name;
	}

}
