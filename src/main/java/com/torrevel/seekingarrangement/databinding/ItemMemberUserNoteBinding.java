/*
 * Inflates or wraps the item_member_user_note layout and gives typed access to its required
 * children. These include several views with btn names, whose declared types vary between
 * MaterialTextView, ImageView, TextView and MaterialButton. inflate always delegates to bind. bind
 * checks each id in a fixed order before building the binding, and it throws naming the first
 * absent view rather than returning a partly filled object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.torrevel.seekingarrangement.R;

public final class ItemMemberUserNoteBinding implements ViewBinding {
  /**
   * This is the root given to bind. Its type is fixed as ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field types follow the views in the layout, not the btn prefix. btnBlock, btnHide and
   * btnReport are MaterialTextView, btnClose is ImageView, and only btnUpgradePremium is a
   * MaterialButton. Code that expects a Button must use these types.
   */
  @NonNull
  public final MaterialTextView btnBlock;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialTextView btnHide;

  @NonNull
  public final MaterialTextView btnReport;

  @NonNull
  public final TextView btnRequestPrivatePhoto;

  @NonNull
  public final MaterialButton btnUpgradePremium;

  @NonNull
  public final TextView btnUserNotes;

  @NonNull
  public final ConstraintLayout lytNoteNoPremium;

  @NonNull
  public final LinearLayout lytRequestPrivatePhoto;

  @NonNull
  public final LinearLayout lytUserNote;

  @NonNull
  public final LinearLayout lytUserNoteButton;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvMessageToUpgrade;

  @NonNull
  public final View view8;

  /**
   * Private, so the only way to get an instance is bind. bind has already confirmed that each
   * argument is non-null.
   */
  private ItemMemberUserNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnBlock, @NonNull ImageView btnClose,
      @NonNull MaterialTextView btnHide, @NonNull MaterialTextView btnReport,
      @NonNull TextView btnRequestPrivatePhoto, @NonNull MaterialButton btnUpgradePremium,
      @NonNull TextView btnUserNotes, @NonNull ConstraintLayout lytNoteNoPremium,
      @NonNull LinearLayout lytRequestPrivatePhoto, @NonNull LinearLayout lytUserNote,
      @NonNull LinearLayout lytUserNoteButton, @NonNull TextView textView4,
      @NonNull TextView tvMessageToUpgrade, @NonNull View view8) {
    this.rootView = rootView;
    this.btnBlock = btnBlock;
    this.btnClose = btnClose;
    this.btnHide = btnHide;
    this.btnReport = btnReport;
    this.btnRequestPrivatePhoto = btnRequestPrivatePhoto;
    this.btnUpgradePremium = btnUpgradePremium;
    this.btnUserNotes = btnUserNotes;
    this.lytNoteNoPremium = lytNoteNoPremium;
    this.lytRequestPrivatePhoto = lytRequestPrivatePhoto;
    this.lytUserNote = lytUserNote;
    this.lytUserNoteButton = lytUserNoteButton;
    this.textView4 = textView4;
    this.tvMessageToUpgrade = tvMessageToUpgrade;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberUserNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied as layout params. A
    // caller that adds the root to a container later gets that container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberUserNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the new root instead of the parent, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_member_user_note, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberUserNoteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here and jumps past the return to the throw. Lookups stop at the
    // first gap, so the message always names the earliest missing id in this order.
    missingId: {
      // Setting id before the lookup is what lets the code after the block report which view was
      // absent.
      id = R.id.btnBlock;
      MaterialTextView btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnHide;
      MaterialTextView btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.btnReport;
      MaterialTextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnRequestPrivatePhoto;
      TextView btnRequestPrivatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPrivatePhoto == null) {
        break missingId;
      }

      id = R.id.btnUpgradePremium;
      MaterialButton btnUpgradePremium = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradePremium == null) {
        break missingId;
      }

      id = R.id.btnUserNotes;
      TextView btnUserNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnUserNotes == null) {
        break missingId;
      }

      id = R.id.lytNoteNoPremium;
      ConstraintLayout lytNoteNoPremium = ViewBindings.findChildViewById(rootView, id);
      if (lytNoteNoPremium == null) {
        break missingId;
      }

      id = R.id.lytRequestPrivatePhoto;
      LinearLayout lytRequestPrivatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (lytRequestPrivatePhoto == null) {
        break missingId;
      }

      id = R.id.lytUserNote;
      LinearLayout lytUserNote = ViewBindings.findChildViewById(rootView, id);
      if (lytUserNote == null) {
        break missingId;
      }

      id = R.id.lytUserNoteButton;
      LinearLayout lytUserNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (lytUserNoteButton == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvMessageToUpgrade;
      TextView tvMessageToUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageToUpgrade == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. It throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new ItemMemberUserNoteBinding((ConstraintLayout) rootView, btnBlock, btnClose, btnHide,
          btnReport, btnRequestPrivatePhoto, btnUpgradePremium, btnUserNotes, lytNoteNoPremium,
          lytRequestPrivatePhoto, lytUserNote, lytUserNoteButton, textView4, tvMessageToUpgrade,
          view8);
    }
    // Produces a name of the form package:id/entry. For example, if view8 were missing, the name
    // would end in id/view8.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers binding a layout that lacks any of these children get this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
