package com.torrevel.seekingarrangement.models;

/**
 * An option of an advanced search filter: its id and name, whether it is on, and how its row is drawn.
 */
public class AdvancedFilterBean {
	private String id;
	private String mName;
	private boolean mIsOn;
	private boolean mShowPadding;
	private boolean mShowUnderline;
	private int mId;

	public AdvancedFilterBean(String id, String mName, boolean mIsOn, boolean mShowPadding, boolean mShowUnderline, int mId) {
		this.id = id;
		this.mName = mName;
		this.mIsOn = mIsOn;
		this.mShowPadding = mShowPadding;
		this.mShowUnderline = mShowUnderline;
		this.mId = mId;
	}

	public String getId() {
		return id;
	}

	public String getmName() {
		return mName;
	}

	public boolean ismIsOn() {
		return mIsOn;
	}

	public void setmIsOn(boolean mIsOn) {
		this.mIsOn = mIsOn;
	}

	public boolean ismShowPadding() {
		return mShowPadding;
	}

	public boolean ismShowUnderline() {
		return mShowUnderline;
	}

	public int getmId() {
		return mId;
	}

	public void setmId(int mId) {
		this.mId = mId;
	}
}
