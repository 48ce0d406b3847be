/*
 * Shows a message thread in a RecyclerView, drawing each list entry as a sent or a received bubble
 * depending on its model class. getItemViewType turns the entry's class into a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches to a configure
 * method that reads the model at that position. Sent bubbles also show a delivery state and a lock
 * button, and both kinds can send the user to the premium upgrade through their holder. The
 * adapter holds the caller's own list, so the caller must follow any change to it with the usual
 * notify calls.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.content.Context;
import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.MessageConversationReceiveModel;
import com.torrevel.seekingarrangement.models.MessageConversationSendModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.view.viewholders.MessageConversationReceiveViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.MessageConversationSendViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.RecyclerViewSimpleTextViewHolder;

import java.util.List;

public class MessageConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Typeface normalFont;
    Typeface semiboldFont;
    /**
     * View type codes; an entry that is neither a send nor a receive model gets -1 and falls to
     * the default text row.
     */
    private final int SEND = 0;
    private final int RECEIVE = 1;

    /**
     * Must contain only send models, receive models or CharSequence values, since the default
     * branch casts the entry to CharSequence.
     */
    private List<Object> items;
    private Context mContext;

    public MessageConversationAdapter(Context mContext, List<Object> items) {
        this.items = items;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a MessageConversationReceiveModel gives 1 (RECEIVE), while a String gives -1
        // and is later drawn by the default holder.
        return (items.get(position) instanceof MessageConversationSendModel) ? SEND :
                ((items.get(position) instanceof MessageConversationReceiveModel) ? RECEIVE : -1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        normalFont = Typeface.createFromAsset(viewGroup.getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(viewGroup.getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");

        // viewType is the value from getItemViewType; -1 and any other unknown code go to the
        // platform's one-line text layout.
        switch (viewType) {
            case SEND:
                v = inflater.inflate(R.layout.item_send_conversation_message, viewGroup, false);
                viewHolder = new MessageConversationSendViewHolder(v);
                break;
            case RECEIVE:
                v = inflater.inflate(R.layout.item_receive_conversation_message, viewGroup, false);
                viewHolder = new MessageConversationReceiveViewHolder(v);
                break;
            default:
                v = inflater.inflate(android.R.layout.simple_list_item_1, viewGroup, false);
                viewHolder = new RecyclerViewSimpleTextViewHolder(v);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Switches on the holder's stored view type rather than recomputing it, so each cast below
        // matches the class built in onCreateViewHolder for that code.
        switch (viewHolder.getItemViewType()) {
            case SEND:
                MessageConversationSendViewHolder vhSend = (MessageConversationSendViewHolder) viewHolder;
                configureSendViewHolder(vhSend, position);
                break;
            case RECEIVE:
                MessageConversationReceiveViewHolder vhReceive = (MessageConversationReceiveViewHolder) viewHolder;
                configureReceiveViewHolder(vhReceive, position);
                break;
            default:
                RecyclerViewSimpleTextViewHolder vh = (RecyclerViewSimpleTextViewHolder) viewHolder;
                configureDefaultViewHolder(vh, position);
                break;
        }
    }

    private void configureSendViewHolder(final MessageConversationSendViewHolder vh, int position) {
        MessageConversationSendModel model = (MessageConversationSendModel) items.get(position);
        if (model != null) {
            vh.textTextView.setText(model.getMessage());
            vh.setTime(model.isMillis(), model.getTimeAgo());

            // The comparison ignores case, so "READ" and "read" both take the read branch; any
            // other status, including an empty one, is shown as delivered. getStatus must not
            // return null, because equalsIgnoreCase is called on it.
            if (model.getStatus().equalsIgnoreCase("restricted")) {
                // Restricted hides the read tick and shows the lock button, and the click
                // listeners below test for exactly that lock visibility.
                vh.image_read.setVisibility(View.GONE);
                vh.text_read.setText(mContext.getString(R.string.read) + "?\u00b7 ");
                vh.image_button_lock.setVisibility(View.VISIBLE);
            } else if (model.getStatus().equalsIgnoreCase("read")) {
                vh.image_read.setVisibility(View.VISIBLE);
                // Read and delivered differ only in the tint applied to the same tick image and in
                // the label string.
                CommonUtility.setDrawableColorFilter("#b31f24", vh.image_read);
                vh.text_read.setText(mContext.getString(R.string.read) + " · ");
                vh.image_button_lock.setVisibility(View.GONE);
            } else {
                vh.image_read.setVisibility(View.VISIBLE);
                CommonUtility.setDrawableColorFilter("#767676", vh.image_read);
                vh.text_read.setText(mContext.getString(R.string.delivered) + " · ");
                vh.image_button_lock.setVisibility(View.GONE);
            }

            // Listeners are set again on every bind, and each call replaces the previous one, so a
            // recycled holder never keeps a listener from an earlier row. The label checks the
            // lock's visibility at click time, so it redirects only while the row is restricted.
            vh.text_read.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vh.getImage_button_lock().getVisibility() == View.VISIBLE) {
                        vh.redirectToPremiumUpgrade();
                    }
                }
            });

            // The lock button redirects unconditionally, but it can only be clicked while visible,
            // which happens only in the restricted branch.
            vh.getImage_button_lock().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vh.redirectToPremiumUpgrade();
                }
            });

        }
    }

    private void configureReceiveViewHolder(final MessageConversationReceiveViewHolder vh, int position) {
        MessageConversationReceiveModel model = (MessageConversationReceiveModel) items.get(position);
        if (model != null) {
            vh.textTextView.setText(model.getMessage());
            vh.textTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares the displayed text, not the model, and ignores case. Only a message
                    // reading exactly "upgrade to read" acts as an upgrade link; clicks on any
                    // other received message do nothing.
                    if (vh.textTextView.getText().toString().equalsIgnoreCase("upgrade to read")) {
                        vh.redirectToPremiumUpgrade();
                    }
                }
            });

            vh.setTime(model.isMillis(), model.getTimeAgo());
        }
    }

    private void configureDefaultViewHolder(RecyclerViewSimpleTextViewHolder vh, int position) {
        // Reached only for view type -1; the cast throws ClassCastException unless the entry is a
        // CharSequence such as a String.
        vh.getLabel().setText((CharSequence) items.get(position));
    }
}
