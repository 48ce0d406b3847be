/*
 * Shows a mixed list of search results in which featured profiles, common profiles and ad entries
 * each get their own layout and view holder. getItemViewType chooses the type from the item's
 * runtime class, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the
 * holder to a configure method that fills in the name, age and location, headline, online and
 * verified tags, and photo. The tag given to the constructor controls the extra text on common
 * rows: "nearest" shows a distance, and any other tag shows the last-active text. The context
 * resolves fallback display names from string resources.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.AdModel;
import com.torrevel.seekingarrangement.models.CommonResultModel;
import com.torrevel.seekingarrangement.models.FeaturedSearchModel;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.view.viewholders.RecyclerViewSimpleTextViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.SearchResultAdViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.SearchResultCommonViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.SearchResultFeaturedViewHolder;

import java.util.List;

public class FragmentSearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Object> items;
    /**
     * View type codes returned by getItemViewType; items of any other class get -1 and use the
     * plain text layout.
     */
    private final int FEAUTURED = 0, COMMON = 1, AD = 2;
    private String tag;
    private Context mContext;

    public FragmentSearchResultsAdapter(Context mContext, List<Object> myItems, String tag) {
        this.items = myItems;
        this.mContext = mContext;
        this.tag = tag;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof FeaturedSearchModel) {
            return FEAUTURED;
        } else if (items.get(position) instanceof CommonResultModel) {
            return COMMON;
        } else if (items.get(position) instanceof AdModel) {
            return AD;
        } else {
            // A null item also lands here, because instanceof is false for null.
            return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {

            case FEAUTURED:
                View vFeatured = inflater.inflate(R.layout.item_search_featured, viewGroup, false);
                viewHolder = new SearchResultFeaturedViewHolder(vFeatured);
                break;

            case COMMON:
                View vCommon = inflater.inflate(R.layout.item_search_common, viewGroup, false);
                viewHolder = new SearchResultCommonViewHolder(vCommon);
                break;

            case AD:
                View vAd = inflater.inflate(R.layout.item_ad, viewGroup, false);
                viewHolder = new SearchResultAdViewHolder(vAd);
                break;

            default:
                View v = inflater.inflate(android.R.layout.simple_list_item_1, viewGroup, false);
                viewHolder = new RecyclerViewSimpleTextViewHolder(v);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The null check reads the item at the holder's adapter position, while the configure
        // methods index by the position argument; during a normal bind the two are the same.
        final int dataPosition = viewHolder.getAdapterPosition();
        final Object item = items.get(dataPosition);

        // A null item binds nothing, so the holder keeps whatever content it showed before.
        if (item != null) {

            switch (viewHolder.getItemViewType()) {

                case FEAUTURED:
                    SearchResultFeaturedViewHolder vhFeatured = (SearchResultFeaturedViewHolder) viewHolder;
                    configureFeaturedViewHolder(vhFeatured, position);
                    break;

                case COMMON:
                    SearchResultCommonViewHolder vhCommon = (SearchResultCommonViewHolder) viewHolder;
                    configureCommonSearchViewHolder(vhCommon, position);
                    break;

                case AD:
                    SearchResultAdViewHolder vhAd = (SearchResultAdViewHolder) viewHolder;
                    configureAdViewHolder(vhAd, position);
                    break;

                default:
                    RecyclerViewSimpleTextViewHolder vh = (RecyclerViewSimpleTextViewHolder) viewHolder;
                    configureDefaultViewHolder(vh, position);
                    break;
            }

        }

    }


    private void configureFeaturedViewHolder(SearchResultFeaturedViewHolder vh, int position) {

        FeaturedSearchModel model = (FeaturedSearchModel) items.get(position);

        if (model != null) {

            String name = "";
            // An empty name is replaced by a label chosen from account type and sex: a generous
            // type with sex "male" gets sugar_daddy, a generous type with any other sex gets
            // sugar_mommy, and any other account type gets sugar_baby. The name, account type and
            // sex must be non-null for these calls.
            if (model.getName().equalsIgnoreCase("")) {
                String accountType = model.getAccount_type();

                if (accountType.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                    if (model.getSex().equalsIgnoreCase("male")) {
                        name = mContext.getString(R.string.sugar_daddy);
                    } else {
                        name = mContext.getString(R.string.sugar_mommy);
                    }

                } else {
                    name = mContext.getString(R.string.sugar_baby);
                }

            } else {
                name = model.getName();
            }
            String location = model.getLocation();
            // A missing location gives text such as "28 · " instead of "28 · null".
            if (location == null) {
                location = "";
            }

            vh.text_username.setText(name);
            // Age and location are joined with a middle dot; for example 28 and "Austin" become
            // "28 · Austin".
            vh.tv_agelocation.setText(model.getAge() + " · " + location);
            vh.tv_headline.setText(model.getHeadline());
            vh.setTagForOnline(model.getIs_online());
            vh.setTagForVerifiedBackgroud(model.getIs_background_checked());
            vh.setImageURL(model.getSex(), model.getImageUrl());
        }
    }

    private void configureCommonSearchViewHolder(SearchResultCommonViewHolder vh, int position) {

        CommonResultModel model = (CommonResultModel) items.get(position);

        if (model != null) {

            String name = "";
            // Uses the same fallback naming as featured rows, based on account type and sex.
            if (model.getName().equalsIgnoreCase("")) {
                String accountType = model.getAccount_type();

                if (accountType.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                    if (model.getSex().equalsIgnoreCase("male")) {
                        name = mContext.getString(R.string.sugar_daddy);
                    } else {
                        name = mContext.getString(R.string.sugar_mommy);
                    }

                } else {
                    name = mContext.getString(R.string.sugar_baby);
                }

            } else {
                name = model.getName();
            }
            vh.text_username.setText(name);

            String location = model.getLocation();
            if (location == null) {
                location = "";
            }

            vh.tv_agelocation.setText(model.getAge() + " · " + location);
            vh.tv_headline.setText(model.getHeadline());
            // The comparison ignores case; for example, on a "nearest" tab a distance of 12 with
            // unit "mi" shows "12 mi".
            if (tag.equalsIgnoreCase("nearest")) {
                vh.tv_days_ago.setText(String.valueOf(model.getDistanceValue()) + " " + model.getOnline_status_distance_unit());
            } else {
                vh.tv_days_ago.setText(model.getLast_active_at());
            }

            vh.setImageURL(model.getSex(), model.getImageUrl());
            vh.setTagForOnline(model.getIs_online());
            vh.setTagForVerifiedBackgroud(model.getIs_background_checked());

            // Diamond takes priority over premium: if both flags are "1" the tag is "1", premium
            // alone gives "2", and neither gives "0". Both fields must be non-null.
            if (model.getIs_diamond_member().equalsIgnoreCase("1")) {
                vh.setTag("1");
            } else if (model.getIsPremium().equalsIgnoreCase("1")) {
                vh.setTag("2");
            } else {
                vh.setTag("0");
            }
        }
    }

    private void configureAdViewHolder(SearchResultAdViewHolder vh, int position) {

        AdModel model = (AdModel) items.get(position);

    }

    private void configureDefaultViewHolder(RecyclerViewSimpleTextViewHolder vh, int position) {
        vh.getLabel().setText((CharSequence) items.get(position));
    }
}
