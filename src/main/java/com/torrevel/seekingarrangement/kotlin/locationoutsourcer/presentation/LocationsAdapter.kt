/*
 * Feeds LocationSearchModel items to a list-backed view, showing each item's locationProcessed
 * text in the layout's tv_text TextView.
 */
package com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.models.LocationSearchModel

class LocationsAdapter(
    private val mContext: Context,
    private val mLayoutResourceId: Int,
    private var cities: List<LocationSearchModel>
) : ArrayAdapter<LocationSearchModel>(mContext, mLayoutResourceId, cities) {
    /**
     * The count and items come from cities rather than ArrayAdapter's own list, so the list that
     * setData swaps in is what the view sees.
     */
    override fun getCount(): Int {
        return cities.size
    }

    override fun getItem(position: Int): LocationSearchModel {
        return cities[position]
    }

    fun setData(cities: List<LocationSearchModel>?) {
        // A null list clears the adapter to empty.
        this.cities = cities ?: emptyList()
        this.notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled view when one is given; otherwise it inflates from mContext, which
        // must be an Activity for this cast.
        val view =
            convertView ?: (mContext as Activity).layoutInflater.inflate(mLayoutResourceId, parent, false)
        try {
            val city: LocationSearchModel = getItem(position)
            (view.findViewById<View>(R.id.tv_text) as TextView).text = city.locationProcessed
        } catch (e: Exception) {
            // Lookup or binding errors are printed, and the view is returned without new text.
            e.printStackTrace()
        }
        return view
    }
}
