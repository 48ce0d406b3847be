package com.torrevel.seekingarrangement.models;

/**
 * The head of the incomplete-profile card: whether the e-mail is confirmed (account activated),
 * how many steps are left, and when the registration boost ends.
 */
public class SeekingIncompleteProfileTopModel {
    private boolean isCompleteResendEmail;
    private int numberOfStepLeft;
    private String timeLeft;

    public SeekingIncompleteProfileTopModel(boolean isCompleteResendEmail, int numberOfStepLeft, String timeLeft) {
        this.isCompleteResendEmail = isCompleteResendEmail;
        this.numberOfStepLeft = numberOfStepLeft;
        this.timeLeft = timeLeft;
    }

    public boolean getIsCompleteResendEmail() {
        return isCompleteResendEmail;
    }

    public int getNumberOfStepLeft() {
        return numberOfStepLeft;
    }

    public String getTimeLeft() {
        return timeLeft;
    }
}
