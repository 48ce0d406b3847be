/*
 * First walkthrough page. It picks an illustration by default locale and builds a three-line
 * description whose middle line is colored. Locale.toString() gives forms such as "zh_TW" or
 * "zh_HK_#Hant", so contains() sends Hong Kong and Taiwan to the traditional-Chinese image,
 * mainland China to the simplified one, and every other locale to the default image.
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.os.Bundle;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;

import java.util.Locale;

public class Walkthrough1Fragment extends BaseFragment{

    public static final String WALKTHOUGH1_PAGE = "WALKTHOUGH1_PAGE";
    private int mPage;

    public static Walkthrough1Fragment newInstance() {
        Bundle args = new Bundle();
        Walkthrough1Fragment fragment = new Walkthrough1Fragment();
        return fragment;
    }
    /**
     * Stores the page number in the arguments bundle under WALKTHOUGH1_PAGE; setArguments keeps it
     * when the fragment is recreated.
     */
    public static Walkthrough1Fragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(WALKTHOUGH1_PAGE, page);
        Walkthrough1Fragment fragment = new Walkthrough1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_walkthrough1, container, false);
        TextView textDescription = (TextView) view.findViewById(R.id.text_description);
        AppCompatImageView imageView11 = (AppCompatImageView) view.findViewById(R.id.imageView11);

        String language = Locale.getDefault().toString();
        if (language.contains("zh_HK") || language.contains("zh_TW")) {
            imageView11.setImageResource(R.drawable.walk_one_trad);
        } else if (language.contains("zh_CN")) {
            imageView11.setImageResource(R.drawable.walk_one_simplified);
        } else {
            imageView11.setImageResource(R.drawable.walkthrough1_des);
        }

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either edge
        // of the span.
        int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        Spannable spannable = new SpannableString(getString(R.string.seek_tutorial_one_sec));
        spannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.textViewWalkthrough)),
                0, spannable.length(), flag);
        // The colored part is appended as a Spannable, so the builder keeps its color while the
        // plain lines around it use the view's default color.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.seek_tutorial_one) + "\n");
        builder.append(spannable);
        builder.append("\n" + getString(R.string.seek_tutorial_one_third));
        textDescription.setText(builder);
        return view;
    }
}
