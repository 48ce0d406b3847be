package com.torrevel.seekingarrangement.models;

/**
 * A row of an advanced search filter list: the option's id and name, whether it is on, whether the
 * row shows an underline and bottom padding, and its position in the list.
 */
public class AdvancedFilterBean {
    private String mId;
    private String mName;
    private boolean mIsOn;
    private boolean mShowUnderline;
    private boolean mShowPadding;
    private int mPosition;

    public AdvancedFilterBean(String id, String name, boolean isOn, boolean showUnderline, boolean showPadding, int position) {
        mId = id;
        mName = name;
        mIsOn = isOn;
        mShowUnderline = showUnderline;
        mShowPadding = showPadding;
        mPosition = position;
    }

    public String getId() {
        return mId;
    }

    /** The adapter numbers its rows: the row's position replaces the id once it is bound. */
    public void setmId(int id) {
        mId = String.valueOf(id);
    }

    public String getmName() {
        return mName;
    }

    public boolean ismIsOn() {
        return mIsOn;
    }

    public void setmIsOn(boolean isOn) {
        mIsOn = isOn;
    }

    public boolean ismShowUnderline() {
        return mShowUnderline;
    }

    public boolean ismShowPadding() {
        return mShowPadding;
    }
}
