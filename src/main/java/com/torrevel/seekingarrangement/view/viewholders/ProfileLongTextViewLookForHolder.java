/*
 * Binds a profile's long "looking for" text row and toggles it between a short and a long version
 * of the text. The expanded state lives in the shared cache manager, not in the holder. The
 * constructor, the expand button's click handler and setVisibility all read that same flag, so
 * every holder of this type follows it. Callers set the texts with setShortText and setLongText,
 * then call setVisibility with a length. That length decides whether the toggle and the fade
 * shadow are shown at all.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;

public class ProfileLongTextViewLookForHolder extends RecyclerView.ViewHolder {

    private TextView textView;
    private ImageButton buttonExpand;

    /**
     * Flipped on each click together with the cached flag, but the click branch decides from the
     * cached flag, not from this field.
     */
    private Boolean isExpand = false;

    private String shortText;
    private String longText;
    private ImageView imageShadow;

    public ProfileLongTextViewLookForHolder(View v) {
        super(v);

        textView = (TextView) v.findViewById(R.id.text_long);
        buttonExpand = (ImageButton) v.findViewById(R.id.image_button_expand);
        imageShadow = (ImageView) v.findViewById(R.id.image_shadow);
        try {

            // Rotation 180 turns the arrow over for the expanded state. Rotation 360 is a full
            // turn, so the collapsed arrow looks the same as an unrotated one.
            if (ModelManager.getInstance().getCacheManager().isExpandManageMemberProfileLookFor()) {
                textView.setText(longText);
                imageShadow.setVisibility(View.INVISIBLE);
                buttonExpand.setRotation(180);
            } else {
                textView.setText(shortText);
                imageShadow.setVisibility(View.VISIBLE);
                buttonExpand.setRotation(360);
            }
        } catch (Exception e) {
        }

        try {

            buttonExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text, shadow and arrow follow the new state. Collapsing shows shortText
                    // with the shadow over its end; expanding shows longText and hides the shadow.
                    if (ModelManager.getInstance().getCacheManager().isExpandManageMemberProfileLookFor()) {
                        ModelManager.getInstance().getCacheManager().setExpandManageMemberProfileLookFor(false);
                        textView.setText(shortText);
                        imageShadow.setVisibility(View.VISIBLE);
                        buttonExpand.setRotation(360);
                    } else {
                        ModelManager.getInstance().getCacheManager().setExpandManageMemberProfileLookFor(true);
                        textView.setText(longText);
                        imageShadow.setVisibility(View.INVISIBLE);
                        buttonExpand.setRotation(180);

                    }
                    isExpand = !isExpand;
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * A length of 300 makes the button and shadow visible; a length of 100 makes both GONE. When
     * the cached flag says expanded, the long text is shown and the shadow is then made INVISIBLE,
     * overriding either choice. In the collapsed state the text is left as it was.
     */
    public void setVisibility(int linecount) {

        try {


            // The expand control is only shown for long texts
            if (linecount > 220) {
                buttonExpand.setVisibility(View.VISIBLE);
                imageShadow.setVisibility(View.VISIBLE);

            } else {
                buttonExpand.setVisibility(View.GONE);
                imageShadow.setVisibility(View.GONE);
            }
            if (ModelManager.getInstance().getCacheManager().isExpandManageMemberProfileLookFor()) {
                textView.setText(longText);
                imageShadow.setVisibility(View.INVISIBLE);
                buttonExpand.setRotation(180);
            }

        } catch (Exception e) {

        }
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
