/*
 * Binds the saved-search delete popup layout to an object with direct references to its two
 * buttons, close image, progress bar and two text views. inflate creates the view tree and always
 * hands it to bind. bind resolves each required child by ID and casts the root to ConstraintLayout
 * only when building the instance. A missing child stops the process with a NullPointerException
 * naming that child's resource.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

/**
 * A view binding class for the view {@code save_search_delete_popup.xml}. A viewbinding can be used
 * to work with views directly without having to call {@link android.view.View#findViewById(int)}
 * each time.
 */
public final class SaveSearchDeletePopupBinding implements ViewBinding {
  /**
   * There is no public field for the root here; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancelDeletePopup;

  @NonNull
  public final AppCompatImageView btnCloseRenamePopup;

  @NonNull
  public final MaterialButton btnYesSure;

  /**
   * The loader is a required child like the buttons; a layout without deleteSavedLoader cannot be
   * bound.
   */
  @NonNull
  public final ProgressBar deleteSavedLoader;

  /**
   * This field is typed AppCompatTextView, so the view under edtRenameEdt must be that class or a
   * subclass, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final AppCompatTextView edtRenameEdt;

  @NonNull
  public final AppCompatTextView txtRenameThisSearch;

  private SaveSearchDeletePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancelDeletePopup, @NonNull AppCompatImageView btnCloseRenamePopup,
      @NonNull MaterialButton btnYesSure, @NonNull ProgressBar deleteSavedLoader,
      @NonNull AppCompatTextView edtRenameEdt, @NonNull AppCompatTextView txtRenameThisSearch) {
    this.rootView = rootView;
    this.btnCancelDeletePopup = btnCancelDeletePopup;
    this.btnCloseRenamePopup = btnCloseRenamePopup;
    this.btnYesSure = btnYesSure;
    this.deleteSavedLoader = deleteSavedLoader;
    this.edtRenameEdt = edtRenameEdt;
    this.txtRenameThisSearch = txtRenameThisSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveSearchDeletePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the popup root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveSearchDeletePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that bind always receives the layout's own root.
    // Attachment happens only through addView, and only with a non-null parent.
    View root = inflater.inflate(R.layout.save_search_delete_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveSearchDeletePopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written, and the first missing view ends the block with id still
    // set to that view's ID.
    missingId: {
      id = R.id.btnCancelDeletePopup;
      // findChildViewById looks only among descendants of rootView and returns null when nothing
      // matches, which sends control to the error path.
      MaterialButton btnCancelDeletePopup = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDeletePopup == null) {
        break missingId;
      }

      id = R.id.btnCloseRenamePopup;
      AppCompatImageView btnCloseRenamePopup = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseRenamePopup == null) {
        break missingId;
      }

      id = R.id.btnYesSure;
      MaterialButton btnYesSure = ViewBindings.findChildViewById(rootView, id);
      if (btnYesSure == null) {
        break missingId;
      }

      id = R.id.deleteSavedLoader;
      ProgressBar deleteSavedLoader = ViewBindings.findChildViewById(rootView, id);
      if (deleteSavedLoader == null) {
        break missingId;
      }

      id = R.id.edtRenameEdt;
      AppCompatTextView edtRenameEdt = ViewBindings.findChildViewById(rootView, id);
      if (edtRenameEdt == null) {
        break missingId;
      }

      id = R.id.txtRenameThisSearch;
      AppCompatTextView txtRenameThisSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtRenameThisSearch == null) {
        break missingId;
      }

      // The root is cast here, after all six lookups succeed, so a missing child is reported
      // before a root of the wrong class would be.
      return new SaveSearchDeletePopupBinding((ConstraintLayout) rootView, btnCancelDeletePopup,
          btnCloseRenamePopup, btnYesSure, deleteSavedLoader, edtRenameEdt, txtRenameThisSearch);
    }
    // Example: if btnYesSure is absent, id equals R.id.btnYesSure, and getResourceName turns it
    // into a package:id/btnYesSure string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
