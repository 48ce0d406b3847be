/*
 * Shows two AlertDialogs from a Context: a confirmation whose OK button runs the caller's callback
 * and whose Cancel button only closes it, and an information notice with a single OK button that
 * dismisses it.
 */
package com.torrevel.seekingarrangement.kotlin.common

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.torrevel.seekingarrangement.R

object AlertUtils {

    fun showAlertDialog(
        context: Context,
        title: String,
        message: String,
        onPositiveButtonClick: () -> Unit
    ) {
        AlertDialog.Builder(context).setTitle(title)
            .setMessage(message)
            .setPositiveButton(context.getString(R.string.ok)) { dialogInterface, which ->
                onPositiveButtonClick.invoke();
            }
            .setNegativeButton(context.getString(R.string.cancel), null)
            .show()
    }

    fun infoAlert(
        context: Context,
        alertHeader: String,
        alertMessage: String
    ) {
        AlertDialog.Builder(context).setTitle(alertHeader)
            .setMessage(alertMessage)
            .setPositiveButton(context.getString(R.string.ok)){dialogInterface, which ->
                dialogInterface.dismiss();
            }
            .show()
    }

}
