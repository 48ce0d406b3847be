/*
 * Holds the name, age, location, last-update date and image link of one member. The single
 * constructor sets all of them, and each can be replaced afterwards.
 */
package com.torrevel.seekingarrangement.models;

import java.util.Date;

public class SettingsMemberNotesModel {
	private String mName;
	private int mAge;
	private String mLocation;
	private Date mDateLastUpdated;
	private String mImageURL;

	public SettingsMemberNotesModel(String name, int age, String location, Date dateLastUpdated, String imageURL) {
		mName = name;
		mAge = age;
		mLocation = location;
		// Stores the caller's Date object itself, not a copy, so changes made to it later are
		// visible through getDateLastUpdated.
		mDateLastUpdated = dateLastUpdated;
		mImageURL = imageURL;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public String getLocation() {
		return mLocation;
	}

	public void setLocation(String location) {
		mLocation = location;
	}

	public Date getDateLastUpdated() {
		return mDateLastUpdated;
	}

	public void setDateLastUpdated(Date dateLastUpdated) {
		mDateLastUpdated = dateLastUpdated;
	}

	public String getImageURL() {
		return mImageURL;
	}

	public void setmImageURL(String imageURL) {
		mImageURL = imageURL;
	}

	public int getAge() {
		return mAge;
	}

	public void setmAge(int age) {
		mAge = age;
	}
}
