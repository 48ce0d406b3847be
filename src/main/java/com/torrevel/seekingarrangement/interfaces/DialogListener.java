package com.torrevel.seekingarrangement.interfaces;

/**
 * Receives the button tapped in a payment dialog (CommonUtility.showProgressDialogPay): the
 * dialog's type and the button's tag, "BROWSE" after a payment or "RETRY" after an error.
 */
public interface DialogListener {
    void onDialogClick(int type, String tag);
}
