/*
 * Exposes fourteen child views of additional_data_options under a LinearLayout root. They include
 * three LinearLayout sections with ids lay_initial_info_req, lay_after_info_req and
 * lay_download_info_req, each with its own controls, and a separate EditText, error TextView and
 * Button with ids et_delete_confirm, tv_error_del and btDeleteInfo. inflate builds the hierarchy,
 * and bind resolves every id, building the binding only if none is missing. All three sections are
 * bound together, so their views are all available at once, whichever of them a caller shows.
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
 * Binding for additional_data_options: request my data (password), its sent and download states, and delete my data (password).
 */
public final class AdditionalDataOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id parent in this layout; not the parent argument of inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ImageButton imageButtonBack;

  /**
   * First of three section containers. All three must exist in the layout for bind to succeed,
   * whichever one is displayed.
   */
  @NonNull
  public final LinearLayout layInitialInfoReq;

  /**
   * Followed in lookup order by tvErrorReinfo and btReqInfo. The same field, error line and button
   * pattern repeats with etDeleteConfirm, tvErrorDel and btDeleteInfo.
   */
  @NonNull
  public final EditText etConfirmInfo;

  @NonNull
  public final TextView tvErrorReinfo;

  @NonNull
  public final Button btReqInfo;

  /**
   * Second section container; bt_gogome is the next id looked up after it.
   */
  @NonNull
  public final LinearLayout layAfterInfoReq;

  @NonNull
  public final Button btGogome;

  /**
   * Third section container, followed in lookup order by tvLink and btDowloaddata.
   */
  @NonNull
  public final LinearLayout layDownloadInfoReq;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final Button btDowloaddata;

  /**
   * The second EditText. It shares a type with etConfirmInfo, so only the argument order in bind
   * keeps the two apart.
   */
  @NonNull
  public final EditText etDeleteConfirm;

  @NonNull
  public final TextView tvErrorDel;

  @NonNull
  public final Button btDeleteInfo;

  private AdditionalDataOptionsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout parent, @NonNull ImageButton imageButtonBack, @NonNull LinearLayout layInitialInfoReq, @NonNull EditText etConfirmInfo, @NonNull TextView tvErrorReinfo, @NonNull Button btReqInfo, @NonNull LinearLayout layAfterInfoReq, @NonNull Button btGogome, @NonNull LinearLayout layDownloadInfoReq, @NonNull TextView tvLink, @NonNull Button btDowloaddata, @NonNull EditText etDeleteConfirm, @NonNull TextView tvErrorDel, @NonNull Button btDeleteInfo) {
    this.rootView = rootView;
    this.parent = parent;
    this.imageButtonBack = imageButtonBack;
    this.layInitialInfoReq = layInitialInfoReq;
    this.etConfirmInfo = etConfirmInfo;
    this.tvErrorReinfo = tvErrorReinfo;
    this.btReqInfo = btReqInfo;
    this.layAfterInfoReq = layAfterInfoReq;
    this.btGogome = btGogome;
    this.layDownloadInfoReq = layDownloadInfoReq;
    this.tvLink = tvLink;
    this.btDowloaddata = btDowloaddata;
    this.etDeleteConfirm = etDeleteConfirm;
    this.tvErrorDel = tvErrorDel;
    this.btDeleteInfo = btDeleteInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalDataOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalDataOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. The root is added to parent by addView below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.additional_data_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalDataOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in field order. For example, if lay_after_info_req is missing, the
    // six earlier lookups succeed, the seventh breaks out, and bt_gogome and every later id are
    // never searched.
    missingId: {
      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.image_button_back;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.lay_initial_info_req;
      LinearLayout layInitialInfoReq = ViewBindings.findChildViewById(rootView, id);
      if (layInitialInfoReq == null) {
        break missingId;
      }

      id = R.id.et_confirm_info;
      EditText etConfirmInfo = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmInfo == null) {
        break missingId;
      }

      id = R.id.tv_error_reinfo;
      TextView tvErrorReinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorReinfo == null) {
        break missingId;
      }

      // This id and btDeleteInfo are camel case while the rest are snake_case. Each R.id name must
      // match its layout id exactly, so renaming an id in the layout without changing it here
      // stops this line compiling.
      id = R.id.btReqInfo;
      Button btReqInfo = ViewBindings.findChildViewById(rootView, id);
      if (btReqInfo == null) {
        break missingId;
      }

      id = R.id.lay_after_info_req;
      LinearLayout layAfterInfoReq = ViewBindings.findChildViewById(rootView, id);
      if (layAfterInfoReq == null) {
        break missingId;
      }

      id = R.id.bt_gogome;
      Button btGogome = ViewBindings.findChildViewById(rootView, id);
      if (btGogome == null) {
        break missingId;
      }

      id = R.id.lay_download_info_req;
      LinearLayout layDownloadInfoReq = ViewBindings.findChildViewById(rootView, id);
      if (layDownloadInfoReq == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // The field keeps the id's spelling, dowloaddata, converted to camel case; renaming the
      // field alone leaves the id untouched.
      id = R.id.bt_dowloaddata;
      Button btDowloaddata = ViewBindings.findChildViewById(rootView, id);
      if (btDowloaddata == null) {
        break missingId;
      }

      id = R.id.et_delete_confirm;
      EditText etDeleteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etDeleteConfirm == null) {
        break missingId;
      }

      id = R.id.tv_error_del;
      TextView tvErrorDel = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDel == null) {
        break missingId;
      }

      id = R.id.btDeleteInfo;
      Button btDeleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteInfo == null) {
        break missingId;
      }

      // Fifteen arguments, several of the same type: four Buttons, three LinearLayout sections,
      // three TextViews and two EditTexts. The order must follow the constructor, because a swap
      // would compile and silently bind the wrong view.
      return new AdditionalDataOptionsBinding((LinearLayout) rootView, parent, imageButtonBack, layInitialInfoReq, etConfirmInfo, tvErrorReinfo, btReqInfo, layAfterInfoReq, btGogome, layDownloadInfoReq, tvLink, btDowloaddata, etDeleteConfirm, tvErrorDel, btDeleteInfo);
    }
    // id still holds the lookup that failed, so the message names that one view in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
