/*
 * Fourth walkthrough page. It only shows an illustration chosen from the default locale:
 * traditional Chinese for Hong Kong and Taiwan, simplified for mainland China, and the default
 * image for every other locale.
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.os.Bundle;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrevel.seekingarrangement.R;

import java.util.Locale;

public class Walkthrough4Fragment extends BaseFragment {

    public static final String WALKTHOUGH4_PAGE = "WALKTHOUGH4_PAGE";
    private int mPage;

    public static Walkthrough4Fragment newInstance() {
        Bundle args = new Bundle();
        Walkthrough4Fragment fragment = new Walkthrough4Fragment();
        return fragment;
    }

    /**
     * Stores the page number under WALKTHOUGH4_PAGE; setArguments keeps it when the fragment is
     * recreated.
     */
    public static Walkthrough4Fragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(WALKTHOUGH4_PAGE, page);
        Walkthrough4Fragment fragment = new Walkthrough4Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance() sets no arguments
        if (getArguments() != null)
            mPage = getArguments().getInt(WALKTHOUGH4_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_walkthrough4, container, false);
        AppCompatImageView imageView15 = view.findViewById(R.id.imageView15);

        // contains() is used because Locale.toString() can carry a script suffix, as in
        // "zh_HK_#Hant", which an exact comparison would miss.
        String language = Locale.getDefault().toString();
        if (language.contains("zh_HK") || language.contains("zh_TW")) {
            imageView15.setImageResource(R.drawable.walk_four_trad);
        } else if (language.contains("zh_CN")) {
            imageView15.setImageResource(R.drawable.walk_four_simplified);
        } else {
            imageView15.setImageResource(R.drawable.walkthroughfour_des);
        }
        return view;
    }
}
