/*
 * Gives typed access to the views of the fragment_report_member layout, whose root is a
 * LinearLayout. The inflate overloads build the view tree and delegate to bind; bind can also be
 * used on a tree built elsewhere. bind looks up sixteen children one by one in a fixed order, and
 * only when all are present does it call the private constructor, so a finished instance never
 * holds a null view. The first absent ID ends the process with a NullPointerException naming that
 * ID, and no partial binding is returned.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class FragmentReportMemberBinding implements ViewBinding {
/**
 * Root of the inflated tree, returned by getRoot; bind casts the root to LinearLayout, so the
 * layout must start with one.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageButton buttonBack;

@NonNull
public final MaterialButton buttonReportmember;

@NonNull
public final TextView buttonUploadevidence;

@NonNull
public final EditText etDescription;

@NonNull
public final RelativeLayout headerFrameLayout;

@NonNull
public final ImageView ivPlus;

@NonNull
public final RelativeLayout layBottom;

@NonNull
public final RelativeLayout layMainReport;

@NonNull
public final RelativeLayout layUploadEvidence;

@NonNull
public final NestedScrollView nv;

/**
 * Refers to the root itself, not to a separate child; bind fills it from the root view.
 */
@NonNull
public final LinearLayout parent;

@NonNull
public final Spinner spReportreason;

@NonNull
public final ScrollView svDesc;

@NonNull
public final TextView textForgotPassword;

@NonNull
public final TextView textReset;

@NonNull
public final TextView tvDocname;

@NonNull
public final TextView tvTop;

/**
 * Every field is passed by position, so arguments to this constructor must follow the parameter
 * order exactly; swapping two views of the same type would still compile but bind the wrong
 * widgets.
 */
private FragmentReportMemberBinding(@NonNull LinearLayout rootView,
    @NonNull ImageButton buttonBack, @NonNull MaterialButton buttonReportmember,
    @NonNull TextView buttonUploadevidence, @NonNull EditText etDescription,
    @NonNull RelativeLayout headerFrameLayout, @NonNull ImageView ivPlus,
    @NonNull RelativeLayout layBottom, @NonNull RelativeLayout layMainReport,
    @NonNull RelativeLayout layUploadEvidence, @NonNull NestedScrollView nv,
    @NonNull LinearLayout parent, @NonNull Spinner spReportreason, @NonNull ScrollView svDesc,
    @NonNull TextView textForgotPassword, @NonNull TextView textReset, @NonNull TextView tvDocname,
    @NonNull TextView tvTop) {
  this.rootView = rootView;
  this.buttonBack = buttonBack;
  this.buttonReportmember = buttonReportmember;
  this.buttonUploadevidence = buttonUploadevidence;
  this.etDescription = etDescription;
  this.headerFrameLayout = headerFrameLayout;
  this.ivPlus = ivPlus;
  this.layBottom = layBottom;
  this.layMainReport = layMainReport;
  this.layUploadEvidence = layUploadEvidence;
  this.nv = nv;
  this.parent = parent;
  this.spReportreason = spReportreason;
  this.svDesc = svDesc;
  this.textForgotPassword = textForgotPassword;
  this.textReset = textReset;
  this.tvDocname = tvDocname;
  this.tvTop = tvTop;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentReportMemberBinding inflate(@NonNull LayoutInflater inflater) {
  // With a null parent the root receives no layout parameters from a container and stays detached
  // until the caller adds it somewhere.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentReportMemberBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating with attach set to false lets the parent shape layout parameters without adding the
  // view; the explicit addView below then attaches it, which requires a non-null parent when
  // attachToParent is true.
  View root = inflater.inflate(R.layout.fragment_report_member, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentReportMemberBinding bind(@NonNull View rootView) {
  // Looks up each required child view; the first missing one breaks out to report its ID.
  int id;
  // id is overwritten before every lookup, so at any break it still holds the ID that returned
  // null; when several views are absent, only the earliest in this order is reported.
  missingId: {
    id = R.id.button_back;
    ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
    if (buttonBack == null) {
      break missingId;
    }

    id = R.id.button_reportmember;
    MaterialButton buttonReportmember = ViewBindings.findChildViewById(rootView, id);
    if (buttonReportmember == null) {
      break missingId;
    }

    id = R.id.button_uploadevidence;
    TextView buttonUploadevidence = ViewBindings.findChildViewById(rootView, id);
    if (buttonUploadevidence == null) {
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

    id = R.id.iv_plus;
    ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
    if (ivPlus == null) {
      break missingId;
    }

    id = R.id.lay_bottom;
    RelativeLayout layBottom = ViewBindings.findChildViewById(rootView, id);
    if (layBottom == null) {
      break missingId;
    }

    id = R.id.lay_main_report;
    RelativeLayout layMainReport = ViewBindings.findChildViewById(rootView, id);
    if (layMainReport == null) {
      break missingId;
    }

    id = R.id.lay_upload_evidence;
    RelativeLayout layUploadEvidence = ViewBindings.findChildViewById(rootView, id);
    if (layUploadEvidence == null) {
      break missingId;
    }

    id = R.id.nv;
    NestedScrollView nv = ViewBindings.findChildViewById(rootView, id);
    if (nv == null) {
      break missingId;
    }

    // Taken from the root rather than searched for, because the child search looks below the root
    // and would not return the root itself; a root of another type throws ClassCastException here.
    LinearLayout parent = (LinearLayout) rootView;

    id = R.id.sp_reportreason;
    Spinner spReportreason = ViewBindings.findChildViewById(rootView, id);
    if (spReportreason == null) {
      break missingId;
    }

    id = R.id.sv_desc;
    ScrollView svDesc = ViewBindings.findChildViewById(rootView, id);
    if (svDesc == null) {
      break missingId;
    }

    id = R.id.text_forgot_password;
    TextView textForgotPassword = ViewBindings.findChildViewById(rootView, id);
    if (textForgotPassword == null) {
      break missingId;
    }

    id = R.id.text_reset;
    TextView textReset = ViewBindings.findChildViewById(rootView, id);
    if (textReset == null) {
      break missingId;
    }

    id = R.id.tv_docname;
    TextView tvDocname = ViewBindings.findChildViewById(rootView, id);
    if (tvDocname == null) {
      break missingId;
    }

    id = R.id.tv_top;
    TextView tvTop = ViewBindings.findChildViewById(rootView, id);
    if (tvTop == null) {
      break missingId;
    }

    // Reached only after all sixteen lookups succeed, which is what lets each field carry a
    // non-null guarantee.
    return new FragmentReportMemberBinding((LinearLayout) rootView, buttonBack, buttonReportmember,
        buttonUploadevidence, etDescription, headerFrameLayout, ivPlus, layBottom, layMainReport,
        layUploadEvidence, nv, parent, spReportreason, svDesc, textForgotPassword, textReset,
        tvDocname, tvTop);
  }
  // Example: if only sp_reportreason is missing, id holds R.id.sp_reportreason and the exception
  // message ends with its full resource name, of the form package:id/sp_reportreason.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
