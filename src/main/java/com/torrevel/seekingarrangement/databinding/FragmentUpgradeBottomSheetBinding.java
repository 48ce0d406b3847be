/*
 * Maps the fragment_upgrade_bottom_sheet layout onto nine typed, non-null view fields under a
 * NestedScrollView root. inflate builds the tree and delegates to bind. bind finds each child by
 * id in a fixed order and either returns a complete binding or throws, naming the first absent id.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.torrevel.seekingarrangement.R;

/**
 * Created only through bind. Its public fields are final, so they keep pointing at the views
 * present at bind time.
 */
public final class FragmentUpgradeBottomSheetBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot. Unlike the children, it is never looked up by id.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView benefitsRecyclerview;

  @NonNull
  public final TextView benefitsTitle;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final MaterialTextView bottomSheetTitle;

  @NonNull
  public final LinearLayout ivClose;

  @NonNull
  public final ImageView ivUpgradeMessage;

  @NonNull
  public final LinearLayout lytRecyclerView;

  @NonNull
  public final TextView notNow;

  @NonNull
  public final MaterialButton upgradeButton;

  /**
   * Only assigns fields. bind has rejected every null before calling it.
   */
  private FragmentUpgradeBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView benefitsRecyclerview, @NonNull TextView benefitsTitle,
      @NonNull TextView bottomSheetSubtitle, @NonNull MaterialTextView bottomSheetTitle,
      @NonNull LinearLayout ivClose, @NonNull ImageView ivUpgradeMessage,
      @NonNull LinearLayout lytRecyclerView, @NonNull TextView notNow,
      @NonNull MaterialButton upgradeButton) {
    this.rootView = rootView;
    this.benefitsRecyclerview = benefitsRecyclerview;
    this.benefitsTitle = benefitsTitle;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.ivClose = ivClose;
    this.ivUpgradeMessage = ivUpgradeMessage;
    this.lytRecyclerView = lytRecyclerView;
    this.notNow = notNow;
    this.upgradeButton = upgradeButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent without attachment, so the root gets no container layout params.
   */
  @NonNull
  public static FragmentUpgradeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches on its own here. The return value is therefore the layout root,
   * which bind needs. Attachment is done afterwards only on request.
   */
  @NonNull
  public static FragmentUpgradeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upgrade_bottom_sheet, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under an expected id but of a different class throws ClassCastException when
   * assigned, rather than the missing-view error.
   */
  @NonNull
  public static FragmentUpgradeBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so on any break it holds the id that failed. Example:
    // with ivClose present but lytRecyclerView absent, the message names lytRecyclerView.
    missingId: {
      id = R.id.benefits_recyclerview;
      RecyclerView benefitsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (benefitsRecyclerview == null) {
        break missingId;
      }

      id = R.id.benefits_title;
      TextView benefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitsTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_subtitle;
      TextView bottomSheetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      MaterialTextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      LinearLayout ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivUpgradeMessage;
      ImageView ivUpgradeMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradeMessage == null) {
        break missingId;
      }

      id = R.id.lytRecyclerView;
      LinearLayout lytRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lytRecyclerView == null) {
        break missingId;
      }

      id = R.id.not_now;
      TextView notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.upgrade_button;
      MaterialButton upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after all nine lookups pass. A root of another
      // type therefore fails here with ClassCastException.
      return new FragmentUpgradeBottomSheetBinding((NestedScrollView) rootView,
          benefitsRecyclerview, benefitsTitle, bottomSheetSubtitle, bottomSheetTitle, ivClose,
          ivUpgradeMessage, lytRecyclerView, notNow, upgradeButton);
    }
    // Looks up the full resource name of the failing id for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
