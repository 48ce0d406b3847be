package com.torrevel.seekingarrangement.models;

/**
 * The disclaimer that members in New Jersey and Connecticut must acknowledge: whether to show it,
 * its text, the acknowledgement label and the button label.
 */
public class NjAndCtModel {
    private boolean show_disclaimer_for_ct_and_nj_modal;
    private String body_text;
    private String acknowledge_label;
    private String button_label;

    public boolean isShow_disclaimer_for_ct_and_nj_modal() {
        return show_disclaimer_for_ct_and_nj_modal;
    }

    public void setShow_disclaimer_for_ct_and_nj_modal(boolean show_disclaimer_for_ct_and_nj_modal) {
        this.show_disclaimer_for_ct_and_nj_modal = show_disclaimer_for_ct_and_nj_modal;
    }

    public String getBody_text() {
        return body_text;
    }

    public void setBody_text(String body_text) {
        this.body_text = body_text;
    }

    public String getAcknowledge_label() {
        return acknowledge_label;
    }

    public void setAcknowledge_label(String acknowledge_label) {
        this.acknowledge_label = acknowledge_label;
    }

    public String getButton_label() {
        return button_label;
    }

    public void setButton_label(String button_label) {
        this.button_label = button_label;
    }
}
