/*
 * Collects twelve child views of activity_update_password under a LinearLayout root: a
 * RelativeLayout with id parent, a back ImageButton, two TextViews, a RelativeLayout with id
 * edit_password_old, three EditText fields each followed in lookup order by an error TextView, and
 * a continue Button. Both inflate overloads funnel into bind, which looks up the twelve ids one
 * after another. bind builds the instance only when every lookup succeeds and throws otherwise.
 * The binding holds no state beyond these final view references.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrevel.seekingarrangement.R;

/**
 * Binding for activity_update_password: the current, new and confirm fields, each with its error line, and the continue button.
 */
public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id parent in this layout, not the parent argument of inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final TextView textPassword;

  @NonNull
  public final TextView tvEmailtext;

  /**
   * Looked up and required on its own, independently of etOldpass; both must exist for bind to
   * succeed.
   */
  @NonNull
  public final RelativeLayout editPasswordOld;

  @NonNull
  public final EditText etOldpass;

  /**
   * The error line of etOldpass. Like the other two error TextViews it is required, so a layout
   * without it fails to bind even if it is never shown.
   */
  @NonNull
  public final TextView tvErrorOldpass;

  @NonNull
  public final EditText etNewPass;

  @NonNull
  public final TextView tvErrorNewpass;

  /**
   * Third EditText. All three fields share a type, so only the argument order in bind keeps each
   * field matched to its own view.
   */
  @NonNull
  public final EditText etConfpass;

  @NonNull
  public final TextView tvErrorConfpassword;

  @NonNull
  public final Button btContinue;

  private ActivityUpdatePasswordBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout parent, @NonNull ImageButton buttonBack, @NonNull TextView textPassword, @NonNull TextView tvEmailtext, @NonNull RelativeLayout editPasswordOld, @NonNull EditText etOldpass, @NonNull TextView tvErrorOldpass, @NonNull EditText etNewPass, @NonNull TextView tvErrorNewpass, @NonNull EditText etConfpass, @NonNull TextView tvErrorConfpassword, @NonNull Button btContinue) {
    this.rootView = rootView;
    this.parent = parent;
    this.buttonBack = buttonBack;
    this.textPassword = textPassword;
    this.tvEmailtext = tvEmailtext;
    this.editPasswordOld = editPasswordOld;
    this.etOldpass = etOldpass;
    this.tvErrorOldpass = tvErrorOldpass;
    this.etNewPass = etNewPass;
    this.tvErrorNewpass = tvErrorNewpass;
    this.etConfpass = etConfpass;
    this.tvErrorConfpassword = tvErrorConfpassword;
    this.btContinue = btContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used for the root's layout params only. The inflater never attaches; addView does
    // so afterwards on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    int id;
    // The block runs the twelve lookups in a fixed order, and any null jumps to the throw with id
    // set to that lookup. For example, with tv_emailtext and bt_continue both missing, only
    // tv_emailtext is reported.
    missingId: {
      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.text_password;
      TextView textPassword = ViewBindings.findChildViewById(rootView, id);
      if (textPassword == null) {
        break missingId;
      }

      id = R.id.tv_emailtext;
      TextView tvEmailtext = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailtext == null) {
        break missingId;
      }

      id = R.id.edit_password_old;
      RelativeLayout editPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordOld == null) {
        break missingId;
      }

      // The three field ids are et_oldpass, et_new_pass and et_confpass, and they must match the
      // layout character for character. A layout id renamed without changing it here stops the
      // R.id reference compiling.
      id = R.id.et_oldpass;
      EditText etOldpass = ViewBindings.findChildViewById(rootView, id);
      if (etOldpass == null) {
        break missingId;
      }

      id = R.id.tv_error_oldpass;
      TextView tvErrorOldpass = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorOldpass == null) {
        break missingId;
      }

      id = R.id.et_new_pass;
      EditText etNewPass = ViewBindings.findChildViewById(rootView, id);
      if (etNewPass == null) {
        break missingId;
      }

      id = R.id.tv_error_newpass;
      TextView tvErrorNewpass = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNewpass == null) {
        break missingId;
      }

      id = R.id.et_confpass;
      EditText etConfpass = ViewBindings.findChildViewById(rootView, id);
      if (etConfpass == null) {
        break missingId;
      }

      id = R.id.tv_error_confpassword;
      TextView tvErrorConfpassword = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorConfpassword == null) {
        break missingId;
      }

      id = R.id.bt_continue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters. Three EditTexts and five
      // TextViews share types, so a swap would still compile and silently bind the wrong view.
      return new ActivityUpdatePasswordBinding((LinearLayout) rootView, parent, buttonBack, textPassword, tvEmailtext, editPasswordOld, etOldpass, tvErrorOldpass, etNewPass, tvErrorNewpass, etConfpass, tvErrorConfpassword, btContinue);
    }
    // Resolves the failing id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
