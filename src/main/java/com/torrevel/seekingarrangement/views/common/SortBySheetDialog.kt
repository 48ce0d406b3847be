/*
 * Shows a bottom sheet listing sort options. Tapping one writes "<sort_by>: <value>" into the
 * caller's TextView, dismisses the sheet and notifies the Interaction callback. sortBy separately
 * maps a label text to "last-active" when it contains the given text, or otherwise to the supplied
 * default.
 */
package com.torrevel.seekingarrangement.views.common

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.utils.ItemClickSupport
import com.torrevel.seekingarrangement.views.adapters.OptionsListAdapter

class SortBySheetDialog(private val mActivity: Activity, private val interaction: Interaction) {
    /**
     * Replaced by a new dialog on every showBottomSheetDialog call, so it refers only to the most
     * recent sheet.
     */
    var mBottomSheetDialog: BottomSheetDialog? = null
    fun showBottomSheetDialog(
        tvSortBy: TextView,
        sheetData: ArrayList<SelectOptionsBean>,
        idSelected: String?
    ) {
        mBottomSheetDialog = BottomSheetDialog(mActivity, R.style.MyTransparentBottomSheetDialogTheme)
        val sheetView = mActivity.layoutInflater.inflate(R.layout.dialog_selection_user_profile, null)
        sheetView.fitsSystemWindows = true
        val tvTopHeadingSheet = sheetView.findViewById<TextView>(R.id.tv_topheading)
        tvTopHeadingSheet.text = mActivity.getString(R.string.sort_by)
        val rvSheet = sheetView.findViewById<RecyclerView>(R.id.lvSelectionChoice)
        rvSheet.setHasFixedSize(true)
        rvSheet.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        // The adapter receives the same sheetData list the click handler indexes, so row positions
        // line up with list entries.
        rvSheet.adapter = OptionsListAdapter(sheetData, idSelected)
        mBottomSheetDialog?.setContentView(sheetView)
        // position indexes sheetData directly. Tapping row 2 of a list whose third value is
        // "Nearest" sets the text to the sort_by string followed by ": Nearest".
        ItemClickSupport.addTo(rvSheet).setOnItemClickListener { recyclerView: RecyclerView?, position: Int, v: View? ->
            tvSortBy.text = mActivity.getString(R.string.sort_by) + ": " + sheetData[position].value
            mBottomSheetDialog?.dismiss()
            // Called after dismissal with no arguments, so the receiver must read the chosen value
            // elsewhere, for example from tvSortBy.
            interaction.onSheetItemClicked()
        }
        mBottomSheetDialog?.show()
    }

    /**
     * The contains check is case-sensitive. fromText "Sort by: Last Active" with compareWith "Last
     * Active" gives "last-active", and any fromText lacking that substring returns defaultString
     * unchanged.
     */
    fun sortBy(defaultString: String, fromText: String, compareWith: String): String {
        return if (fromText.contains(compareWith)) "last-active" else defaultString
    }

    interface Interaction {
        fun onSheetItemClicked()
    }
}
