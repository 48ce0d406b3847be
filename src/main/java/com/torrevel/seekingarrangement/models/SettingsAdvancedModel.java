/*
 * Holds a settings row's name, an id and whether an underline is shown. The underline defaults to
 * on unless the two-argument constructor sets it.
 */
package com.torrevel.seekingarrangement.models;

public class SettingsAdvancedModel {
	private String mName;
	/**
	 * Not set by either constructor, so it reads 0 until setId.
	 */
	private int mId;
	private boolean mShowUnderline = true;

	public SettingsAdvancedModel(String name) {
		mName = name;
	}
	
	public SettingsAdvancedModel(String name, boolean showUnderline) {
		mName = name;
		mShowUnderline = showUnderline;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}
	
	public boolean getShowUnderline() {
		return mShowUnderline;
	}
	
	public void setShowUnderline(boolean showUnderline) {
		mShowUnderline = showUnderline;
	}
	
	public int getId() {
		return mId;
	}
	
	public void setId(int id) {
		mId = id;
	}

}
