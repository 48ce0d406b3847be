/*
 * Binds the saved-search rename popup layout, giving direct references to its two buttons, close
 * image, edit field, progress bar, error text and title text. Both inflate overloads create the
 * view tree and pass it to bind. bind checks seven required children by ID in a fixed order. It
 * then casts the root to ConstraintLayout and builds the instance. The first missing child makes
 * bind throw a NullPointerException that names its resource.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

/**
 * A view binding class for the view {@code save_search_rename_popup.xml}. A viewbinding can be used
 * to work with views directly without having to call {@link android.view.View#findViewById(int)}
 * each time.
 */
public final class SaveSearchRenamePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancelRenamePopup;

  @NonNull
  public final AppCompatImageView btnCloseRenamePopup;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Typed AppCompatEditText; a view of another class under edtRenameEdt makes bind throw
   * ClassCastException on assignment.
   */
  @NonNull
  public final AppCompatEditText edtRenameEdt;

  /**
   * The progress bar is a required child; without renameSavedLoader in the layout, bind cannot
   * complete.
   */
  @NonNull
  public final ProgressBar renameSavedLoader;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final AppCompatTextView txtRenameThisSearch;

  /**
   * Private, so bind is the only creator, and every argument it passes has already passed a null
   * check.
   */
  private SaveSearchRenamePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancelRenamePopup, @NonNull AppCompatImageView btnCloseRenamePopup,
      @NonNull MaterialButton btnSave, @NonNull AppCompatEditText edtRenameEdt,
      @NonNull ProgressBar renameSavedLoader, @NonNull TextView tvError,
      @NonNull AppCompatTextView txtRenameThisSearch) {
    this.rootView = rootView;
    this.btnCancelRenamePopup = btnCancelRenamePopup;
    this.btnCloseRenamePopup = btnCloseRenamePopup;
    this.btnSave = btnSave;
    this.edtRenameEdt = edtRenameEdt;
    this.renameSavedLoader = renameSavedLoader;
    this.tvError = tvError;
    this.txtRenameThisSearch = txtRenameThisSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveSearchRenamePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveSearchRenamePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind gets the layout's top view. When attachToParent is
    // true, addView does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.save_search_rename_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveSearchRenamePopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when the block is left early it holds the ID of the
    // first missing view.
    missingId: {
      id = R.id.btnCancelRenamePopup;
      MaterialButton btnCancelRenamePopup = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRenamePopup == null) {
        break missingId;
      }

      id = R.id.btnCloseRenamePopup;
      AppCompatImageView btnCloseRenamePopup = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseRenamePopup == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtRenameEdt;
      AppCompatEditText edtRenameEdt = ViewBindings.findChildViewById(rootView, id);
      if (edtRenameEdt == null) {
        break missingId;
      }

      id = R.id.renameSavedLoader;
      ProgressBar renameSavedLoader = ViewBindings.findChildViewById(rootView, id);
      if (renameSavedLoader == null) {
        break missingId;
      }

      // findChildViewById searches descendants of the root and returns null on no match, which
      // jumps straight to the error path.
      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.txtRenameThisSearch;
      AppCompatTextView txtRenameThisSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtRenameThisSearch == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so missing views are reported before a wrong root
      // class would surface as ClassCastException.
      return new SaveSearchRenamePopupBinding((ConstraintLayout) rootView, btnCancelRenamePopup,
          btnCloseRenamePopup, btnSave, edtRenameEdt, renameSavedLoader, tvError,
          txtRenameThisSearch);
    }
    // Example: if every view up to btnSave exists but edtRenameEdt does not, id is
    // R.id.edtRenameEdt and the message ends with its package:id/edtRenameEdt name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
