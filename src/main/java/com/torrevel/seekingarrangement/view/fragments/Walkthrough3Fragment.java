/*
 * Third walkthrough page. It only shows an illustration chosen from the default locale:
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

public class Walkthrough3Fragment extends BaseFragment{

    public static final String WALKTHOUGH3_PAGE = "WALKTHOUGH3_PAGE";
    private int mPage;

    public static Walkthrough3Fragment newInstance() {
        Bundle args = new Bundle();
        Walkthrough3Fragment fragment = new Walkthrough3Fragment();
        return fragment;
    }
    /**
     * Stores the page number under WALKTHOUGH3_PAGE; setArguments keeps it when the fragment is
     * recreated.
     */
    public static Walkthrough3Fragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(WALKTHOUGH3_PAGE, page);
        Walkthrough3Fragment fragment = new Walkthrough3Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance() sets no arguments
        if (getArguments() != null)
            mPage = getArguments().getInt(WALKTHOUGH3_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_walkthrough3, container, false);
        AppCompatImageView imageView13 = view.findViewById(R.id.imageView13);

        // contains() is used because Locale.toString() can carry a script suffix, as in
        // "zh_CN_#Hans", which an exact comparison would miss.
        String language = Locale.getDefault().toString();
        if (language.contains("zh_HK") || language.contains("zh_TW")) {
            imageView13.setImageResource(R.drawable.walk_three_trad);
        } else if (language.contains("zh_CN")) {
            imageView13.setImageResource(R.drawable.walk_three_simplified);
        } else {
            imageView13.setImageResource(R.drawable.walkthrough3_des);
        }
        return view;
    }
}
