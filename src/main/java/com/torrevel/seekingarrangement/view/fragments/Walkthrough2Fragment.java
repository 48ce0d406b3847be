/*
 * Second walkthrough page. Its caption joins two string resources on separate lines, and its
 * illustration is chosen from the default locale: traditional Chinese for Hong Kong and Taiwan,
 * simplified for mainland China, and the default image for every other locale.
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.os.Bundle;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;

import java.util.Locale;

public class Walkthrough2Fragment extends BaseFragment{

    public static final String WALKTHOUGH2_PAGE = "WALKTHOUGH2_PAGE";
    private int mPage;
    public static Walkthrough2Fragment newInstance() {
        Bundle args = new Bundle();
        Walkthrough2Fragment fragment = new Walkthrough2Fragment();
        return fragment;
    }
    /**
     * Stores the page number under WALKTHOUGH2_PAGE; setArguments keeps it when the fragment is
     * recreated.
     */
    public static Walkthrough2Fragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(WALKTHOUGH2_PAGE, page);
        Walkthrough2Fragment fragment = new Walkthrough2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance() sets no arguments
        if (getArguments() != null)
            mPage = getArguments().getInt(WALKTHOUGH2_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_walkthrough2, container, false);
        TextView textView18 = view.findViewById(R.id.textView18);
        textView18.setText(getString(R.string.works_like_normal) +"\n"+ getString(R.string.works_like_normal_sec));
        AppCompatImageView imageView12 = view.findViewById(R.id.imageView12);

        // Locale.toString() yields forms such as "zh_TW", so contains() also matches values with a
        // script suffix such as "zh_TW_#Hant".
        String language = Locale.getDefault().toString();
        if (language.contains("zh_HK") || language.contains("zh_TW")) {
            imageView12.setImageResource(R.drawable.walk_two_trad);
        } else if (language.contains("zh_CN")) {
            imageView12.setImageResource(R.drawable.walk_two_simplified);
        } else {
            imageView12.setImageResource(R.drawable.walkthrough2_des);
        }
        return view;
    }
}
