/*
 * Gives typed access to the delete_or_disable_operation_layout tree, rooted at a
 * LinearLayoutCompat, including an EditText, a Spinner, TextViews, RelativeLayout containers and a
 * nested recaptcha section. inflate creates the tree and calls bind. bind resolves each child by
 * ID in order, wraps the lay_recaptcha child in its own LayRecaptchaBinding, and constructs the
 * holder only when every lookup succeeds. A missing view raises NullPointerException naming its
 * ID. The root is also exposed as the public field parent.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class DeleteOrDisableOperationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final RelativeLayout headerFrameLayout;

  @NonNull
  public final RelativeLayout layBottom;

  /**
   * A nested binding rather than a raw view: its own child views are reached through it, and its
   * root is the lay_recaptcha view found in this tree.
   */
  @NonNull
  public final LayRecaptchaBinding layRecaptcha;

  @NonNull
  public final LinearLayoutCompat parent;

  @NonNull
  public final Spinner spDeletereason;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTop;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  private DeleteOrDisableOperationLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonAction, @NonNull ImageButton buttonBack,
      @NonNull EditText etDescription, @NonNull RelativeLayout headerFrameLayout,
      @NonNull RelativeLayout layBottom, @NonNull LayRecaptchaBinding layRecaptcha,
      @NonNull LinearLayoutCompat parent, @NonNull Spinner spDeletereason,
      @NonNull TextView textHeading, @NonNull TextView tvHeader, @NonNull TextView tvTop,
      @NonNull View view) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.buttonBack = buttonBack;
    this.etDescription = etDescription;
    this.headerFrameLayout = headerFrameLayout;
    this.layBottom = layBottom;
    this.layRecaptcha = layRecaptcha;
    this.parent = parent;
    this.spDeletereason = spDeletereason;
    this.textHeading = textHeading;
    this.tvHeader = tvHeader;
    this.tvTop = tvTop;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteOrDisableOperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteOrDisableOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching, when requested, is done by addView afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.delete_or_disable_operation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteOrDisableOperationLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.buttonAction;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      // This layout uses the ID buttonBack, not the button_back ID that the choice and info
      // layouts use.
      id = R.id.buttonBack;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.header_frameLayout;
      RelativeLayout headerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerFrameLayout == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      RelativeLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_recaptcha;
      View layRecaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layRecaptcha == null) {
        break missingId;
      }
      // Any exception thrown by LayRecaptchaBinding.bind propagates straight out of this bind, and
      // the lookups after it are not reached.
      LayRecaptchaBinding binding_layRecaptcha = LayRecaptchaBinding.bind(layRecaptcha);

      // The root is reused as parent without a lookup; the cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      LinearLayoutCompat parent = (LinearLayoutCompat) rootView;

      id = R.id.sp_deletereason;
      Spinner spDeletereason = ViewBindings.findChildViewById(rootView, id);
      if (spDeletereason == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The nested binding, not the raw lay_recaptcha view, is what gets stored.
      return new DeleteOrDisableOperationLayoutBinding((LinearLayoutCompat) rootView, buttonAction,
          buttonBack, etDescription, headerFrameLayout, layBottom, binding_layRecaptcha, parent,
          spDeletereason, textHeading, tvHeader, tvTop, view);
    }
    // Names the failed ID through its resource name; a failure inside the nested binding never
    // reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
