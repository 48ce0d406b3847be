package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

@SuppressWarnings("ALL")
public final class UgcAgreementBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as a NestedScrollView, so callers can use its scrolling methods
   * without a cast.
   */
  private final NestedScrollView rootView;

  public final MaterialButton buttonCont;

  public final RelativeLayout cvList;

  public final LinearLayout layAgree;

  /**
   * Not the ViewGroup passed to inflate. This is the NestedScrollView root of this layout, the
   * same object as rootView.
   */
  public final NestedScrollView parent;

  public final SwitchCompat swAgree;

  public final TextView tvBottom;

  public final TextView tvDOne;

  public final TextView tvOr;

  public final TextView tvThanku;

  public final TextView tvTop;

  private UgcAgreementBinding(NestedScrollView rootView, MaterialButton buttonCont,
      RelativeLayout cvList, LinearLayout layAgree, NestedScrollView parent,
      SwitchCompat swAgree, TextView tvBottom, TextView tvDOne, TextView tvOr, TextView tvThanku,
      TextView tvTop) {
    this.rootView = rootView;
    this.buttonCont = buttonCont;
    this.cvList = cvList;
    this.layAgree = layAgree;
    this.parent = parent;
    this.swAgree = swAgree;
    this.tvBottom = tvBottom;
    this.tvDOne = tvDOne;
    this.tvOr = tvOr;
    this.tvThanku = tvThanku;
    this.tvTop = tvTop;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static UgcAgreementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UgcAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand below so that
    // bind receives this layout's root. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ugc_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UgcAgreementBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // The order of these lookups decides which view is named when several are absent. With both
      // cv_list and tv_top missing, only cv_list is reported.
      id = R.id.button_cont;
      MaterialButton buttonCont = ViewBindings.findChildViewById(rootView, id);
      if (buttonCont == null) {
        break missingId;
      }

      id = R.id.cv_list;
      RelativeLayout cvList = ViewBindings.findChildViewById(rootView, id);
      if (cvList == null) {
        break missingId;
      }

      id = R.id.lay_agree;
      LinearLayout layAgree = ViewBindings.findChildViewById(rootView, id);
      if (layAgree == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it never triggers the missing-view error. A root that is
      // not a NestedScrollView throws ClassCastException instead.
      NestedScrollView parent = (NestedScrollView) rootView;

      id = R.id.sw_agree;
      // The lookup result is cast to SwitchCompat. A view with this id of another class throws
      // ClassCastException rather than being treated as missing.
      SwitchCompat swAgree = ViewBindings.findChildViewById(rootView, id);
      if (swAgree == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_d_one;
      TextView tvDOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDOne == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_thanku;
      TextView tvThanku = ViewBindings.findChildViewById(rootView, id);
      if (tvThanku == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new UgcAgreementBinding((NestedScrollView) rootView, buttonCont, cvList, layAgree,
          parent, swAgree, tvBottom, tvDOne, tvOr, tvThanku, tvTop);
    }
    // Reached only by a break. id is the first id whose lookup came back null, and it is turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
