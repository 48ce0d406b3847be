/*
 * Fills a RecyclerView for a settings member list. Each CommonResultModel item becomes a member
 * row with name, online dot, age and location, photo and an action button; any other item becomes
 * a plain text row. The tag given at construction sets the button: "block" labels it unblock,
 * "photo" unshare, "notes" hides it, and any other tag labels it unhide. A click calls back into
 * the hosting activity only for "hide" (unHideMember) and "photo" (unsharePhotoPermissions),
 * passing the row position and the member uid.
 */
package com.torrevel.seekingarrangement.views.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.CommonResultModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.views.activities.SettingsHiddenMembersActivity;
import com.torrevel.seekingarrangement.views.activities.SettingsPhotoPermissionsActivity;
import com.torrevel.seekingarrangement.view.viewholders.RecyclerViewSimpleTextViewHolder;
import com.torrevel.seekingarrangement.views.viewholders.SettingsMemberViewHolder;

import java.util.List;

public class SettingsMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied, so later changes the caller makes to this list are what the
     * adapter shows once notified.
     */
    private List<Object> items;
    private final int MEMBER = 0;
    private String tag;

    public SettingsMemberAdapter(Context context, List<Object> item, String tag) {
        this.items = item;
        this.tag = tag;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // A null or non-model item fails instanceof and gets type -1, which creation and binding
        // route to the plain text row.
        if (items.get(position) instanceof CommonResultModel) {
            return MEMBER;
        }
        return -1;
    }

    // Inflate the view based on the view type.
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case MEMBER:
                view = inflater.inflate(R.layout.item_settings_member, parent, false);
                viewHolder = new SettingsMemberViewHolder(view);
                break;

            default:
                view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
                viewHolder = new RecyclerViewSimpleTextViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case MEMBER:
                configureSettingsMemberViewHolder((SettingsMemberViewHolder) holder, position);
                break;
            default:
                // Items of type -1 must be CharSequence, such as a String, because
                // configureDefaultViewHolder casts them; any other object throws
                // ClassCastException.
                configureDefaultViewHolder((RecyclerViewSimpleTextViewHolder) holder, position);
                break;
        }
    }

    private void configureSettingsMemberViewHolder(SettingsMemberViewHolder vsettings, int position) {
        CommonResultModel model = (CommonResultModel) items.get(position);
        if (model != null) {
            String mName = model.getName();
            // Both branches set the typeface because holders are recycled: without the NORMAL
            // reset, a named member could keep the italic style of an earlier row that had no
            // name.
            if (CommonUtility.isEmpty(mName)) {
                vsettings.getNameTextView().setTypeface(null, Typeface.ITALIC);
                mName = mContext.getString(R.string.no_username);
            } else {
                vsettings.getNameTextView().setTypeface(null, Typeface.NORMAL);
                mName = CommonUtility.checkUName(mContext, mName);
            }
            vsettings.getNameTextView().setText(mName);
            String isOnline = model.getIs_online();
            // A member is online only when the value is "1", ignoring case. The else branch clears
            // the dot so a recycled row does not keep it.
            if (isOnline.equalsIgnoreCase("1")) {
                vsettings.getNameTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.circular_shape_online, 0, 0, 0);
            } else {
                vsettings.getNameTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // Joined with a middle dot; for example, age 28 and location "Paris" show as "28 ·
            // Paris".
            vsettings.getAgeLocationTextView().setText(model.getAge() + " \u00b7 " + model.getLocation());
            // This list shows no date, so the field is blanked.
            vsettings.getDateLastUpdated().setText("");

            // tag is fixed for the adapter's life, so every row takes the same branch. "notes"
            // uses INVISIBLE, which keeps the button's space in the layout.
            if (tag.equalsIgnoreCase("block")) {
                vsettings.getActionButton().setText(mContext.getString(R.string.unblock));
            } else if (tag.equalsIgnoreCase("photo")) {
                vsettings.getActionButton().setText(mContext.getString(R.string.unshare));
            } else if (tag.equalsIgnoreCase("notes")) {
                vsettings.getActionButton().setVisibility(View.INVISIBLE);
            } else {
                vsettings.getActionButton().setText(mContext.getString(R.string.unhide));
            }

            vsettings.setImageURL(model.getImageUrl(), model.getSex());
            // The listener captures this bind's position and uid. For "hide" and "photo" the
            // context is cast to the matching activity, so the adapter must be created with that
            // activity or the click throws ClassCastException. For other tags a click does
            // nothing.
            vsettings.getActionButton().setOnClickListener(view -> {
                if (tag.equalsIgnoreCase("hide")) {
                    ((SettingsHiddenMembersActivity) mContext).unHideMember(position, model.getUid());
                } else if (tag.equalsIgnoreCase("photo")) {
                    ((SettingsPhotoPermissionsActivity) mContext).unsharePhotoPermissions(position, model.getUid(), false);
                }
            });
        }
    }

    private void configureDefaultViewHolder(RecyclerViewSimpleTextViewHolder holder, int position) {
        holder.getLabel().setText((CharSequence) items.get(position));
    }
}
