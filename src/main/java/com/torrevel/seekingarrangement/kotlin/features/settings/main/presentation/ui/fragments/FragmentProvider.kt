/*
 * Wraps a fragment as a no-argument function that returns that same instance on every call.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentProvider(private val fragment: Fragment) : Lambda<Fragment>(0),
    Function0<Fragment> {
  override fun invoke(): Fragment {
    return this.fragment
  }
}
