package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

@SuppressWarnings("ALL")
public final class UpdatedTagSelectionNewBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as a CardView; nvParent holds the same object.
   */
  private final CardView rootView;

  public final MaterialButton btContinue;

  /**
   * bind only locates this RecyclerView; its adapter and layout manager are not set anywhere in
   * this class.
   */
  public final RecyclerView hashtags5;

  public final RelativeLayout layAttributes;

  public final RelativeLayout layClose;

  public final RelativeLayout layoutChooseOne;

  public final RelativeLayout layoutHeader;

  /**
   * Set by casting the root rather than by a lookup, so it is never the view reported missing.
   */
  public final CardView nvParent;

  public final ImageView tpClose;

  public final TextView tvDesc;

  public final TextView tvGetstarted;

  private UpdatedTagSelectionNewBinding(CardView rootView, MaterialButton btContinue,
      RecyclerView hashtags5, RelativeLayout layAttributes, RelativeLayout layClose,
      RelativeLayout layoutChooseOne, RelativeLayout layoutHeader, CardView nvParent,
      ImageView tpClose, TextView tvDesc, TextView tvGetstarted) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.hashtags5 = hashtags5;
    this.layAttributes = layAttributes;
    this.layClose = layClose;
    this.layoutChooseOne = layoutChooseOne;
    this.layoutHeader = layoutHeader;
    this.nvParent = nvParent;
    this.tpClose = tpClose;
    this.tvDesc = tvDesc;
    this.tvGetstarted = tvGetstarted;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static UpdatedTagSelectionNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UpdatedTagSelectionNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand so that bind gets
    // the card's own root. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.updated_tag_selection_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UpdatedTagSelectionNewBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // The first null lookup ends the block. If both lay_close and tv_desc were absent, only
      // lay_close would be named, because tv_desc is never reached.
      id = R.id.bt_continue;
      MaterialButton btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.hashtags5;
      RecyclerView hashtags5 = ViewBindings.findChildViewById(rootView, id);
      if (hashtags5 == null) {
        break missingId;
      }

      id = R.id.lay_attributes;
      RelativeLayout layAttributes = ViewBindings.findChildViewById(rootView, id);
      if (layAttributes == null) {
        break missingId;
      }

      id = R.id.lay_close;
      RelativeLayout layClose = ViewBindings.findChildViewById(rootView, id);
      if (layClose == null) {
        break missingId;
      }

      id = R.id.layout_choose_one;
      RelativeLayout layoutChooseOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseOne == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here rather than the missing-view
      // error.
      CardView nvParent = (CardView) rootView;

      id = R.id.tp_close;
      // The lookup result is cast to ImageView. A view with this id of another class throws
      // ClassCastException instead of being reported missing.
      ImageView tpClose = ViewBindings.findChildViewById(rootView, id);
      if (tpClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_getstarted;
      TextView tvGetstarted = ViewBindings.findChildViewById(rootView, id);
      if (tvGetstarted == null) {
        break missingId;
      }

      // rootView and nvParent are passed as the same object, so getRoot and the nvParent field
      // return one view.
      return new UpdatedTagSelectionNewBinding((CardView) rootView, btContinue, hashtags5,
          layAttributes, layClose, layoutChooseOne, layoutHeader, nvParent, tpClose, tvDesc,
          tvGetstarted);
    }
    // id still holds the id of the first failed lookup, which getResourceName expands to its full
    // package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
