/*
 * Turns a mixed list of objects into conversation rows for a RecyclerView. A MessagesUserModel
 * entry becomes a user-message row, and anything else becomes a single-text row. getItemViewType
 * picks the type for each position. onCreateViewHolder inflates the matching layout and reloads
 * the two typefaces. onBindViewHolder then routes on the holder's type to the matching configure
 * method. The tag given to the constructor is compared with "inbox" to decide whether the
 * last-message line gets read or unread styling.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.MessagesUserModel;
import com.torrevel.seekingarrangement.view.viewholders.MessagesUserViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.RecyclerViewSimpleTextViewHolder;

import java.util.ArrayList;

@SuppressWarnings ("ALL")
public class MessagesUserAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {
    
    // Compared case-insensitively with "inbox" on every user-row bind; any other value leaves the
    // last-message typeface alone.
    String tag;
    private ArrayList <Object> items;
    
    // Set in onCreateViewHolder and read during binding; a holder is always created before it is
    // bound, so these are loaded by the time they are used.
    Typeface normalFont;
    Typeface semiboldFont;
    
    // Any type other than this one, including the -1 from getItemViewType, falls into the default
    // branches of both switches.
    private final int USER = 0;
    
    public MessagesUserAdapter (ArrayList <Object> items, String tag) {
        this.items = items;
        this.tag = tag;
    }
    
    @Override
    public int getItemCount () {
        return items.size ();
    }
    
    @Override
    public int getItemViewType (int position) {
        
        if (items.get (position) instanceof MessagesUserModel) {
            return USER;
        } else {
            // -1 marks any item that is not a user model; those rows get the plain text layout and
            // their item is later cast to CharSequence.
            return  - 1;
        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup viewGroup, int viewType) {
        
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from (viewGroup.getContext ());
        View v;
        
        // Both fonts are loaded from assets again each time a holder is created, replacing the
        // previous Typeface objects.
        normalFont = Typeface
                .createFromAsset (viewGroup.getContext ().getAssets (), "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface
                .createFromAsset (viewGroup.getContext ().getAssets (), "fonts/SourceSansPro-Semibold.otf");
        
        switch (viewType) {
            case USER:
                View vUser = inflater.inflate (R.layout.item_user_messages_old, viewGroup, false);
                viewHolder = new MessagesUserViewHolder (vUser);
                break;
            default:
                v = inflater.inflate (android.R.layout.simple_list_item_1, viewGroup, false);
                viewHolder = new RecyclerViewSimpleTextViewHolder (v);
                break;
        }
        
        return viewHolder;
    }
    
    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder viewHolder, int position) {
        // Switches on the type stored in the holder at creation, so the cast below always matches
        // the layout that was inflated.
        switch (viewHolder.getItemViewType ()) {
            case USER:
                MessagesUserViewHolder vhUser = (MessagesUserViewHolder) viewHolder;
                configureUserViewHolder (vhUser, position);
                break;
            default:
                RecyclerViewSimpleTextViewHolder vh = (RecyclerViewSimpleTextViewHolder) viewHolder;
                configureDefaultViewHolder (vh, position);
                break;
        }
    }
    
    private void configureUserViewHolder (MessagesUserViewHolder vh, int position) {
        
        MessagesUserModel vi = (MessagesUserModel) items.get (position);
        
        if (vi != null) {
            
            vh.nameTextView.setText (vi.getmName ());
            // Joins age and location with a middle dot, e.g. age 29 and location Paris gives "29 ·
            // Paris".
            String ageLocation = vi.getmAge () + " · " + vi.getmLocation ();
            vh.ageLocationTextView.setText (ageLocation);
            
            // Only in the inbox, a viewed_at equal to the text "null" (ignoring case) counts as
            // unviewed and gets the semibold face; any other value gets the normal face.
            if (tag.equalsIgnoreCase ("inbox")) {
                if (vi.getViewed_at ().equalsIgnoreCase ("null")) {
                    vh.headingTaglineTextView.setTypeface (semiboldFont);
                } else {
                    vh.headingTaglineTextView.setTypeface (normalFont);
                }
            }
            
            vh.headingTaglineTextView.setText (vi.getLastMessageContent ());
            
            try {
                // Clearing the text first stops a recycled row from keeping the previous item's
                // time if the checks below skip it or throw.
                vh.timeAgoTextView.setText ("");
                if (vi.getmTimeAgo () != null) {
                    // A null or "N/A" time-ago leaves the time text empty.
                    if (!vi.getmTimeAgo ().equalsIgnoreCase ("N/A")) {
                        vh.timeAgoTextView.setText (vi.getmTimeAgo ());
                    }
                }
            } catch (Exception e) {
            }
            
            // Passes the sex along with the image URL, so the holder can choose its image from
            // both values.
            vh.setImageURL (vi.getmImageURL (), vi.getSex ());
            
            // Diamond is checked before premium, so a member flagged as both gets "1". If either
            // lookup throws, the stack trace is printed and no tag is set for this bind.
            try {
                if (vi.getIs_diamond ().equalsIgnoreCase ("1")) {
                    vh.setTag ("1");
                } else if (vi.getIs_premium_member ().equalsIgnoreCase ("1")) {
                    vh.setTag ("2");
                } else {
                    vh.setTag ("0");
                }
            } catch (Exception e) {
                e.printStackTrace ();
            }
        }
    }
    
    private void configureDefaultViewHolder (RecyclerViewSimpleTextViewHolder vh, int position) {
        // Default rows expect the item itself to be text; it is cast straight to CharSequence.
        vh.getLabel ().setText ((CharSequence) items.get (position));
    }
}
