/*
 * Binds the username-selection screen: a scroll container with a title, a hint, a confirm button
 * and a layout holding an included username component. bind looks up the screen's own children. It
 * hands the included component's root to SelectUsernameComponentBinding.bind, so that component's
 * views are reached through the nested nickNameParent field. A missing view at either level ends
 * binding with an exception naming its ID.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class SelectUsernameFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout chooseUnameLay;

  @NonNull
  public final MaterialButton confirmUsername;

  @NonNull
  public final TextView hint;

  /**
   * Nested binding for the included component, built from the child whose ID is nickNameParent.
   */
  @NonNull
  public final SelectUsernameComponentBinding nickNameParent;

  @NonNull
  public final TextView tvTitle;

  private SelectUsernameFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout chooseUnameLay, @NonNull MaterialButton confirmUsername,
      @NonNull TextView hint, @NonNull SelectUsernameComponentBinding nickNameParent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chooseUnameLay = chooseUnameLay;
    this.confirmUsername = confirmUsername;
    this.hint = hint;
    this.nickNameParent = nickNameParent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, while attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.select_username_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectUsernameFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error at the end.
    int id;
    missingId: {
      id = R.id.choose_uname_lay;
      RelativeLayout chooseUnameLay = ViewBindings.findChildViewById(rootView, id);
      if (chooseUnameLay == null) {
        break missingId;
      }

      id = R.id.confirmUsername;
      MaterialButton confirmUsername = ViewBindings.findChildViewById(rootView, id);
      if (confirmUsername == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.nickNameParent;
      // Fetched as a plain View because it is only passed on to the nested bind.
      View nickNameParent = ViewBindings.findChildViewById(rootView, id);
      if (nickNameParent == null) {
        break missingId;
      }
      // The nested bind checks the component's own children and throws its own error naming the
      // missing inner ID; this runs before tvTitle is looked up, so a missing inner view is
      // reported even if tvTitle is also absent.
      SelectUsernameComponentBinding binding_nickNameParent = SelectUsernameComponentBinding.bind(nickNameParent);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after every lookup succeeded; a root of
      // another class fails with ClassCastException.
      return new SelectUsernameFragmentBinding((NestedScrollView) rootView, chooseUnameLay,
          confirmUsername, hint, binding_nickNameParent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
