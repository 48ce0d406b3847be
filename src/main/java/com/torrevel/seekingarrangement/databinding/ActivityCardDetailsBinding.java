/*
 * Binds the card details layout to twenty typed child views under a LinearLayout root: eight
 * EditText inputs, a tip icon, the country AutoCompleteTextView, nine error TextViews and the
 * default-card CheckBox. Both inflate overloads inflate the view without attaching it, add it to
 * the parent if asked, then pass it to bind. bind looks up the ids in the same order as the fields
 * are declared. A single missing id stops the whole binding with a NullPointerException, so any
 * layout used with this class must contain all twenty ids.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

/**
 * Typed handles for activity_card_details, the new-card form of the card checkout: the card and billing fields, each with its error line, and the billing country picker.
 */
public final class ActivityCardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etFname through etPostal are the eight EditText inputs. They appear here in the same order
   * bind looks them up.
   */
  @NonNull
  public final EditText etFname;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etExpiry;

  @NonNull
  public final EditText etCvv;

  @NonNull
  public final EditText etAddresslineone;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etPostal;

  @NonNull
  public final ImageView ivTip;

  /**
   * The country picker is an AutoCompleteTextView, so callers read and set its value as text, the
   * same way as the EditTexts.
   */
  @NonNull
  public final AutoCompleteTextView spCountries;

  /**
   * Nine error lines: tvErrorFirstname through tvErrorPostal pair one to one, in order, with the
   * eight EditTexts, with tvErrorAddress matching etAddresslineone. tvErrorCountry pairs with
   * spCountries.
   */
  @NonNull
  public final TextView tvErrorFirstname;

  @NonNull
  public final TextView tvErrorCardnumber;

  @NonNull
  public final TextView tvErrorExpiry;

  @NonNull
  public final TextView tvErrorCvv;

  @NonNull
  public final TextView tvErrorAddress;

  @NonNull
  public final TextView tvErrorCity;

  @NonNull
  public final TextView tvErrorState;

  @NonNull
  public final TextView tvErrorPostal;

  @NonNull
  public final TextView tvErrorCountry;

  /** "Make this my default card": hidden unless a screen shows it. */
  @NonNull
  public final CheckBox setAsDefaultCheckBox;

  /**
   * Takes only views that bind has already found. The constructor is private, so bind, directly or
   * through inflate, is the only way to get an instance.
   */
  private ActivityCardDetailsBinding(@NonNull LinearLayout rootView, @NonNull EditText etFname, @NonNull EditText etCardNumber, @NonNull EditText etExpiry, @NonNull EditText etCvv, @NonNull EditText etAddresslineone, @NonNull EditText etCity, @NonNull EditText etState, @NonNull EditText etPostal, @NonNull ImageView ivTip, @NonNull AutoCompleteTextView spCountries, @NonNull TextView tvErrorFirstname, @NonNull TextView tvErrorCardnumber, @NonNull TextView tvErrorExpiry, @NonNull TextView tvErrorCvv, @NonNull TextView tvErrorAddress, @NonNull TextView tvErrorCity, @NonNull TextView tvErrorState, @NonNull TextView tvErrorPostal, @NonNull TextView tvErrorCountry, @NonNull CheckBox setAsDefaultCheckBox) {
    this.rootView = rootView;
    this.etFname = etFname;
    this.etCardNumber = etCardNumber;
    this.etExpiry = etExpiry;
    this.etCvv = etCvv;
    this.etAddresslineone = etAddresslineone;
    this.etCity = etCity;
    this.etState = etState;
    this.etPostal = etPostal;
    this.ivTip = ivTip;
    this.spCountries = spCountries;
    this.tvErrorFirstname = tvErrorFirstname;
    this.tvErrorCardnumber = tvErrorCardnumber;
    this.tvErrorExpiry = tvErrorExpiry;
    this.tvErrorCvv = tvErrorCvv;
    this.tvErrorAddress = tvErrorAddress;
    this.tvErrorCity = tvErrorCity;
    this.tvErrorState = tvErrorState;
    this.tvErrorPostal = tvErrorPostal;
    this.tvErrorCountry = tvErrorCountry;
    this.setAsDefaultCheckBox = setAsDefaultCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent's type supply the root's layout
    // params without adding the view. The view is added by hand only when attachToParent is true,
    // and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every break skips the return with id set to the lookup that failed. The message therefore
    // names the first missing view in lookup order, and views already found are dropped.
    missingId: {
      id = R.id.et_fname;
      EditText etFname = ViewBindings.findChildViewById(rootView, id);
      if (etFname == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_expiry;
      EditText etExpiry = ViewBindings.findChildViewById(rootView, id);
      if (etExpiry == null) {
        break missingId;
      }

      id = R.id.et_cvv;
      EditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.et_addresslineone;
      EditText etAddresslineone = ViewBindings.findChildViewById(rootView, id);
      if (etAddresslineone == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_state;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_postal;
      EditText etPostal = ViewBindings.findChildViewById(rootView, id);
      if (etPostal == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.sp_countries;
      AutoCompleteTextView spCountries = ViewBindings.findChildViewById(rootView, id);
      if (spCountries == null) {
        break missingId;
      }

      id = R.id.tv_error_firstname;
      TextView tvErrorFirstname = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorFirstname == null) {
        break missingId;
      }

      id = R.id.tv_error_cardnumber;
      TextView tvErrorCardnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCardnumber == null) {
        break missingId;
      }

      id = R.id.tv_error_expiry;
      TextView tvErrorExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorExpiry == null) {
        break missingId;
      }

      id = R.id.tv_error_cvv;
      TextView tvErrorCvv = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCvv == null) {
        break missingId;
      }

      id = R.id.tv_error_address;
      TextView tvErrorAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorAddress == null) {
        break missingId;
      }

      id = R.id.tv_error_city;
      TextView tvErrorCity = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCity == null) {
        break missingId;
      }

      id = R.id.tv_error_state;
      TextView tvErrorState = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorState == null) {
        break missingId;
      }

      id = R.id.tv_error_postal;
      TextView tvErrorPostal = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPostal == null) {
        break missingId;
      }

      id = R.id.tv_error_country;
      TextView tvErrorCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCountry == null) {
        break missingId;
      }

      // A layout that leaves out this checkbox fails here, with the message naming
      // setAsDefaultCheckBox, even when the other nineteen views were found.
      id = R.id.setAsDefaultCheckBox;
      CheckBox setAsDefaultCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (setAsDefaultCheckBox == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout, even
      // after all twenty lookups have passed.
      return new ActivityCardDetailsBinding((LinearLayout) rootView, etFname, etCardNumber, etExpiry, etCvv, etAddresslineone, etCity, etState, etPostal, ivTip, spCountries, tvErrorFirstname, tvErrorCardnumber, tvErrorExpiry, tvErrorCvv, tvErrorAddress, tvErrorCity, tvErrorState, tvErrorPostal, tvErrorCountry, setAsDefaultCheckBox);
    }
    // getResourceName returns the package:id/entry form. For example, if et_fname, et_card_number
    // and et_expiry are found but the next lookup fails, the message ends in package:id/et_cvv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
