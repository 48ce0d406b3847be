/*
 * Shows interest profile cards (CommonInterestModel) in a RecyclerView, and any other item falls
 * back to a plain text row. Binding fills in the name (shortened on narrow screens), age and
 * location, photo, online and background-check markers, favorite state, match hints on the
 * "favoritedme" tab, and a membership tag. The favorite and message buttons forward to the host
 * fragment, which is cast to InterestsFragment, so the fragment passed in must be one. The tag
 * selects tab-specific behaviour.
 */
package com.torrevel.seekingarrangement.view.adapters;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.CommonInterestModel;
import com.torrevel.seekingarrangement.utils.Utils;
import com.torrevel.seekingarrangement.view.fragments.InterestsFragment;
import com.torrevel.seekingarrangement.view.viewholders.InterestsViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.RecyclerViewSimpleTextViewHolder;

import java.util.List;

public class InterestsResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Object> items;
    /**
     * The only view type code; every other item class gets -1 and the plain text layout.
     */
    private final int COMMON = 1;
    private String tag;
    /**
     * Cast to InterestsFragment inside the click handlers, so any other fragment type throws
     * ClassCastException on click.
     */
    private Fragment mFrag;

    public InterestsResultsAdapter(Fragment mFrag,List<Object> myItems, String tag) {
        this.items = myItems;
        this.tag = tag;
        this.mFrag = mFrag;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        if (items.get(position) instanceof CommonInterestModel) {
            return COMMON;
        }
        else {
            return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {

            case COMMON:
                View vCommon = inflater.inflate(R.layout.card_interest_old, viewGroup, false);
                viewHolder = new InterestsViewHolder(vCommon);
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

        // The null check reads the item at the adapter position, while configureViewHolder indexes
        // by the position argument; during a normal bind these are the same.
        final int dataPosition = viewHolder.getAdapterPosition();
        final Object item = items.get(dataPosition);

        if (item != null) {

            switch (viewHolder.getItemViewType()) {

                case COMMON:
                    InterestsViewHolder vhCommon = (InterestsViewHolder) viewHolder;
                    configureViewHolder(vhCommon, position);
                    break;


                default:
                    RecyclerViewSimpleTextViewHolder vh = (RecyclerViewSimpleTextViewHolder) viewHolder;
                    configureDefaultViewHolder(vh, position);
                    break;
            }

        }

    }

    private void configureViewHolder(InterestsViewHolder vh, final int position) {

        final CommonInterestModel model = (CommonInterestModel) items.get(position);

        if (model != null) {

            try {

                // Screens at least 600dp wide show the full name. On narrower screens, names
                // longer than 13 characters keep their first 11 and gain "...", so the
                // 15-character "Alexandrinaxyz1" becomes "Alexandrina...", while names of 12 or 13
                // characters are shown whole.
                if(Utils.getWidthDp() >= 600){
                    vh.getText_username().setText(model.getName());
                }else {
                    if(model.getName().length() > 13){
                        String minName = model.getName().substring(0,11)+"...";
                        vh.getText_username().setText(minName);
                    }else {
                        vh.getText_username().setText(model.getName());
                    }
                }
            } catch (Exception e) {
                vh.getText_username().setText(model.getName());
            }

            vh.getText_description().setText(model.getAge() + " · " + model.getLocation());
            vh.setImageURL(model.getSex(), model.getImageUrl());
            vh.setTagForOnline(String.valueOf(model.getIs_online()));

            // "1" marks a background-checked profile; the field must be non-null.
            if(model.getIs_background_checked().equalsIgnoreCase("1")){
                vh.getIv_bg_verified().setVisibility(View.VISIBLE);
            }else{
                vh.getIv_bg_verified().setVisibility(View.GONE);
            }

            if (model.getMyFavorite()) {
                vh.setFavUnFav(true);
                // On the "favoritedme" tab, a favorite profile that has not been interacted with
                // ("0") hides its description and shows the match text; otherwise the description
                // shows and the match text is hidden. The after-match icon is visible in both
                // cases.
                if (tag.equalsIgnoreCase("favoritedme")) {
                    if (model.getIs_interacted().equalsIgnoreCase("0")) {
                        vh.getText_description().setVisibility(View.GONE);
                        vh.getTv_match_text().setVisibility(View.VISIBLE);
                        vh.getIv_after_match().setVisibility(View.VISIBLE);
                    }else {
                        vh.getText_description().setVisibility(View.VISIBLE);
                        vh.getTv_match_text().setVisibility(View.GONE);
                        vh.getIv_after_match().setVisibility(View.VISIBLE);
                    }
                }

            } else {
                vh.setFavUnFav(false);
                if (tag.equalsIgnoreCase("favoritedme")) {
                    vh.getTv_match_text().setVisibility(View.GONE);
                    vh.getText_description().setVisibility(View.VISIBLE);
                    vh.getIv_after_match().setVisibility(View.GONE);
                }
            }

            // New profiles always get tag "3" and the pink style, ahead of membership. Otherwise
            // diamond "1" wins over premium "2", and neither gives "0".
            if (model.getNew()) {
                vh.setMemTag("3");
                vh.setPink(true);
            } else {
                vh.setPink(false);

                if (model.getIs_diamond_member().equalsIgnoreCase("1")) {
                    vh.setMemTag("1");
                } else if (model.getIs_premium_member().equalsIgnoreCase("1")) {
                    vh.setMemTag("2");
                } else {
                    vh.setMemTag("0");
                }
            }

            // Replaced on each bind so the click acts on this row's model. The model's favorite
            // state is read at click time and the opposite is sent, so a favorite profile is sent
            // false and any other profile is sent true.
            vh.getImage_button_favorite().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model.getMyFavorite()){
                        ((InterestsFragment)mFrag).callOnFavClick(model.getUid(),false);
                    }else {
                        ((InterestsFragment)mFrag).callOnFavClick(model.getUid(),true);
                    }
                }
            });

            // Passes the conversation id together with the profile's id, name, age, location,
            // photo and sex, so the fragment can open a conversation without looking the profile
            // up again.
            vh.getImage_button_message().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((InterestsFragment)mFrag).callOnMsgClick(model.getConversationId(),model.getUid(),
                            model.getName(),model.getAge(),model.getLocation(),
                            model.getImageUrl(),model.getSex());
                }
            });

        }
    }

    private void configureDefaultViewHolder(RecyclerViewSimpleTextViewHolder vh, int position) {
        vh.getLabel().setText((CharSequence) items.get(position));
    }
}
