/* Stand-in for the old Google Places API for Android (play-services-places), which no registry serves: see Places. */
package com.google.android.gms.location.places;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;

    AutocompletePrediction(String placeId, String primaryText, String secondaryText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The place's name, with the style (if any) over the whole text. */
    public CharSequence getPrimaryText(CharacterStyle style) {
        return styled(primaryText, style);
    }

    public CharSequence getSecondaryText(CharacterStyle style) {
        return styled(secondaryText, style);
    }

    /** Holds no buffer data here, so the prediction is already frozen and stands for its own copy. */
    public AutocompletePrediction freeze() {
        return this;
    }

    public CharSequence getFullText(CharacterStyle style) {
        return styled(secondaryText.isEmpty() ? primaryText : primaryText + ", " + secondaryText, style);
    }

    private static CharSequence styled(String text, CharacterStyle style) {
        if (style == null) return text;
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(style, 0, text.length(), 0);
        return spannable;
    }
}
