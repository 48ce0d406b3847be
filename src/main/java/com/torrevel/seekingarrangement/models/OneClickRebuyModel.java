package com.torrevel.seekingarrangement.models;

/**
 * The one-click rebuy offer from metadata: shown when it is enabled and the user is eligible.
 */
public class OneClickRebuyModel {
    private boolean enabled;
    private boolean eligible;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEligible() {
        return eligible;
    }

    public void setEligible(boolean eligible) {
        this.eligible = eligible;
    }
}
