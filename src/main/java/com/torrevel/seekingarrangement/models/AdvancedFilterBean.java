package com.torrevel.seekingarrangement.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of an advanced search filter list: the option's id and name, whether it is on, whether the
 * row shows an underline and bottom padding, and its position in the list. The search filters hand
 * the rows to the selection screen in an intent, hence Parcelable.
 */
public class AdvancedFilterBean implements Parcelable {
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

    protected AdvancedFilterBean(Parcel in) {
        this(in.readString(), in.readString(), in.readInt() == 1, in.readInt() == 1, in.readInt() == 1, in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mName);
        dest.writeInt(mIsOn ? 1 : 0);
        dest.writeInt(mShowUnderline ? 1 : 0);
        dest.writeInt(mShowPadding ? 1 : 0);
        dest.writeInt(mPosition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdvancedFilterBean> CREATOR = new Creator<AdvancedFilterBean>() {
        @Override
        public AdvancedFilterBean createFromParcel(Parcel in) {
            return new AdvancedFilterBean(in);
        }

        @Override
        public AdvancedFilterBean[] newArray(int size) {
            return new AdvancedFilterBean[size];
        }
    };
}
