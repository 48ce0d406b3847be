/*
 * Last walkthrough page: inflates its layout and lets a tap on the image close the enclosing
 * walkthrough dialog.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.discovertutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.view.fragments.BaseFragment

class WalkThroughStepFourFrag : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_walkthroughfour, container, false)

        // requireParentFragment throws if there is no parent, and the cast fails unless the parent
        // is a DialogFragment such as WalkThroughFragment.
        view.findViewById<AppCompatImageView>(R.id.image).setOnClickListener {
            (requireParentFragment() as DialogFragment).dismiss()
        }
        return view
    }
}
