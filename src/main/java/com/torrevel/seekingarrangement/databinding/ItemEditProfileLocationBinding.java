/*
 * Inflates the item_edit_profile_location layout and wraps its views in one object whose final
 * fields give typed, non-null access to the root and 27 child views, grouped by name into primary,
 * secondary and other location rows. The usual path is inflate, which hands the new root to bind;
 * bind resolves each child by ID and passes them all to the private constructor. bind can also be
 * called alone on a view that was inflated elsewhere. Every reference is set once at construction,
 * so a binding stays tied to one view tree and must be rebuilt if that tree is replaced.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.torrevel.seekingarrangement.R;

/**
 * Instances come only from bind, because the constructor is private; callers read the public
 * fields directly instead of calling findViewById on the tree.
 */
public final class ItemEditProfileLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field holds the view found under the ID of the same name, so renaming an ID in the layout
   * makes bind fail until the lookup matches it.
   */
  @NonNull
  public final AutoCompleteTextView etOtherLocation;

  @NonNull
  public final AutoCompleteTextView etPrimaryLabelLocation;

  @NonNull
  public final AutoCompleteTextView etSecondaryLocation;

  /**
   * The progress bars, like every other view here, are only held; nothing in this class sets their
   * visibility or progress.
   */
  @NonNull
  public final ProgressBar fetchOtherLocationProgressBar;

  @NonNull
  public final ProgressBar fetchPrimaryLocationProgressBar;

  @NonNull
  public final ProgressBar fetchSecondaryLocationProgressBar;

  /**
   * ivFetchCurrentLocation and ivPrimaryFetchCurrentLocation are two distinct IDs, each required
   * by bind, so neither one can stand in for the other.
   */
  @NonNull
  public final ImageView ivFetchCurrentLocation;

  @NonNull
  public final ImageView ivOtherLock;

  @NonNull
  public final ImageView ivPrimaryFetchCurrentLocation;

  @NonNull
  public final ImageView ivPrimaryLock;

  @NonNull
  public final ImageView ivSecondaryFetchCurrentLocation;

  @NonNull
  public final ImageView ivSecondaryLock;

  @NonNull
  public final LinearLayout lytOtherFetchCurrentLocations;

  @NonNull
  public final ConstraintLayout lytOtherLocation;

  @NonNull
  public final LinearLayout lytOtherLocations;

  /**
   * Not a child lookup: bind fills this with the root view cast to LinearLayout, so lytParent,
   * rootView and getRoot() all refer to one object.
   */
  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final LinearLayout lytPrimaryFetchCurrentLocations;

  @NonNull
  public final ConstraintLayout lytPrimaryLocation;

  @NonNull
  public final LinearLayout lytSecondaryFetchCurrentLocations;

  @NonNull
  public final ConstraintLayout lytSecondaryLocation;

  @NonNull
  public final LinearLayout lytSecondaryLocations;

  @NonNull
  public final MaterialTextView tvOtherLabel;

  @NonNull
  public final MaterialTextView tvPrimaryLabel;

  /**
   * The remove and set-primary text views exist only for the secondary and other rows; the primary
   * row has label, lock and fetch views here but no such actions.
   */
  @NonNull
  public final TextView tvRemoveLocationOtherLocation;

  @NonNull
  public final TextView tvRemoveLocationSecondaryLocation;

  @NonNull
  public final MaterialTextView tvSecondaryLabel;

  @NonNull
  public final TextView tvSetPrimaryOtherLocation;

  @NonNull
  public final TextView tvSetPrimarySecondaryLocation;

  /**
   * Stores each argument as given with no null checks of its own, so the non-null promise of the
   * fields rests on bind having rejected any missing view first.
   */
  private ItemEditProfileLocationBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView etOtherLocation,
      @NonNull AutoCompleteTextView etPrimaryLabelLocation,
      @NonNull AutoCompleteTextView etSecondaryLocation,
      @NonNull ProgressBar fetchOtherLocationProgressBar,
      @NonNull ProgressBar fetchPrimaryLocationProgressBar,
      @NonNull ProgressBar fetchSecondaryLocationProgressBar,
      @NonNull ImageView ivFetchCurrentLocation, @NonNull ImageView ivOtherLock,
      @NonNull ImageView ivPrimaryFetchCurrentLocation, @NonNull ImageView ivPrimaryLock,
      @NonNull ImageView ivSecondaryFetchCurrentLocation, @NonNull ImageView ivSecondaryLock,
      @NonNull LinearLayout lytOtherFetchCurrentLocations,
      @NonNull ConstraintLayout lytOtherLocation, @NonNull LinearLayout lytOtherLocations,
      @NonNull LinearLayout lytParent, @NonNull LinearLayout lytPrimaryFetchCurrentLocations,
      @NonNull ConstraintLayout lytPrimaryLocation,
      @NonNull LinearLayout lytSecondaryFetchCurrentLocations,
      @NonNull ConstraintLayout lytSecondaryLocation,
      @NonNull LinearLayout lytSecondaryLocations, @NonNull MaterialTextView tvOtherLabel,
      @NonNull MaterialTextView tvPrimaryLabel, @NonNull TextView tvRemoveLocationOtherLocation,
      @NonNull TextView tvRemoveLocationSecondaryLocation, @NonNull MaterialTextView tvSecondaryLabel,
      @NonNull TextView tvSetPrimaryOtherLocation, @NonNull TextView tvSetPrimarySecondaryLocation) {
    this.rootView = rootView;
    this.etOtherLocation = etOtherLocation;
    this.etPrimaryLabelLocation = etPrimaryLabelLocation;
    this.etSecondaryLocation = etSecondaryLocation;
    this.fetchOtherLocationProgressBar = fetchOtherLocationProgressBar;
    this.fetchPrimaryLocationProgressBar = fetchPrimaryLocationProgressBar;
    this.fetchSecondaryLocationProgressBar = fetchSecondaryLocationProgressBar;
    this.ivFetchCurrentLocation = ivFetchCurrentLocation;
    this.ivOtherLock = ivOtherLock;
    this.ivPrimaryFetchCurrentLocation = ivPrimaryFetchCurrentLocation;
    this.ivPrimaryLock = ivPrimaryLock;
    this.ivSecondaryFetchCurrentLocation = ivSecondaryFetchCurrentLocation;
    this.ivSecondaryLock = ivSecondaryLock;
    this.lytOtherFetchCurrentLocations = lytOtherFetchCurrentLocations;
    this.lytOtherLocation = lytOtherLocation;
    this.lytOtherLocations = lytOtherLocations;
    this.lytParent = lytParent;
    this.lytPrimaryFetchCurrentLocations = lytPrimaryFetchCurrentLocations;
    this.lytPrimaryLocation = lytPrimaryLocation;
    this.lytSecondaryFetchCurrentLocations = lytSecondaryFetchCurrentLocations;
    this.lytSecondaryLocation = lytSecondaryLocation;
    this.lytSecondaryLocations = lytSecondaryLocations;
    this.tvOtherLabel = tvOtherLabel;
    this.tvPrimaryLabel = tvPrimaryLabel;
    this.tvRemoveLocationOtherLocation = tvRemoveLocationOtherLocation;
    this.tvRemoveLocationSecondaryLocation = tvRemoveLocationSecondaryLocation;
    this.tvSecondaryLabel = tvSecondaryLabel;
    this.tvSetPrimaryOtherLocation = tvSetPrimaryOtherLocation;
    this.tvSetPrimarySecondaryLocation = tvSetPrimarySecondaryLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root instead of a plain View, narrowing the ViewBinding return type
    // so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemEditProfileLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without a parent's layout params and is
    // left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditProfileLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so a given parent only supplies layout params; with false,
    // inflate returns the layout's own root instead of the parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.item_edit_profile_location, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemEditProfileLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below. id always
    // holds the last ID tried, so after a break it names the view that was not found. Example: if
    // the first two lookups resolve but etSecondaryLocation does not, id equals
    // R.id.etSecondaryLocation when the break runs.
    missingId: {
      id = R.id.etOtherLocation;
      // findChildViewById searches only below rootView, so the root cannot satisfy a child ID. A
      // view of another class under that ID fails with ClassCastException at this assignment, not
      // with a null.
      AutoCompleteTextView etOtherLocation = ViewBindings.findChildViewById(rootView, id);
      if (etOtherLocation == null) {
        break missingId;
      }

      id = R.id.etPrimaryLabelLocation;
      AutoCompleteTextView etPrimaryLabelLocation = ViewBindings.findChildViewById(rootView, id);
      if (etPrimaryLabelLocation == null) {
        break missingId;
      }

      id = R.id.etSecondaryLocation;
      AutoCompleteTextView etSecondaryLocation = ViewBindings.findChildViewById(rootView, id);
      if (etSecondaryLocation == null) {
        break missingId;
      }

      id = R.id.fetchOtherLocationProgressBar;
      ProgressBar fetchOtherLocationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fetchOtherLocationProgressBar == null) {
        break missingId;
      }

      id = R.id.fetchPrimaryLocationProgressBar;
      ProgressBar fetchPrimaryLocationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fetchPrimaryLocationProgressBar == null) {
        break missingId;
      }

      id = R.id.fetchSecondaryLocationProgressBar;
      ProgressBar fetchSecondaryLocationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fetchSecondaryLocationProgressBar == null) {
        break missingId;
      }

      id = R.id.ivFetchCurrentLocation;
      ImageView ivFetchCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivFetchCurrentLocation == null) {
        break missingId;
      }

      id = R.id.ivOtherLock;
      ImageView ivOtherLock = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherLock == null) {
        break missingId;
      }

      id = R.id.ivPrimaryFetchCurrentLocation;
      ImageView ivPrimaryFetchCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimaryFetchCurrentLocation == null) {
        break missingId;
      }

      id = R.id.ivPrimaryLock;
      ImageView ivPrimaryLock = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimaryLock == null) {
        break missingId;
      }

      id = R.id.ivSecondaryFetchCurrentLocation;
      ImageView ivSecondaryFetchCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondaryFetchCurrentLocation == null) {
        break missingId;
      }

      id = R.id.ivSecondaryLock;
      ImageView ivSecondaryLock = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondaryLock == null) {
        break missingId;
      }

      id = R.id.lytOtherFetchCurrentLocations;
      LinearLayout lytOtherFetchCurrentLocations = ViewBindings.findChildViewById(rootView, id);
      if (lytOtherFetchCurrentLocations == null) {
        break missingId;
      }

      id = R.id.lytOtherLocation;
      ConstraintLayout lytOtherLocation = ViewBindings.findChildViewById(rootView, id);
      if (lytOtherLocation == null) {
        break missingId;
      }

      id = R.id.lytOtherLocations;
      LinearLayout lytOtherLocations = ViewBindings.findChildViewById(rootView, id);
      if (lytOtherLocations == null) {
        break missingId;
      }

      // The root itself fills the lytParent role, so there is no lookup or null check. A root that
      // is not a LinearLayout throws ClassCastException here, but only once the 15 lookups above
      // have all succeeded.
      LinearLayout lytParent = (LinearLayout) rootView;

      id = R.id.lytPrimaryFetchCurrentLocations;
      LinearLayout lytPrimaryFetchCurrentLocations = ViewBindings.findChildViewById(rootView, id);
      if (lytPrimaryFetchCurrentLocations == null) {
        break missingId;
      }

      id = R.id.lytPrimaryLocation;
      ConstraintLayout lytPrimaryLocation = ViewBindings.findChildViewById(rootView, id);
      if (lytPrimaryLocation == null) {
        break missingId;
      }

      id = R.id.lytSecondaryFetchCurrentLocations;
      LinearLayout lytSecondaryFetchCurrentLocations = ViewBindings.findChildViewById(rootView, id);
      if (lytSecondaryFetchCurrentLocations == null) {
        break missingId;
      }

      id = R.id.lytSecondaryLocation;
      ConstraintLayout lytSecondaryLocation = ViewBindings.findChildViewById(rootView, id);
      if (lytSecondaryLocation == null) {
        break missingId;
      }

      id = R.id.lytSecondaryLocations;
      LinearLayout lytSecondaryLocations = ViewBindings.findChildViewById(rootView, id);
      if (lytSecondaryLocations == null) {
        break missingId;
      }

      id = R.id.tvOtherLabel;
      MaterialTextView tvOtherLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLabel == null) {
        break missingId;
      }

      id = R.id.tvPrimaryLabel;
      MaterialTextView tvPrimaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryLabel == null) {
        break missingId;
      }

      id = R.id.tvRemoveLocationOtherLocation;
      TextView tvRemoveLocationOtherLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveLocationOtherLocation == null) {
        break missingId;
      }

      id = R.id.tvRemoveLocationSecondaryLocation;
      TextView tvRemoveLocationSecondaryLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveLocationSecondaryLocation == null) {
        break missingId;
      }

      id = R.id.tvSecondaryLabel;
      MaterialTextView tvSecondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryLabel == null) {
        break missingId;
      }

      id = R.id.tvSetPrimaryOtherLocation;
      TextView tvSetPrimaryOtherLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPrimaryOtherLocation == null) {
        break missingId;
      }

      id = R.id.tvSetPrimarySecondaryLocation;
      TextView tvSetPrimarySecondaryLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPrimarySecondaryLocation == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded, so every argument is non-null. The root is
      // cast again for rootView, which cannot fail because the same cast already passed for
      // lytParent.
      return new ItemEditProfileLocationBinding((LinearLayout) rootView, etOtherLocation,
          etPrimaryLabelLocation, etSecondaryLocation, fetchOtherLocationProgressBar,
          fetchPrimaryLocationProgressBar, fetchSecondaryLocationProgressBar, ivFetchCurrentLocation,
          ivOtherLock, ivPrimaryFetchCurrentLocation, ivPrimaryLock,
          ivSecondaryFetchCurrentLocation, ivSecondaryLock, lytOtherFetchCurrentLocations,
          lytOtherLocation, lytOtherLocations, lytParent, lytPrimaryFetchCurrentLocations,
          lytPrimaryLocation, lytSecondaryFetchCurrentLocations, lytSecondaryLocation,
          lytSecondaryLocations, tvOtherLabel, tvPrimaryLabel, tvRemoveLocationOtherLocation,
          tvRemoveLocationSecondaryLocation, tvSecondaryLabel, tvSetPrimaryOtherLocation,
          tvSetPrimarySecondaryLocation);
    }
    // getResourceName turns the numeric ID back into its full name, in the form
    // package:id/entryName, so the message identifies the view in the layout instead of giving a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding: it either builds a complete one or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
