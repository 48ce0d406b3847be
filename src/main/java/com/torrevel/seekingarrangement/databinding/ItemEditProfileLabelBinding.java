/*
 * Wraps an edit-profile label row: a ConstraintLayout root holding a text label and value, a
 * flexbox container and a plain view. The static inflate methods create the row and delegate to
 * bind. bind looks up the six children by id, in declaration order, and builds the binding only if
 * all are present; otherwise it throws naming the first missing id. The fields are final and set
 * once, so a binding always reflects the view tree it was built from.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.torrevel.seekingarrangement.R;

public final class ItemEditProfileLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final RelativeLayout layLookingFlex;

  @NonNull
  public final LinearLayout lytAttribute;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  /**
   * Typed as plain View, so any view type in the layout satisfies the lookup. Callers needing a
   * subclass must cast it themselves.
   */
  @NonNull
  public final View view;

  private ItemEditProfileLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexbox, @NonNull RelativeLayout layLookingFlex,
      @NonNull LinearLayout lytAttribute, @NonNull TextView tvLabel, @NonNull TextView tvValue,
      @NonNull View view) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.layLookingFlex = layLookingFlex;
    this.lytAttribute = lytAttribute;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditProfileLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditProfileLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, because attachToRoot is false. This keeps root
    // as the inflated row, which bind requires.
    View root = inflater.inflate(R.layout.item_edit_profile_label, parent, false);
    if (attachToParent) {
      // Attaching here needs a non-null parent; with a null parent and attachToParent true,
      // addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditProfileLabelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The block exits early on the first null lookup. id is reassigned before every search, so
    // after a break it identifies exactly the view that was missing; for example, if only tvValue
    // is absent, the message names tvValue.
    missingId: {
      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.layLookingFlex;
      RelativeLayout layLookingFlex = ViewBindings.findChildViewById(rootView, id);
      if (layLookingFlex == null) {
        break missingId;
      }

      id = R.id.lytAttribute;
      LinearLayout lytAttribute = ViewBindings.findChildViewById(rootView, id);
      if (lytAttribute == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The id is named view; this is the final required lookup before construction.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException for any other root type, after
      // the six lookups have already passed.
      return new ItemEditProfileLabelBinding((ConstraintLayout) rootView, flexbox, layLookingFlex,
          lytAttribute, tvLabel, tvValue, view);
    }
    // Maps the int id to its resource name so the NullPointerException message reads as the
    // layout's id text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
