/*
 * Binds failed_login_attempt_show_popup_new to typed fields for four text views and an OK button.
 * inflate creates the layout detached and passes its root to bind. bind resolves the five ids in a
 * fixed order inside a labelled block. The first id not found stops the lookups and is named in a
 * NullPointerException, so a binding is only returned with every field set.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

/**
 * View binding for failed_login_attempt_show_popup_new.xml (written from its callers, in the style of the generated ones).
 */
public final class FailedLoginAttemptShowPopupNewBinding implements ViewBinding {
  /**
   * These fields carry no nullability annotations, but bind never stores null in them.
   */
  private final LinearLayout rootView;

  public final TextView countryNames;

  public final TextView updatePwdSection;

  public final TextView authSection;

  public final TextView faqSupport;

  public final MaterialButton btnOk;

  private FailedLoginAttemptShowPopupNewBinding(LinearLayout rootView, TextView countryNames, TextView updatePwdSection, TextView authSection, TextView faqSupport, MaterialButton btnOk) {
    this.rootView = rootView;
    this.countryNames = countryNames;
    this.updatePwdSection = updatePwdSection;
    this.authSection = authSection;
    this.faqSupport = faqSupport;
    this.btnOk = btnOk;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FailedLoginAttemptShowPopupNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise addView is called on it.
   */
  public static FailedLoginAttemptShowPopupNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.failed_login_attempt_show_popup_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FailedLoginAttemptShowPopupNewBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so the code after the block can report which one
    // failed.
    missingId: {
      id = R.id.country_names;
      TextView countryNames = ViewBindings.findChildViewById(rootView, id);
      if (countryNames == null) {
        break missingId;
      }

      id = R.id.update_pwd_section;
      TextView updatePwdSection = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdSection == null) {
        break missingId;
      }

      id = R.id.auth_section;
      TextView authSection = ViewBindings.findChildViewById(rootView, id);
      if (authSection == null) {
        break missingId;
      }

      id = R.id.faq_support;
      TextView faqSupport = ViewBindings.findChildViewById(rootView, id);
      if (faqSupport == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      // findChildViewById is generic, so a view of another type under btn_ok throws
      // ClassCastException at this assignment instead of being reported as missing.
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      return new FailedLoginAttemptShowPopupNewBinding((LinearLayout) rootView, countryNames, updatePwdSection, authSection, faqSupport, btnOk);
    }
    // Example: with auth_section absent, id is R.id.auth_section and the message names it; the
    // views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
