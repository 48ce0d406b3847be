/*
 * Binds the welcome layout to typed fields: a continue button, a header, a row container, three
 * image-and-text pairs numbered 0 to 2, and two text views. The inflate overloads create the tree
 * and always finish in bind. bind looks up the children in a fixed order and throws
 * NullPointerException naming the first id not found; otherwise it builds the instance through the
 * private constructor. The root is held twice, as rootView for getRoot and as the public parent
 * field.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class WelcomeToSeekingFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btContinue;

  @NonNull
  public final RelativeLayout layoutHeader;

  /**
   * The layout root itself, taken by a cast in bind instead of a lookup.
   */
  @NonNull
  public final RelativeLayout parent;

  /**
   * Container of the numbered rows; the row image and text fields are looked up from the root, not
   * from this view.
   */
  @NonNull
  public final LinearLayoutCompat romanticRow;

  @NonNull
  public final ImageView row0Image;

  @NonNull
  public final TextView row0Text;

  @NonNull
  public final ImageView row1Image;

  @NonNull
  public final TextView row1Text;

  @NonNull
  public final ImageView row2Image;

  @NonNull
  public final TextView row2Text;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGetstarted;

  private WelcomeToSeekingFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btContinue, @NonNull RelativeLayout layoutHeader,
      @NonNull RelativeLayout parent, @NonNull LinearLayoutCompat romanticRow,
      @NonNull ImageView row0Image, @NonNull TextView row0Text, @NonNull ImageView row1Image,
      @NonNull TextView row1Text, @NonNull ImageView row2Image, @NonNull TextView row2Text,
      @NonNull TextView tvDesc, @NonNull TextView tvGetstarted) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.layoutHeader = layoutHeader;
    this.parent = parent;
    this.romanticRow = romanticRow;
    this.row0Image = row0Image;
    this.row0Text = row0Text;
    this.row1Image = row1Image;
    this.row1Text = row1Text;
    this.row2Image = row2Image;
    this.row2Text = row2Text;
    this.tvDesc = tvDesc;
    this.tvGetstarted = tvGetstarted;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeToSeekingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeToSeekingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so bind always receives
    // the layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.welcome_to_seeking_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeToSeekingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id is set before each search, so a break leaves it naming the missing view. If row1Text
    // is absent, for example, the row0Image and row0Text lookups have already passed and the
    // message names row1Text.
    missingId: {
      id = R.id.bt_continue;
      MaterialButton btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // Cast instead of searched, because the lookup helper only matches descendants. It comes
      // after the header check, so a missing header is reported before a wrong root type.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.romanticRow;
      LinearLayoutCompat romanticRow = ViewBindings.findChildViewById(rootView, id);
      if (romanticRow == null) {
        break missingId;
      }

      id = R.id.row0Image;
      ImageView row0Image = ViewBindings.findChildViewById(rootView, id);
      if (row0Image == null) {
        break missingId;
      }

      id = R.id.row0Text;
      TextView row0Text = ViewBindings.findChildViewById(rootView, id);
      if (row0Text == null) {
        break missingId;
      }

      id = R.id.row1Image;
      ImageView row1Image = ViewBindings.findChildViewById(rootView, id);
      if (row1Image == null) {
        break missingId;
      }

      id = R.id.row1Text;
      TextView row1Text = ViewBindings.findChildViewById(rootView, id);
      if (row1Text == null) {
        break missingId;
      }

      id = R.id.row2Image;
      ImageView row2Image = ViewBindings.findChildViewById(rootView, id);
      if (row2Image == null) {
        break missingId;
      }

      id = R.id.row2Text;
      TextView row2Text = ViewBindings.findChildViewById(rootView, id);
      if (row2Text == null) {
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

      // Every local here is non-null, because each failed lookup broke out of the block before
      // this point.
      return new WelcomeToSeekingFragmentBinding((RelativeLayout) rootView, btContinue,
          layoutHeader, parent, romanticRow, row0Image, row0Text, row1Image, row1Text, row2Image,
          row2Text, tvDesc, tvGetstarted);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
