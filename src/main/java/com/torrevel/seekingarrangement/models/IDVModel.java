package com.torrevel.seekingarrangement.models;

/**
 * The user's ID verification state from metadata: whether it is required, its status
 * ("required", "pending", "denied", ...), whether it was bought, may be bought, and is verified.
 */
public class IDVModel {
    private boolean required;
    private String status;
    private boolean purchased;
    private boolean is_eligible_to_purchase;
    private boolean value;

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public boolean isIs_eligible_to_purchase() {
        return is_eligible_to_purchase;
    }

    public void setIs_eligible_to_purchase(boolean is_eligible_to_purchase) {
        this.is_eligible_to_purchase = is_eligible_to_purchase;
    }

    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
