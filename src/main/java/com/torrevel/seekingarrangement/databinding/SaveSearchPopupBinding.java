/*
 * Wraps the save-search popup layout so callers reach its two buttons, close image, edit field,
 * error text and title text directly. inflate always returns the result of bind. bind looks up
 * each required child by ID in a fixed order and stops at the first one missing, throwing a
 * NullPointerException with that ID's resource name. Only a complete set of views, with the root
 * cast to ConstraintLayout, reaches the private constructor.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A view binding class for the view {@code save_search_popup.xml}. A viewbinding can be used
 * to work with views directly without having to call {@link android.view.View#findViewById(int)}
 * each time.
 */
public final class SaveSearchPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final AppCompatImageView btnClosePopup;

  /**
   * Typed AppCompatEditText, so the view under edtSaveSearchResultText must be of that class or a
   * subclass, or assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText edtSaveSearchResultText;

  @NonNull
  public final MaterialButton saveAndViewResult;

  /**
   * The error text is required, so a layout without tvError fails to bind.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final AppCompatTextView txtSaveThisSeach;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only views it has
   * already checked are non-null.
   */
  private SaveSearchPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull AppCompatImageView btnClosePopup,
      @NonNull AppCompatEditText edtSaveSearchResultText, @NonNull MaterialButton saveAndViewResult,
      @NonNull TextView tvError, @NonNull AppCompatTextView txtSaveThisSeach) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClosePopup = btnClosePopup;
    this.edtSaveSearchResultText = edtSaveSearchResultText;
    this.saveAndViewResult = saveAndViewResult;
    this.tvError = tvError;
    this.txtSaveThisSeach = txtSaveThisSeach;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveSearchPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the popup root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveSearchPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the root afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.save_search_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveSearchPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment precedes its lookup, so on break the variable names the view that was
    // missing rather than one found earlier.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClosePopup;
      AppCompatImageView btnClosePopup = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePopup == null) {
        break missingId;
      }

      id = R.id.edtSaveSearchResultText;
      AppCompatEditText edtSaveSearchResultText = ViewBindings.findChildViewById(rootView, id);
      if (edtSaveSearchResultText == null) {
        break missingId;
      }

      id = R.id.saveAndViewResult;
      MaterialButton saveAndViewResult = ViewBindings.findChildViewById(rootView, id);
      if (saveAndViewResult == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.txtSaveThisSeach;
      AppCompatTextView txtSaveThisSeach = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveThisSeach == null) {
        break missingId;
      }

      // The root is cast only after all six children are found; if it is not a ConstraintLayout,
      // this throws ClassCastException instead of the NullPointerException used for missing views.
      return new SaveSearchPopupBinding((ConstraintLayout) rootView, btnCancel, btnClosePopup,
          edtSaveSearchResultText, saveAndViewResult, tvError, txtSaveThisSeach);
    }
    // Example: if btnCancel and btnClosePopup are found but edtSaveSearchResultText is not, the
    // message names edtSaveSearchResultText, and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
