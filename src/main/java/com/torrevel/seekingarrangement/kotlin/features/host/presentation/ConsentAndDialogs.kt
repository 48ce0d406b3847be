/*
 * Shows a dialog built from the caller's layout with two actions, each of which dismisses it and
 * sends the user's UID with a flag to the auth manager when a network is available, or shows a
 * snackbar on the passed view otherwise.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants

object ConsentAndDialogs {

    fun showIpDeepLinkAuthPop(view: View, mContext: Context, resID: Int, userUID: String) {
        val saAuthManager = ModelManager.getInstance().saAuthManager
        val dialog = Dialog(mContext)
        // The layout given by resID has to contain lay_disable, button_close and button_kms.
        dialog.setContentView(resID)
        // Only outside taps are blocked; the back key can still close the dialog.
        dialog.setCanceledOnTouchOutside(false)
        val buttonKms: Button
        val buttonDialogClose: RelativeLayout
        val ipAdr: RelativeLayout
        ipAdr = dialog.findViewById<RelativeLayout>(R.id.lay_disable)
        buttonDialogClose = dialog.findViewById<RelativeLayout>(R.id.button_close)
        buttonKms = dialog.findViewById(R.id.button_kms)
        // "Keep me secure" sends "1"
        buttonKms.setOnClickListener { clickedView ->
            dialog.dismiss()
            // The network check runs after dismissal, so the dialog closes whether or not a
            // request is sent.
            if (CommonUtility.isNetworkAvailable(mContext)) {
                saAuthManager.makeRequestForKeepMeSecureOrDisableIpCountry(userUID, "1")
            } else {
                CommonUtility.showSnackBar(view, Constants.INTERNET_MESSAGE)
            }
        }
        buttonDialogClose.setOnClickListener { dialog.dismiss() }
        // Disabling the IP country check sends "0"
        ipAdr.setOnClickListener {
            dialog.dismiss()
            if (CommonUtility.isNetworkAvailable(mContext)) {
                saAuthManager.makeRequestForKeepMeSecureOrDisableIpCountry(userUID, "0")
            } else {
                CommonUtility.showSnackBar(view, Constants.INTERNET_MESSAGE)
            }
        }
        // Any exception from show is swallowed and the dialog dismissed, so the caller never sees
        // an error.
        try {
            dialog.show()
        } catch (ignored: Exception) {
            dialog.dismiss()
        }
    }
}
