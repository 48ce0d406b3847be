/*
 * An empty Fragment subclass with no layout or behavior.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation

import androidx.fragment.app.Fragment

class SeekingFragment : Fragment()
