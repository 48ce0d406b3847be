/*
 * Binds the passwordless join fragment layout, a ConstraintLayout root, to typed references for
 * its labels, a Google sign-in card with its logo, an email continue button, a bottom LinearLayout
 * and a circular progress indicator. Each inflate overload builds the view tree and passes the
 * root to bind. bind looks up ten children by ID in a fixed order and takes parent directly from
 * the root. It either returns a fully populated instance or throws a NullPointerException naming
 * the first ID it could not find.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torrevel.seekingarrangement.R;

public final class PasswordlessJoinFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLabel;

  /**
   * Held as a MaterialCardView, so the view with ID button_google_sso must be that type or a
   * subclass.
   */
  @NonNull
  public final MaterialCardView buttonGoogleSso;

  @NonNull
  public final MaterialButton continueWithEmail;

  @NonNull
  public final ImageView googleLogo;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final CircularProgressIndicator loader;

  /**
   * Not found by ID: bind sets it to the root view, so it is always the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView textTermsPrivacy;

  /**
   * The field name mirrors the layout ID R.id.textView2 that bind looks up.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEduTip;

  private PasswordlessJoinFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLabel, @NonNull MaterialCardView buttonGoogleSso,
      @NonNull MaterialButton continueWithEmail, @NonNull ImageView googleLogo,
      @NonNull LinearLayout layBottom, @NonNull CircularProgressIndicator loader,
      @NonNull ConstraintLayout parent, @NonNull TextView textTermsPrivacy,
      @NonNull TextView textView2, @NonNull TextView title, @NonNull TextView tvEduTip) {
    this.rootView = rootView;
    this.btnLabel = btnLabel;
    this.buttonGoogleSso = buttonGoogleSso;
    this.continueWithEmail = continueWithEmail;
    this.googleLogo = googleLogo;
    this.layBottom = layBottom;
    this.loader = loader;
    this.parent = parent;
    this.textTermsPrivacy = textTermsPrivacy;
    this.textView2 = textView2;
    this.title = title;
    this.tvEduTip = tvEduTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordlessJoinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the view returned is the layout root that bind
   * expects. parent only contributes layout params unless attachToParent is true, and in that case
   * it must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static PasswordlessJoinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.passwordless_join_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its ID into id before searching, and a null result breaks out with that ID
   * still set. Order matters for the message: if both loader and title are absent, the break
   * happens at loader, because it is searched first, and only loader is named.
   */
  @NonNull
  public static PasswordlessJoinFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The layout uses snake_case IDs such as btn_label and text_terms_privacy, which map to
      // camelCase fields.
      id = R.id.btn_label;
      TextView btnLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel == null) {
        break missingId;
      }

      id = R.id.button_google_sso;
      MaterialCardView buttonGoogleSso = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogleSso == null) {
        break missingId;
      }

      id = R.id.continueWithEmail;
      MaterialButton continueWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (continueWithEmail == null) {
        break missingId;
      }

      id = R.id.googleLogo;
      ImageView googleLogo = ViewBindings.findChildViewById(rootView, id);
      if (googleLogo == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.loader. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.text_terms_privacy;
      TextView textTermsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textTermsPrivacy == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvEduTip;
      TextView tvEduTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEduTip == null) {
        break missingId;
      }

      // The root is cast again here, yielding the same object stored in parent.
      return new PasswordlessJoinFragmentBinding((ConstraintLayout) rootView, btnLabel,
          buttonGoogleSso, continueWithEmail, googleLogo, layBottom, loader, parent, textTermsPrivacy,
          textView2, title, tvEduTip);
    }
    // getResourceName yields a package:type/entry name for the message, or throws
    // Resources.NotFoundException if the ID has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
