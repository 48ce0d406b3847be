/*
 * Renders the incomplete-profile list as a mixed RecyclerView, with a row for a
 * SeekingIncompleteProfileTopModel summary, a row for each SeekingIncompleteProfileModel step, and
 * a plain text row for anything else. The view type is decided from each item's class, and
 * onCreateViewHolder and onBindViewHolder both switch on it to pick the layout, the holder and the
 * configure method. Step holders are built with the SeekingFragment, and the top holder is handed
 * it in updateUI. The item list is held by reference, so the caller's changes appear once the
 * adapter is notified.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.SeekingIncompleteProfileModel;
import com.torrevel.seekingarrangement.models.SeekingIncompleteProfileTopModel;
import com.torrevel.seekingarrangement.view.fragments.SeekingFragment;
import com.torrevel.seekingarrangement.view.viewholders.RecyclerViewSimpleTextViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.SeekingIncompleteProfileTopViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.SeekingIncompleteProfileViewHolder;

import java.util.List;

public class SeekingIncompleteProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Typeface normalFont;
    Typeface semiboldFont;
    /**
     * TOP and DEFAULT are the view type codes; items of neither model class get -1 and fall to the
     * default branch.
     */
    private final int TOP = 0;
    private final int DEFAULT = 1;
    private List<Object> items;
    private SeekingFragment seekingFragment;

    public SeekingIncompleteProfileAdapter(List<Object> incompleteProfileModels, SeekingFragment seekingFragment) {
        items = incompleteProfileModels;
        this.seekingFragment = seekingFragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list of [top model, step, step] gives types 0, 1, 1, and a String item would
        // give -1.
        return items.get(position) instanceof SeekingIncompleteProfileTopModel ? TOP : items.get(position) instanceof SeekingIncompleteProfileModel ? DEFAULT : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Both typefaces are reloaded from the assets and stored in the fields each time a holder
        // is created.
        normalFont = Typeface.createFromAsset(viewGroup.getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(viewGroup.getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case TOP:
                View v0 = inflater.inflate(R.layout.item_seeking_incomplete_profile_top, viewGroup, false);
                viewHolder = new SeekingIncompleteProfileTopViewHolder(v0);
                break;
            case DEFAULT:
                View v1 = inflater.inflate(R.layout.item_seeking_incomplete_profile, viewGroup, false);
                viewHolder = new SeekingIncompleteProfileViewHolder(v1, seekingFragment);
                break;
            default:
                // The fallback row uses the platform's single-line list item, wrapped in
                // RecyclerViewSimpleTextViewHolder.
                View v = inflater.inflate(android.R.layout.simple_list_item_1, viewGroup, false);
                viewHolder = new RecyclerViewSimpleTextViewHolder(v);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Switches on the holder's own type, which RecyclerView took from getItemViewType when the
        // holder was created, so the cast in each branch matches the holder built for that type.
        switch (viewHolder.getItemViewType()) {
            case TOP:
                SeekingIncompleteProfileTopViewHolder vh0 = (SeekingIncompleteProfileTopViewHolder) viewHolder;
                configureViewHolder0(vh0, position);
                break;
            case DEFAULT:
                SeekingIncompleteProfileViewHolder vh1 = (SeekingIncompleteProfileViewHolder) viewHolder;
                configureViewHolder1(vh1, position);
                break;
            default:
                RecyclerViewSimpleTextViewHolder vh = (RecyclerViewSimpleTextViewHolder) viewHolder;
                configureDefaultViewHolder(vh, position);
                break;
        }
    }

    private void configureDefaultViewHolder(RecyclerViewSimpleTextViewHolder vh, int position) {
        // Items that reach the default type must be CharSequence, otherwise this cast throws
        // ClassCastException.
        vh.getLabel().setText((CharSequence) items.get(position));
    }

    private void configureViewHolder0(SeekingIncompleteProfileTopViewHolder vh, int position) {
        SeekingIncompleteProfileTopModel model = (SeekingIncompleteProfileTopModel) items.get(position);

        if (model != null) {
            // While the resend-email step is incomplete, the layout and the change-email and
            // resend-email views are shown. Once it is complete all three are hidden, which also
            // resets a recycled holder.
            if (!model.getIsCompleteResendEmail()) {
                vh.getConstraintLayout11().setVisibility(View.VISIBLE);
                vh.getView_change_email().setVisibility(View.VISIBLE);
                vh.getView_resend_email().setVisibility(View.VISIBLE);
            } else {
                vh.getConstraintLayout11().setVisibility(View.GONE);
                vh.getView_change_email().setVisibility(View.GONE);
                vh.getView_resend_email().setVisibility(View.GONE);
            }
            // The step count is passed as text, and updateUI receives the fragment and the model's
            // remaining time.
            vh.setNumberOfStepLeft(String.valueOf(model.getNumberOfStepLeft()));
            vh.updateUI(seekingFragment, model.getTimeLeft());
        }
    }

    private void configureViewHolder1(SeekingIncompleteProfileViewHolder vh, int position) {
        SeekingIncompleteProfileModel model = (SeekingIncompleteProfileModel) items.get(position);

        if (model != null) {
            vh.getNameTextView().setText(model.getName());
            // The completion flag is set before updateUI so the holder redraws from the current
            // state.
            vh.setComplete(model.getIsComplete());
            vh.updateUI();
        }
    }


}
