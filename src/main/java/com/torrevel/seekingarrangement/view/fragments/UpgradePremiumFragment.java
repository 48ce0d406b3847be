/*
 * Shows one page of a premium-upgrade carousel: a title, a description and an image chosen by the
 * index mPage. crateData fills lists of titles and descriptions and an array of image ids that run
 * in parallel. The stored account_type decides which set is used: the ATTRACTIVE_TYPE set has
 * seven pages and the other set has five. bindData then reads the entry at mPage from each one.
 * onCreateView also shrinks the image to a square on short screens before any data is bound.
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.utils.Utils;

import java.util.ArrayList;

public class UpgradePremiumFragment extends BaseFragment {


    TextView textDescription;
    TextView textTitle;
    ImageView mainImageView;
    View viewImage;
    /**
     * titles, descriptions and imageIds are read at the same index, so their orders must match
     * entry for entry.
     */
    private ArrayList<String> titles;
    private ArrayList<String> descriptions;
    private ArrayList<Drawable> images;
    private int[] imageIds;
    /**
     * Set only by newInstance(int). It stays 0, the first page, when the fragment is made through
     * newInstance().
     */
    private int mPage;
    public static final String UPGRADE_PREMIUM_PAGE = "UPGRADE_PREMIUM_PAGE";

    /**
     * Creates a Bundle but never attaches it. mPage keeps its default of 0.
     */
    public static UpgradePremiumFragment newInstance() {
        Bundle args = new Bundle();
        UpgradePremiumFragment fragment = new UpgradePremiumFragment();
        return fragment;
    }

    public static UpgradePremiumFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(UPGRADE_PREMIUM_PAGE, page);
        UpgradePremiumFragment fragment = new UpgradePremiumFragment();
        fragment.setArguments(args);
        // The page is also written straight to the field, because bindData reads mPage rather than
        // the arguments Bundle.
        fragment.mPage = page;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upgrade_premium, container, false);
        textDescription = view.findViewById(R.id.text_description);
        textTitle = view.findViewById(R.id.text_title);
        mainImageView = view.findViewById(R.id.image_main);
        viewImage = view.findViewById(R.id.view_image);
        // The cast requires view_image to sit inside a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewImage.getLayoutParams();
        int screenWidth = Utils.getWidthDp();
        int screenheight = Utils.getHeightDp();
        // The screen size is taken as dp and converted to pixels only when it is applied. For
        // example, a 360 by 600 dp screen gives a width of 225 and a height of 146.
        int widthofImage = screenWidth - 135;
        int heightofImage = screenheight - 454;
        // Shrink the image to a square only on short screens
        if (heightofImage < 185) {
            // Uses the smaller of the two sizes so the square fits both ways. With 146 and 225,
            // the image becomes 146 dp on each side.
            if (heightofImage < widthofImage) {
                params.height = Utils.dpToPx(heightofImage);
                params.width = Utils.dpToPx(heightofImage);
            } else {
                params.height = Utils.dpToPx(widthofImage);
                params.width = Utils.dpToPx(widthofImage);
            }
            // Applied only on short screens. Otherwise the size from the layout file is kept.
            viewImage.setLayoutParams(params);
        }

        // crateData must run before bindData, because bindData reads the lists it fills.
        crateData();
        bindData();
        return view;
    }

    private void crateData() {

        // account_type selects the set: ATTRACTIVE_TYPE (case ignored) gives seven pages, and any
        // other value gives five.
        String account_type = SAPreferences.readString(getActivity(), "account_type");
        if (account_type.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE)) {
            titles = new ArrayList<>();
            titles.add(getResources().getString(R.string.upgrade_title9));
            titles.add(getResources().getString(R.string.upgrade_title4));
            titles.add(getResources().getString(R.string.upgrade_title2));
            titles.add(getResources().getString(R.string.upgrade_title5));
            titles.add(getResources().getString(R.string.upgrade_title3));
            // "male" puts sugar_daddies into the sixth title and "female" puts sugar_mommies. Any
            // other value, case ignored, puts in both, joined by "/".
            String gender_preference = SAPreferences.readString(getActivity(), "gender_preference");
            if (gender_preference.equalsIgnoreCase("male")) {
                titles.add(getResources().getString(R.string.upgrade_title8) + " " + getString(R.string.sugar_daddies) + " " + getString(R.string.upgrade_title8part_two));
            } else if (gender_preference.equalsIgnoreCase("female")) {
                titles.add(getResources().getString(R.string.upgrade_title8) + " " + getString(R.string.sugar_mommies) + " " + getString(R.string.upgrade_title8part_two));
            } else {
                titles.add(getResources().getString(R.string.upgrade_title8) + " " + getString(R.string.sugar_daddies) + "/" + getString(R.string.sugar_mommies) + " " + getString(R.string.upgrade_title8part_two));
            }
            titles.add(getResources().getString(R.string.upgrade_title10));
            // Seven image ids in the same order as the seven titles and descriptions above.
            imageIds = new int[]{R.drawable.ic_upgrade9
                    , R.drawable.ic_upgrade4
                    , R.drawable.ic_upgrade2
                    , R.drawable.ic_upgrade5
                    , R.drawable.ic_upgrade3
                    , R.drawable.ic_upgrade8
                    , R.drawable.ic_upgrade10};
            descriptions = new ArrayList<>();
            descriptions.add(getResources().getString(R.string.upgrade_description9));
            descriptions.add(getResources().getString(R.string.upgrade_description4));
            descriptions.add(getResources().getString(R.string.upgrade_description2));
            descriptions.add(getResources().getString(R.string.upgrade_description5));
            descriptions.add(getResources().getString(R.string.upgrade_description3));
            descriptions.add(getResources().getString(R.string.upgrade_description8));
            descriptions.add(getResources().getString(R.string.upgrade_description10));
        } else {
            titles = new ArrayList<>();
            titles.add(getResources().getString(R.string.upgrade_title1));
            titles.add(getResources().getString(R.string.upgrade_title2));
            titles.add(getResources().getString(R.string.upgrade_title3));
            titles.add(getResources().getString(R.string.upgrade_title10));
            titles.add(getResources().getString(R.string.upgrade_title8) + " " + getString(R.string.sugar_babbies) + " " + getString(R.string.upgrade_title8part_two));
            images = new ArrayList<>();

            images.add(getResources().getDrawable(R.drawable.ic_upgrade1));
            images.add(getResources().getDrawable(R.drawable.ic_upgrade2));
            images.add(getResources().getDrawable(R.drawable.ic_upgrade3));
            images.add(getResources().getDrawable(R.drawable.ic_upgrade10));
            images.add(getResources().getDrawable(R.drawable.ic_upgrade8));

            descriptions = new ArrayList<>();
            descriptions.add(getResources().getString(R.string.upgrade_description1));
            descriptions.add(getResources().getString(R.string.upgrade_description2));
            descriptions.add(getResources().getString(R.string.upgrade_description3));
            descriptions.add(getResources().getString(R.string.upgrade_description10));
            descriptions.add(getResources().getString(R.string.upgrade_description8));

            // Five image ids matching the order of the five titles and descriptions in this
            // branch.
            imageIds = new int[]{R.drawable.ic_upgrade1
                    , R.drawable.ic_upgrade2
                    , R.drawable.ic_upgrade3
                    , R.drawable.ic_upgrade10
                    , R.drawable.ic_upgrade8};
        }
    }

    /**
     * mPage must be within 0 to 6 for the seven-page set, or 0 to 4 for the five-page set. Any
     * other value throws an index-out-of-bounds exception.
     */
    private void bindData() {
        textTitle.setText(titles.get(mPage));
        textDescription.setText(descriptions.get(mPage));
        mainImageView.setImageResource(imageIds[mPage]);
        Log.i("Upgrade premium", String.valueOf(mPage));
    }

}
