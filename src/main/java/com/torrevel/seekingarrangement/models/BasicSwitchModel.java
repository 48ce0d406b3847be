/*
 * Holds the state of one named on/off row: its label, whether it is on, an id and two display
 * flags. The three constructors differ only in how many of those flags the caller sets, and every
 * field except the name can be changed afterwards.
 */
package com.torrevel.seekingarrangement.models;

public class BasicSwitchModel {
	
	private String mName;
	private boolean mIsOn;
	/**
	 * No constructor sets this, so it stays 0 until setId is called.
	 */
	private int mId;
	private boolean mShowUnderline = true;
	private boolean mShowPadding = false;

	public BasicSwitchModel(String name, boolean isOn) {
		mName = name;
		mIsOn = isOn;
	}
	
	public BasicSwitchModel(String name, boolean isOn, boolean showUnderline) {
		mName = name;
		mIsOn = isOn;
		mShowUnderline = showUnderline;
	}
	
	public BasicSwitchModel(String name, boolean isOn, boolean showUnderline, boolean showPadding) {
		mName = name;
		mIsOn = isOn;
		mShowUnderline = showUnderline;
		mShowPadding = showPadding;
	}
	
	public boolean getShowPadding() {
		return mShowPadding;
	}
	
	public void setShowPadding(boolean showPadding) {
		mShowPadding = showPadding;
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

	public String getName() {
		return mName;
	}

	public void setIsOn(boolean isOn) {
		mIsOn = isOn;
	}
	
	public boolean getIsOn() {
		return mIsOn;
	}
}
