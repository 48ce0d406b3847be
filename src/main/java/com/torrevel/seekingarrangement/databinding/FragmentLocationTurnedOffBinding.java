/*
 * Gives typed access to the views of the fragment_location_turned_off layout, so callers skip
 * their own findViewById calls. Both inflate overloads end in bind. bind looks up each of the six
 * required children by id in a fixed order and builds the instance only when every lookup
 * succeeds. If a child is missing, it throws an exception naming the first id that failed. The
 * inflated root is kept private and returned through getRoot as a CardView.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class FragmentLocationTurnedOffBinding implements ViewBinding {
    public final MaterialButton buttonAllowLocation;
    public final ImageView imageView3;
    /**
     * Private so callers reach the root only through getRoot. It is the same view that bind
     * received, cast to CardView.
     */
    private final CardView rootView;
    public final TextView textView10;
    public final TextView textView9;
    public final ConstraintLayout toplay;
    public final ConstraintLayout viewOfCardBottom;

    private FragmentLocationTurnedOffBinding(CardView cardView, MaterialButton materialButton, ImageView imageView, TextView textView, TextView textView2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2) {
        this.rootView = cardView;
        this.buttonAllowLocation = materialButton;
        this.imageView3 = imageView;
        this.textView10 = textView;
        this.textView9 = textView2;
        this.toplay = constraintLayout;
        this.viewOfCardBottom = constraintLayout2;
    }

    /**
     * Narrows the interface's View return type to CardView, so callers can use card methods
     * without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the result is detached and gets no layout params from a
     * parent.
     */
    public static FragmentLocationTurnedOffBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the view itself when the flag is true.
     * Passing the parent still lets it supply layout params. If the flag is true, viewGroup must
     * be non-null, because addView is called on it.
     */
    public static FragmentLocationTurnedOffBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_location_turned_off, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentLocationTurnedOffBinding bind(View view) {
        // i always holds the id of the lookup being tried, so a failure reports that id. For
        // example, if the button is found but imageView3 is not, i is R.id.imageView3 when control
        // reaches the throw.
        int i = R.id.button_allow_location;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_allow_location);
        if (materialButton != null) {
            i = R.id.imageView3;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView3);
            if (imageView != null) {
                i = R.id.textView10;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView10);
                if (textView != null) {
                    i = R.id.textView9;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textView9);
                    if (textView2 != null) {
                        i = R.id.toplay;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toplay);
                        if (constraintLayout != null) {
                            i = R.id.view_of_card_bottom;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.view_of_card_bottom);
                            if (constraintLayout2 != null) {
                                // The cast to CardView runs only after every child lookup has
                                // succeeded. If the layout's root is some other type, this line
                                // throws ClassCastException instead of the NullPointerException
                                // below.
                                return new FragmentLocationTurnedOffBinding((CardView) view, materialButton, imageView, textView, textView2, constraintLayout, constraintLayout2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the stored id into
        // its package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
