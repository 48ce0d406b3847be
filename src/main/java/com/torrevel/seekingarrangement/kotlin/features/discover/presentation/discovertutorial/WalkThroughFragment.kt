/*
 * Shows a full-screen dialog walkthrough of four pages in a ViewPager2, with a TabLayout indicator
 * kept in step by TabLayoutMediator and a close icon that dismisses it. onCreateView inflates the
 * layout, onViewCreated builds the page list and wires the pager, and onResume stretches the
 * dialog window to fill the screen each time it resumes.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.discovertutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.pageradapter.ViewPagerAdapter
import com.torrevel.seekingarrangement.view.fragments.Walkthrough1Fragment
import com.torrevel.seekingarrangement.view.fragments.Walkthrough2Fragment
import com.torrevel.seekingarrangement.view.fragments.Walkthrough3Fragment
import java.util.Objects
import kotlin.jvm.JvmStatic

class WalkThroughFragment : DialogFragment() {

    /**
     * Set in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var indicator: TabLayout

    override fun onResume() {
        // requireNonNull throws if the dialog is absent, so this assumes the fragment is shown as
        // a dialog rather than embedded.
        val params = Objects.requireNonNull(dialog)?.window?.attributes
        if (params != null) params.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (params != null) params.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.dialog?.window?.attributes = params
        super.onResume()
    }

    companion object {

        @JvmStatic
        fun newInstance(): WalkThroughFragment {
            return WalkThroughFragment()
        }
        fun newInstance(title: String): WalkThroughFragment {
            return WalkThroughFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_walkthrough, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order of this list is the page order, and the fourth page can dismiss this dialog
        // itself.
        val fragmentList: MutableList<Fragment> = ArrayList()
        fragmentList.add(Walkthrough1Fragment())
        fragmentList.add(Walkthrough2Fragment())
        fragmentList.add(Walkthrough3Fragment())
        fragmentList.add(WalkThroughStepFourFrag())

        val viewPager: ViewPager2 = view.findViewById(R.id.viewpager_walkthrough)
        indicator = view.findViewById<View>(R.id.indicator_walkthrough) as TabLayout


        view.findViewById<ImageView>(R.id.closeX).setOnClickListener {
            dismiss()
        }

        // Keeps up to two pages on each side of the current one alive.
        viewPager.offscreenPageLimit = 2
        viewPager.isUserInputEnabled = true
        viewPager.adapter = ViewPagerAdapter(this, fragmentList)
        // Tabs get no text, so the indicator only marks position; attaching needs the adapter to
        // be set already, which is why this comes last.
        TabLayoutMediator(indicator, viewPager, { tab, position -> }).attach()


    }
}
