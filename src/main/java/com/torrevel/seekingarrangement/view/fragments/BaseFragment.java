package com.torrevel.seekingarrangement.view.fragments;

import androidx.fragment.app.Fragment;

/**
 * The base of the app's plain fragments (legacy steps and pages, search and discover screens).
 */
public class BaseFragment extends Fragment {
}
