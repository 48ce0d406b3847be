/*
 * Plain mutable bean for one payment history row. Each of the seven fields has a getmX getter and
 * a setmX setter that store and return the value unchanged, with no parsing or checks.
 */
package com.torrevel.seekingarrangement.models;

/**
 * One past payment: package title, amount and currency, method, order reference, date and status.
 */
public class SettingsPaymentHistoryModel {
    private String mTitle;
    /**
     * Amount and currency are separate Strings and the date is text too, so formatting, sums or
     * ordering by date need parsing by the caller. A field left unset is null.
     */
    private String mPrice;
    private String mCurrency;
    private String mMethod;
    private String mOrder;
    private String mDate;
    private String mStatus;

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmPrice() {
        return mPrice;
    }

    public void setmPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    public String getmCurrency() {
        return mCurrency;
    }

    public void setmCurrency(String mCurrency) {
        this.mCurrency = mCurrency;
    }

    public String getmMethod() {
        return mMethod;
    }

    public void setmMethod(String mMethod) {
        this.mMethod = mMethod;
    }

    public String getmOrder() {
        return mOrder;
    }

    public void setmOrder(String mOrder) {
        this.mOrder = mOrder;
    }

    public String getmDate() {
        return mDate;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }

    public String getmStatus() {
        return mStatus;
    }

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }
}
