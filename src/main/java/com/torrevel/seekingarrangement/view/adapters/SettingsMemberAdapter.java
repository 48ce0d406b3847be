/*
 * Lists member records in a RecyclerView for several settings screens. The tag picks the label of
 * each row's action button and which activity receives the button's click. Items that are
 * CommonResultModel become member rows, and anything else becomes a plain text row. On click, the
 * Context is cast to the activity matching the tag and given the row position and member uid. For
 * the "block", "hide" and "photo" tags, the adapter must therefore be built with that activity as
 * its context.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.content.Context;
import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.CommonResultModel;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.view.activities.SettingsBlockedMembersActivity;
import com.torrevel.seekingarrangement.view.activities.SettingsHiddenMembersActivity;
import com.torrevel.seekingarrangement.view.activities.SettingsPhotoPermissionsActivity;
import com.torrevel.seekingarrangement.view.viewholders.RecyclerViewSimpleTextViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.SettingsMemberViewHolder;

import java.util.List;

public class SettingsMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int MEMBER = 0;

    Typeface normalFont, semiboldFont;

    private Context mContext;
    private List<Object> items;
    /**
     * The tag is compared case-insensitively against "block", "hide", "photo" and "notes" when
     * binding and on click.
     */
    private String tag;

    public SettingsMemberAdapter(Context mContext, List<Object> items, String tag) {
        this.items = items;
        this.tag = tag;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof CommonResultModel) {
            return MEMBER;
        } else {
            return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        normalFont = Typeface.createFromAsset(viewGroup.getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(viewGroup.getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");


        switch (viewType) {
            case MEMBER:
                view = inflater.inflate(R.layout.item_settings_member, viewGroup, false);
                viewHolder = new SettingsMemberViewHolder(view);
                break;
            default:
                view = inflater.inflate(android.R.layout.simple_list_item_1, viewGroup, false);
                viewHolder = new RecyclerViewSimpleTextViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        switch (viewHolder.getItemViewType()) {
            case MEMBER:
                SettingsMemberViewHolder vh1 = (SettingsMemberViewHolder) viewHolder;
                configureSettingsMemberViewHolder(vh1, position);
                break;
            default:
                RecyclerViewSimpleTextViewHolder vh = (RecyclerViewSimpleTextViewHolder) viewHolder;
                configureDefaultViewHolder(vh, position);
                break;
        }
    }


    private void configureSettingsMemberViewHolder(SettingsMemberViewHolder vh, final int position) {
        final CommonResultModel model = (CommonResultModel) items.get(position);
        if (model != null) {
            String strName = "";
            // Fills in a label when the name is empty. Example: with account type
            // Constants.GENEROUS_TYPE and sex "Male", the row shows "Sugar Daddy". The same type
            // with any other sex shows "Sugar Mommy", and any other type shows "Sugar Baby".
            // getName, getAccount_type and getSex must be non-null here.
            if (model.getName().equalsIgnoreCase("")) {
                String type = model.getAccount_type();
                if (type.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                    if (model.getSex().equalsIgnoreCase("male"))
                        strName = "Sugar Daddy";
                    else
                        strName = "Sugar Mommy";

                } else {
                    strName = "Sugar Baby";
                }
            } else {
                strName = model.getName();
            }

            vh.getNameTextView().setText(strName);
            // Joins age and location with a spaced middle dot, e.g. age 29 gives "29 · " followed
            // by the location.
            vh.getAgeLocationTextView().setText(model.getAge() + " " + "\u00b7" + " " + model.getLocation());
            vh.getDateLastUpdated().setText(model.getHeadline());

            // "block" shows unblock and "photo" shows unshare. "notes" hides the button with
            // INVISIBLE, though the click listener is still set below. Any other tag, including
            // "hide", shows unhide.
            if (tag.equalsIgnoreCase("block"))
                vh.getActionButton().setText(mContext.getString(R.string.unblock));
            else if (tag.equalsIgnoreCase("photo"))
                vh.getActionButton().setText(mContext.getString(R.string.unshare));
            else if (tag.equalsIgnoreCase("notes"))
                vh.getActionButton().setVisibility(View.INVISIBLE);
            else
                vh.getActionButton().setText(mContext.getString(R.string.unhide));



            vh.setImageURL(model.getImageUrl(), model.getSex());

            // The listener captures this bind's position and model. A "notes" tag or an unknown
            // tag does nothing on click. If the Context is not the activity that matches the tag,
            // the cast throws ClassCastException.
            vh.getActionButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tag.equalsIgnoreCase("block"))
                        ((SettingsBlockedMembersActivity) mContext).unBlockMember(position, model.getUid());
                    else if (tag.equalsIgnoreCase("hide"))
                        ((SettingsHiddenMembersActivity) mContext).unHideMember(position, model.getUid());
                    else if (tag.equalsIgnoreCase("photo"))
                        ((SettingsPhotoPermissionsActivity) mContext).unsharePhotoPermissions(position, model.getUid(), false);
                }
            });

        }
    }

    /**
     * Items of an unmatched class reach this method and must be CharSequence instances, or the
     * cast throws.
     */
    private void configureDefaultViewHolder(RecyclerViewSimpleTextViewHolder vh, int position) {
        vh.getLabel().setText((CharSequence) items.get(position));
    }
}
