/*
 * Gives typed access to the views of the username-entry layout, which holds a suggest button, an
 * edit field and three text views inside a container. inflate builds the layout and forwards the
 * root to bind. bind finds each child by ID in a set order and fills the final fields. If any
 * lookup comes back null, bind throws with the name of that ID instead of returning a half-filled
 * object. The same bind is reused by the fragment layout that includes this component.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class SelectUsernameComponentBinding implements ViewBinding {
  /**
   * Same object as nickNameParent; kept private so getRoot is the typed entry to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btSuggest;

  @NonNull
  public final EditText etUname;

  @NonNull
  public final LinearLayoutCompat layContainer;

  @NonNull
  public final ConstraintLayout nickNameParent;

  @NonNull
  public final TextView tvDisplay;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvUnameReq;

  private SelectUsernameComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btSuggest, @NonNull EditText etUname,
      @NonNull LinearLayoutCompat layContainer, @NonNull ConstraintLayout nickNameParent,
      @NonNull TextView tvDisplay, @NonNull TextView tvHint, @NonNull TextView tvUnameReq) {
    this.rootView = rootView;
    this.btSuggest = btSuggest;
    this.etUname = etUname;
    this.layContainer = layContainer;
    this.nickNameParent = nickNameParent;
    this.tvDisplay = tvDisplay;
    this.tvHint = tvHint;
    this.tvUnameReq = tvUnameReq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectUsernameComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must size and add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectUsernameComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false; attaching happens below through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.select_username_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectUsernameComponentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error at the end.
    int id;
    // Lookups follow the order bt_suggest, et_uname, layContainer, tv_display, tv_hint,
    // tv_uname_req; for example, if only tv_hint is absent, the first three and tv_display are
    // found, id is left at R.id.tv_hint, and the error names it.
    missingId: {
      id = R.id.bt_suggest;
      MaterialButton btSuggest = ViewBindings.findChildViewById(rootView, id);
      if (btSuggest == null) {
        break missingId;
      }

      id = R.id.et_uname;
      EditText etUname = ViewBindings.findChildViewById(rootView, id);
      if (etUname == null) {
        break missingId;
      }

      id = R.id.layContainer;
      LinearLayoutCompat layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      // nickNameParent is the root view itself, so it comes from a cast and has no null check; a
      // root of another class throws ClassCastException.
      ConstraintLayout nickNameParent = (ConstraintLayout) rootView;

      id = R.id.tv_display;
      TextView tvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_uname_req;
      TextView tvUnameReq = ViewBindings.findChildViewById(rootView, id);
      if (tvUnameReq == null) {
        break missingId;
      }

      return new SelectUsernameComponentBinding((ConstraintLayout) rootView, btSuggest, etUname,
          layContainer, nickNameParent, tvDisplay, tvHint, tvUnameReq);
    }
    // Reached only through a break, when id holds the missing view's ID; getResourceName makes the
    // message show its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
