/*
 * Holds the views of a sent message bubble: text, date, read label, read icon and a lock button.
 * setTime formats the date the same way as the received bubble. redirectToPremiumUpgrade reads the
 * account type and a profile flag from SAPreferences and profile completeness from the cache
 * manager. Based on these, it either shows an alert or opens the upgrade screen.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.activities.UpgradePremiumActivity;

public class MessageConversationSendViewHolder extends RecyclerView.ViewHolder {

    public TextView textTextView, dateTextView;
    Context mContext;
    public TextView text_read;
    public ImageView image_read;
    public ImageButton image_button_lock;

    public MessageConversationSendViewHolder(View itemView) {
        super(itemView);
        textTextView = (TextView)itemView.findViewById(R.id.text_text);
        dateTextView = (TextView)itemView.findViewById(R.id.text_date);
        text_read = (TextView)itemView.findViewById(R.id.text_read);
        image_read = (ImageView)itemView.findViewById(R.id.image_read);
        image_button_lock=(ImageButton)itemView.findViewById(R.id.image_button_lock);

        mContext=itemView.getContext();
    }

    public ImageButton getImage_button_lock() {
        return image_button_lock;
    }

    public void setImage_button_lock(ImageButton image_button_lock) {
        this.image_button_lock = image_button_lock;
    }

    public void redirectToPremiumUpgrade(){
        // Exceptions are swallowed, so a failure leaves the user on the current screen with no
        // message.
        try{
            String accountType= SAPreferences.readString(mContext, "account_type");
            boolean isComplete= ModelManager.getInstance().getCacheManager().isCompleteProfile();
            String profile_filled_all_less_public_photo= SAPreferences.readString(mContext, "profile_filled_all_less_public_photo");
            // The alert appears only when all three conditions hold: the account type equals
            // Constants.ATTRACTIVE_TYPE (ignoring case), the profile is incomplete, and the stored
            // flag is "0". For example, a complete profile always goes to the upgrade screen.
            if(accountType.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE)&&!isComplete&&profile_filled_all_less_public_photo.equalsIgnoreCase("0")){
                com.torrevel.seekingarrangement.utils.CommonUtility.showalert(mContext, mContext.getString(R.string.upgrade), mContext.getString(R.string.sb_before_upgrademessage));
            }else{
                Intent mIntent=new Intent(mContext, UpgradePremiumActivity.class);
                mContext.startActivity(mIntent);
            }

        }catch (Exception e){

        }

    }

    /**
     * When isMilis is true, time must be numeric; a parse failure propagates to the caller.
     */
    public void setTime(boolean isMilis,String time){
        if(!isMilis)
            dateTextView.setText(CommonUtility.time(mContext,time));
        else
            dateTextView.setText(CommonUtility.timemillis(mContext, Long.parseLong(time)));
    }

}
