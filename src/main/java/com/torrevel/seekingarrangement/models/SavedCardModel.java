/*
 * Plain mutable bean for one saved card, with a getter and setter for each of its six fields and
 * no checks. The card number and expiry are stored as the text given. Until set, the Strings are
 * null and checked is false.
 */
package com.torrevel.seekingarrangement.models;

/**
 * A saved payment card: reference, token, masked number, expiry, the name on it, and whether it is
 * the chosen one.
 */
public class SavedCardModel {
    private String cardReference;
    private String token;
    private String cardNumber;
    private String expiresDate;
    private String nameOnTheCard;
    /**
     * setChecked changes only this object, so keeping a single card checked across a list is up to
     * the caller.
     */
    private boolean checked;

    public String getCardReference() {
        return cardReference;
    }

    public void setCardReference(String cardReference) {
        this.cardReference = cardReference;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getExpiresDate() {
        return expiresDate;
    }

    public void setExpiresDate(String expiresDate) {
        this.expiresDate = expiresDate;
    }

    public String getNameOnTheCard() {
        return nameOnTheCard;
    }

    public void setNameOnTheCard(String nameOnTheCard) {
        this.nameOnTheCard = nameOnTheCard;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
