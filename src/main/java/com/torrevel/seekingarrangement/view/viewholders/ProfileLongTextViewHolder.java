/*
 * Shows a long text block that switches between a short and a long version, with an expand button
 * and a shadow overlay. The expanded state lives in the cache manager's
 * isExpandManageMemberProfile flag rather than in this holder. Every holder therefore reads and
 * writes the same value, and it survives rebinding. The adapter sets shortText and longText and
 * then calls setVisibility with a count to decide whether the expand controls appear.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;

public class ProfileLongTextViewHolder extends RecyclerView.ViewHolder {

    private TextView textView;
    private ImageButton buttonExpand;
    private ImageView imageShadow;
    /**
     * Flipped on each click, but display decisions read the shared cache flag instead.
     */
    private Boolean isExpand = false;
    private String shortText;
    private String longText;

    public ProfileLongTextViewHolder(View v) {
        super(v);
        textView = (TextView)v.findViewById(R.id.text_long);
        buttonExpand = (ImageButton)v.findViewById(R.id.image_button_expand);
        imageShadow = (ImageView)v.findViewById(R.id.image_shadow);

        // Applies the shared flag when the holder is created. A rotation of 180 marks the expanded
        // arrow and 360 the collapsed one.
        try{
            if(ModelManager.getInstance().getCacheManager().isExpandManageMemberProfile()){
                textView.setText(longText);
                imageShadow.setVisibility(View.INVISIBLE);
                buttonExpand.setRotation(180);
            }else{
                textView.setText(shortText);
                imageShadow.setVisibility(View.VISIBLE);
                buttonExpand.setRotation(360);
            }

        }catch (Exception e){e.printStackTrace();}

        try{
            buttonExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click flips the shared flag first, then swaps the text, shadow and arrow
                    // to match. The shadow is INVISIBLE when expanded and VISIBLE when collapsed.
                    if(ModelManager.getInstance().getCacheManager().isExpandManageMemberProfile()){
                        ModelManager.getInstance().getCacheManager().setExpandManageMemberProfile(false);
                        textView.setText(shortText);
                        imageShadow.setVisibility(View.VISIBLE);
                        buttonExpand.setRotation(360);
                    }else{
                        ModelManager.getInstance().getCacheManager().setExpandManageMemberProfile(true);
                        textView.setText(longText);
                        imageShadow.setVisibility(View.INVISIBLE);
                        buttonExpand.setRotation(180);
                    }
                    isExpand = !isExpand;
                }
            });
        }catch (Exception e){}
    }

    /**
     * The controls show only for a count above 220: 221 shows them, while 220 hides both with
     * GONE. If the shared flag is expanded, the long text is set and the shadow becomes INVISIBLE,
     * overriding the VISIBLE set just before. When collapsed, the text already in the view stays.
     */
    public void setVisibility(int linecount){
        try{
            if(linecount>220){
                buttonExpand.setVisibility(View.VISIBLE);
                imageShadow.setVisibility(View.VISIBLE);
            }else{
                buttonExpand.setVisibility(View.GONE);
                imageShadow.setVisibility(View.GONE);
            }

            if(ModelManager.getInstance().getCacheManager().isExpandManageMemberProfile()){
                textView.setText(longText);
                imageShadow.setVisibility(View.INVISIBLE);
                buttonExpand.setRotation(180);
            }
        }catch (Exception e){}
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public ImageButton getButtonExpand() {
        return buttonExpand;
    }

    public void setButtonExpand(ImageButton buttonExpand) {
        this.buttonExpand = buttonExpand;
    }

    public Boolean getExpand() {
        return isExpand;
    }

    public void setExpand(Boolean expand) {
        isExpand = expand;
    }

    public String getShortText() {
        return shortText;
    }

    public void setShortText(String shortText) {
        this.shortText = shortText;
    }

    public String getLongText() {
        return longText;
    }

    public void setLongText(String longText) {
        this.longText = longText;
    }
}
