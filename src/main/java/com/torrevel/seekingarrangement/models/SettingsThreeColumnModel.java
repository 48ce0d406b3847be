/*
 * Holds one settings row with a name, two check flags with their checked states, an id and an
 * underline flag. The two constructors differ only in whether the caller sets the underline, which
 * otherwise defaults to true.
 */
package com.torrevel.seekingarrangement.models;

public class SettingsThreeColumnModel {
	private String mName;
	private boolean mIsShowCheck1;
	/**
	 * Neither constructor takes this flag, so it is false until setIsShowCheck2 is called, while
	 * mIsShowCheck1 comes from the constructor.
	 */
	private boolean mIsShowCheck2;
	private boolean mIsChecked1;
	private boolean mIsChecked2;
	/**
	 * Both constructors leave this at 0 until setId is called.
	 */
	private int mId;
	private boolean mShowUnderline = true;

	public SettingsThreeColumnModel(String name, boolean isShowCheck1, boolean isChecked1, boolean isChecked2) {
		mName = name;
		mIsShowCheck1 = isShowCheck1;
		mIsChecked1 = isChecked1;
		mIsChecked2 = isChecked2;
	}
	
	public SettingsThreeColumnModel(String name, boolean isShowCheck1, boolean isChecked1, boolean isChecked2, boolean showUnderline) {
		mName = name;
		mIsShowCheck1 = isShowCheck1;
		mIsChecked1 = isChecked1;
		mIsChecked2 = isChecked2;
		mShowUnderline = showUnderline;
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

	public boolean getIsShowCheck1() {
		return mIsShowCheck1;
	}

	public void setIsShowCheck1(boolean isShowCheck1) {
		mIsShowCheck1 = isShowCheck1;
	}

	public boolean getIsShowCheck2() {
		return mIsShowCheck2;
	}

	public void setIsShowCheck2(boolean isShowCheck2) {
		mIsShowCheck2 = isShowCheck2;
	}

	public boolean getIsChecked1() {
		return mIsChecked1;
	}

	public void setIsChecked1(boolean isChecked1) {
		mIsChecked1 = isChecked1;
	}

	public boolean getIsChecked2() {
		return mIsChecked2;
	}

	public void setIsChecked2(boolean isChecked2) {
		mIsChecked2 = isChecked2;
	}
}
