/*
 * Holds the text and date views of a received message bubble. setTime formats the date through
 * CommonUtility, from either a millisecond count or another string form. redirectToPremiumUpgrade
 * opens UpgradePremiumActivity from the row's Context.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.view.activities.UpgradePremiumActivity;

public class MessageConversationReceiveViewHolder extends RecyclerView.ViewHolder {

	public TextView textTextView, dateTextView;
    Context mContext;
	public MessageConversationReceiveViewHolder(View itemView) {
		super(itemView);
		textTextView = (TextView)itemView.findViewById(R.id.text_text);
		dateTextView = (TextView)itemView.findViewById(R.id.text_date);
        mContext=itemView.getContext();
	}

	/**
	 * When isMilis is true, time must be a decimal long; otherwise Long.parseLong throws
	 * NumberFormatException, which is not caught here.
	 */
	public void setTime(boolean isMilis, String time){
	    if(!isMilis)
            dateTextView.setText(CommonUtility.time(mContext,time));
        else
            dateTextView.setText(CommonUtility.timemillis(mContext, Long.parseLong(time)));
    }

    public void redirectToPremiumUpgrade(){
        // Any failure while starting the activity is silently ignored.
        try{
                Intent mIntent=new Intent(mContext, UpgradePremiumActivity.class);
                mContext.startActivity(mIntent);

        }catch (Exception e){

        }

    }
}
