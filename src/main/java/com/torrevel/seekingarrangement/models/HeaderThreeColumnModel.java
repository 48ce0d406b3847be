/*
 * Holds the three title strings of a header row. The constructor sets all three together, and each
 * can be replaced through its own setter.
 */
package com.torrevel.seekingarrangement.models;

public class HeaderThreeColumnModel {
	private String mTitle1;
	private String mTitle2;
	private String mTitle3;

	public HeaderThreeColumnModel(String title1, String title2, String title3) {
		mTitle1 = title1;
		mTitle2 = title2;
		mTitle3 = title3;
	}

	public String getTitle1() {
		return mTitle1;
	}

	public void setTitle1(String title1) {
		mTitle1 = title1;
	}

	public String getTitle2() {
		return mTitle2;
	}

	public void setmTitle2(String title2) {
		mTitle2 = title2;
	}

	public String getTitle3() {
		return mTitle3;
	}

	public void setTitle3(String title3) {
		mTitle3 = title3;
	}
}
