/*
 * Holds one member's display data: name, age, location, last-update date, image link and a button
 * label. The single constructor supplies all of them together, and each can be replaced through a
 * setter.
 */
package com.torrevel.seekingarrangement.models;

import java.util.Date;

public class SettingsMemberModel {
	private String mName;
	private String mLocation;
	private Date mDateLastUpdated;
	private String mImageURL;
	private String mNameButton;
	private int mAge;

	public SettingsMemberModel(String name, int age, String location, Date dateLastUpdated, String imageURL, String nameButton) {
		mName = name;
		mAge = age;
		mLocation = location;
		// The Date is kept as the same object the caller passed, so later changes to that Date
		// show through getDateLastUpdated.
		mDateLastUpdated = dateLastUpdated;
		mImageURL = imageURL;
		mNameButton = nameButton;
	}
	
	public String getNameButton() {
		return mNameButton;
	}

	public void setNamButton(String namebutton) {
		mNameButton = namebutton;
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
