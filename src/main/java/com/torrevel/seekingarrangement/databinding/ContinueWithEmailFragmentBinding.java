/*
 * Holds typed references to the views of the continue_with_email_fragment layout, so callers reach
 * them without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root to bind. bind finds
 * each required child by id in a fixed order and wraps the header and recaptcha subtrees in their
 * own binding objects. If a child is missing, bind throws a NullPointerException that names the
 * first id it could not find. The fields are final once built, and getRoot returns the same view
 * that the parent field holds.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class ContinueWithEmailFragmentBinding implements ViewBinding {
  /**
   * Private, so getRoot is its only accessor; the public parent field refers to the same view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final TextView errorCaptcha;

  @NonNull
  public final TextView errorEmail;

  /**
   * A nested binding for the header subtree, built by that binding's own bind rather than stored
   * as a raw view.
   */
  @NonNull
  public final HeaderSeekingLogoWithSpaceBinding header;

  @NonNull
  public final RelativeLayout layCaptcha;

  @NonNull
  public final LayRecaptchaBinding layRecaptcha;

  /**
   * The same object as the root view, obtained by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayoutCompat parent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDisplay;

  private ContinueWithEmailFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonContinue, @NonNull TextView descriptionLabel,
      @NonNull EditText emailAddress, @NonNull TextView errorCaptcha, @NonNull TextView errorEmail,
      @NonNull HeaderSeekingLogoWithSpaceBinding header, @NonNull RelativeLayout layCaptcha,
      @NonNull LayRecaptchaBinding layRecaptcha, @NonNull LinearLayoutCompat parent,
      @NonNull TextView title, @NonNull TextView tvDisplay) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.descriptionLabel = descriptionLabel;
    this.emailAddress = emailAddress;
    this.errorCaptcha = errorCaptcha;
    this.errorEmail = errorEmail;
    this.header = header;
    this.layCaptcha = layCaptcha;
    this.layRecaptcha = layRecaptcha;
    this.parent = parent;
    this.title = title;
    this.tvDisplay = tvDisplay;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinueWithEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no container, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContinueWithEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root and not parent, which bind
    // needs. Passing parent still lets the inflater build layout params for the root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.continue_with_email_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContinueWithEmailFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after any break it still holds the id that failed. Ids are
    // checked in this order, and only the first missing one is reported.
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.emailAddress;
      EditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.errorCaptcha;
      TextView errorCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (errorCaptcha == null) {
        break missingId;
      }

      id = R.id.errorEmail;
      TextView errorEmail = ViewBindings.findChildViewById(rootView, id);
      if (errorEmail == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and throws its own exception if the header subtree is
      // incomplete; that exception is not caught here.
      HeaderSeekingLogoWithSpaceBinding headerBinding = HeaderSeekingLogoWithSpaceBinding.bind(header);

      id = R.id.layCaptcha;
      RelativeLayout layCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layCaptcha == null) {
        break missingId;
      }

      id = R.id.lay_recaptcha;
      View layRecaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layRecaptcha == null) {
        break missingId;
      }
      LayRecaptchaBinding layRecaptchaBinding = LayRecaptchaBinding.bind(layRecaptcha);

      // The root itself fills this field; the cast throws ClassCastException if the layout's root
      // is not a LinearLayoutCompat.
      LinearLayoutCompat parent = (LinearLayoutCompat) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_display;
      TextView tvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new ContinueWithEmailFragmentBinding((LinearLayoutCompat) rootView, buttonContinue,
          descriptionLabel, emailAddress, errorCaptcha, errorEmail, headerBinding, layCaptcha,
          layRecaptchaBinding, parent, title, tvDisplay);
    }
    // Turns the failing integer id into its package:type/entry resource name, so a missing title
    // view is reported by name ending in id/title rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
