/*
 * Gives typed access to the views of the payment_autorenew layout, whose root is a
 * NestedScrollView. The inflate overloads create the tree and pass it to bind, which resolves
 * nineteen ids under the root and stops at the first one absent. One entry, layVerification, is
 * not a view. bind finds the view for that id and hands it to
 * ItemSettingsPaymentHistoryBinding.bind, then stores the binding object that call returns, which
 * nests one binding inside another. The parent field and getRoot return the same root instance.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class PaymentAutorenewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btBrowsemembers;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final MaterialButton btnNvm;

  @NonNull
  public final MaterialButton btnStartVerification;

  @NonNull
  public final CheckBox cbConfirm;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final LinearLayoutCompat layCancelOptions;

  @NonNull
  public final RelativeLayout layContainer;

  @NonNull
  public final LinearLayoutCompat layIdVerification;

  @NonNull
  public final RelativeLayout layNomembers;

  @NonNull
  public final RelativeLayout laySelectReason;

  @NonNull
  public final LinearLayoutCompat laySubDetails;

  /**
   * Holds a nested binding object, not a view. The child views of that included block are reached
   * through this object's own fields.
   */
  @NonNull
  public final ItemSettingsPaymentHistoryBinding layVerification;

  @NonNull
  public final MaterialButton managePaymentMethodLink;

  /**
   * Set by casting the root in bind, not by an id lookup, so it always matches getRoot().
   */
  @NonNull
  public final NestedScrollView parent;

  @NonNull
  public final Spinner spDeleteReason;

  @NonNull
  public final TextView tvAutorenewExp;

  @NonNull
  public final TextView tvItemname;

  @NonNull
  public final TextView tvNomemtext;

  /**
   * Typed only as View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View view;

  private PaymentAutorenewBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btBrowsemembers, @NonNull TextView btCancel,
      @NonNull MaterialButton btnNvm, @NonNull MaterialButton btnStartVerification,
      @NonNull CheckBox cbConfirm, @NonNull EditText etDescription,
      @NonNull LinearLayoutCompat layCancelOptions, @NonNull RelativeLayout layContainer,
      @NonNull LinearLayoutCompat layIdVerification, @NonNull RelativeLayout layNomembers,
      @NonNull RelativeLayout laySelectReason, @NonNull LinearLayoutCompat laySubDetails,
      @NonNull ItemSettingsPaymentHistoryBinding layVerification,
      @NonNull MaterialButton managePaymentMethodLink, @NonNull NestedScrollView parent,
      @NonNull Spinner spDeleteReason, @NonNull TextView tvAutorenewExp,
      @NonNull TextView tvItemname, @NonNull TextView tvNomemtext, @NonNull View view) {
    this.rootView = rootView;
    this.btBrowsemembers = btBrowsemembers;
    this.btCancel = btCancel;
    this.btnNvm = btnNvm;
    this.btnStartVerification = btnStartVerification;
    this.cbConfirm = cbConfirm;
    this.etDescription = etDescription;
    this.layCancelOptions = layCancelOptions;
    this.layContainer = layContainer;
    this.layIdVerification = layIdVerification;
    this.layNomembers = layNomembers;
    this.laySelectReason = laySelectReason;
    this.laySubDetails = laySubDetails;
    this.layVerification = layVerification;
    this.managePaymentMethodLink = managePaymentMethodLink;
    this.parent = parent;
    this.spDeleteReason = spDeleteReason;
    this.tvAutorenewExp = tvAutorenewExp;
    this.tvItemname = tvItemname;
    this.tvNomemtext = tvNomemtext;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentAutorenewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root has no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params during inflation. attachToParent true adds the
   * view afterwards and then needs a non-null parent.
   */
  @NonNull
  public static PaymentAutorenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_autorenew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentAutorenewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are checked in the order below. If both btCancel and tv_itemname are absent, the message
    // names btCancel, the first to fail.
    missingId: {
      // The error message spells the id as it appears in resources (bt_browsemembers), not as the
      // field name (btBrowsemembers).
      id = R.id.bt_browsemembers;
      MaterialButton btBrowsemembers = ViewBindings.findChildViewById(rootView, id);
      if (btBrowsemembers == null) {
        break missingId;
      }

      id = R.id.btCancel;
      // Declared as TextView although the name suggests a button. Any view with this id that is
      // not a TextView fails the assignment with ClassCastException.
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btnNvm;
      MaterialButton btnNvm = ViewBindings.findChildViewById(rootView, id);
      if (btnNvm == null) {
        break missingId;
      }

      id = R.id.btnStartVerification;
      MaterialButton btnStartVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnStartVerification == null) {
        break missingId;
      }

      id = R.id.cbConfirm;
      CheckBox cbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.layCancelOptions;
      LinearLayoutCompat layCancelOptions = ViewBindings.findChildViewById(rootView, id);
      if (layCancelOptions == null) {
        break missingId;
      }

      id = R.id.layContainer;
      RelativeLayout layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      id = R.id.layIdVerification;
      LinearLayoutCompat layIdVerification = ViewBindings.findChildViewById(rootView, id);
      if (layIdVerification == null) {
        break missingId;
      }

      id = R.id.lay_nomembers;
      RelativeLayout layNomembers = ViewBindings.findChildViewById(rootView, id);
      if (layNomembers == null) {
        break missingId;
      }

      id = R.id.laySelectReason;
      RelativeLayout laySelectReason = ViewBindings.findChildViewById(rootView, id);
      if (laySelectReason == null) {
        break missingId;
      }

      id = R.id.laySubDetails;
      LinearLayoutCompat laySubDetails = ViewBindings.findChildViewById(rootView, id);
      if (laySubDetails == null) {
        break missingId;
      }

      id = R.id.layVerification;
      // Looked up as a plain View because it is only handed to the nested binding, so no class
      // check happens at this point.
      View layVerification = ViewBindings.findChildViewById(rootView, id);
      if (layVerification == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If the nested bind throws, that exception propagates
      // ahead of any check on managePaymentMethodLink or later ids.
      ItemSettingsPaymentHistoryBinding binding_layVerification = ItemSettingsPaymentHistoryBinding.bind(layVerification);

      id = R.id.managePaymentMethodLink;
      MaterialButton managePaymentMethodLink = ViewBindings.findChildViewById(rootView, id);
      if (managePaymentMethodLink == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails here with ClassCastException, but only after
      // the fourteen earlier lookups succeed.
      NestedScrollView parent = (NestedScrollView) rootView;

      id = R.id.spDeleteReason;
      Spinner spDeleteReason = ViewBindings.findChildViewById(rootView, id);
      if (spDeleteReason == null) {
        break missingId;
      }

      id = R.id.tv_autorenew_exp;
      TextView tvAutorenewExp = ViewBindings.findChildViewById(rootView, id);
      if (tvAutorenewExp == null) {
        break missingId;
      }

      id = R.id.tv_itemname;
      TextView tvItemname = ViewBindings.findChildViewById(rootView, id);
      if (tvItemname == null) {
        break missingId;
      }

      id = R.id.tv_nomemtext;
      TextView tvNomemtext = ViewBindings.findChildViewById(rootView, id);
      if (tvNomemtext == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as View, so a view of any class with this id is accepted.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The nested binding goes in the
      // slot for the layVerification field, and the root is cast again for rootView.
      return new PaymentAutorenewBinding((NestedScrollView) rootView, btBrowsemembers, btCancel,
          btnNvm, btnStartVerification, cbConfirm, etDescription, layCancelOptions, layContainer,
          layIdVerification, layNomembers, laySelectReason, laySubDetails, binding_layVerification,
          managePaymentMethodLink, parent, spDeleteReason, tvAutorenewExp, tvItemname, tvNomemtext,
          view);
    }
    // Only reached through a break. id still holds the failing lookup's id because each id is
    // assigned before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views become a NullPointerException whose message carries the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
