/*
 * Binds the security_question_lookup_activity layout: an email field with its label and error
 * text, a description, a show-questions button and an included header, all under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind resolves each view by
 * id in order, wraps the header in its own binding, and either builds the holder or throws with
 * the first missing id. The root is exposed twice, as getRoot and as the parent field.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class SecurityQuestionLookupActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonShowQues;

  @NonNull
  public final EditText etEmailAddress;

  /**
   * Nested binding for the included header, so its inner views are reached through this field
   * rather than directly on this class.
   */
  @NonNull
  public final HeaderLeftAlignedBinding headerLay;

  /**
   * The same object as rootView, not a separate child, so bind never looks it up by id.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView tvErrorEmail;

  private SecurityQuestionLookupActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonShowQues, @NonNull EditText etEmailAddress,
      @NonNull HeaderLeftAlignedBinding headerLay, @NonNull ConstraintLayout parent,
      @NonNull TextView textDesc, @NonNull TextView textEmail, @NonNull TextView tvErrorEmail) {
    this.rootView = rootView;
    this.buttonShowQues = buttonShowQues;
    this.etEmailAddress = etEmailAddress;
    this.headerLay = headerLay;
    this.parent = parent;
    this.textDesc = textDesc;
    this.textEmail = textEmail;
    this.tvErrorEmail = tvErrorEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityQuestionLookupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityQuestionLookupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false at inflation even when attachToParent is true, so addView below does the
    // attaching. A null parent with attachToParent true fails at that addView call.
    View root = inflater.inflate(R.layout.security_question_lookup_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityQuestionLookupActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.button_show_ques;
      MaterialButton buttonShowQues = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowQues == null) {
        break missingId;
      }

      id = R.id.et_email_address;
      EditText etEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.header_lay;
      // The included layout is fetched as a plain View and then handed to
      // HeaderLeftAlignedBinding.bind to build the nested binding. Any exception from that call
      // propagates before text_desc and the later ids are checked.
      View headerLay = ViewBindings.findChildViewById(rootView, id);
      if (headerLay == null) {
        break missingId;
      }
      HeaderLeftAlignedBinding binding_headerLay = HeaderLeftAlignedBinding.bind(headerLay);

      // parent is the root view itself, so it is cast rather than searched for. A root that is not
      // a ConstraintLayout throws ClassCastException here, before the remaining three lookups run.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_email;
      TextView tvErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorEmail == null) {
        break missingId;
      }

      return new SecurityQuestionLookupActivityBinding((ConstraintLayout) rootView, buttonShowQues,
          etEmailAddress, binding_headerLay, parent, textDesc, textEmail, tvErrorEmail);
    }
    // For example, if only tv_error_email is absent, the first five checks pass, id still equals
    // R.id.tv_error_email, and the message names it in the form package:id/tv_error_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
