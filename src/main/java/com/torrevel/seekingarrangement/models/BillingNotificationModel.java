/*
 * Plain mutable holder with no logic: booleans start false and strings start null, and each getter
 * returns what its setter last stored, without parsing or checks.
 */
package com.torrevel.seekingarrangement.models;

/**
 * The billing notice that metadata may carry for the upgrade screen: whether it is enabled and
 * shown, its title, message, date, prices and help text.
 */
public class BillingNotificationModel {
    /**
     * enabled and show are separate flags; nothing here derives one from the other.
     */
    private boolean enabled;
    private boolean show;
    private String title;
    private String message;
    /**
     * Kept as text; no date format is parsed or checked.
     */
    private String date;
    /**
     * Prices stay strings as set, so currency symbols and formatting pass through untouched.
     */
    private String monthlyPrice;
    private String threeMonthPrice;
    /**
     * Plain text; no length or format is enforced.
     */
    private String helpText;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMonthlyPrice() {
        return monthlyPrice;
    }

    public void setMonthlyPrice(String monthlyPrice) {
        this.monthlyPrice = monthlyPrice;
    }

    public String getThreeMonthPrice() {
        return threeMonthPrice;
    }

    public void setThreeMonthPrice(String threeMonthPrice) {
        this.threeMonthPrice = threeMonthPrice;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }
}
