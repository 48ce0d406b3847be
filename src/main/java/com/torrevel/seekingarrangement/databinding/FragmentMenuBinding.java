/*
 * Maps the menu fragment layout to twenty-one typed child references under a LinearLayout root,
 * from the profile image and name at the top down to the log-out row. inflate creates the tree
 * from R.layout.fragment_menu and passes the root to bind. bind resolves every id in declaration
 * order and builds the binding only when all are present; the first absent id aborts with a
 * NullPointerException carrying its resource name. The fields are final, so the binding stays tied
 * to the one tree it was built from.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

/**
 * Binding for fragment_menu: the profile header, membership pill, upgrade button, boost and ID rows, and the settings, help, rate and log-out rows.
 */
public final class FragmentMenuBinding implements ViewBinding {
  /**
   * bind's cast requires the layout's top element to be a LinearLayout; otherwise
   * ClassCastException is thrown before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Fresco SimpleDraweeView, so an image is shown by giving it a URI or controller rather than a
   * bitmap.
   */
  @NonNull
  public final SimpleDraweeView ivCircular;

  @NonNull
  public final ImageView ivEditprofile;

  @NonNull
  public final TextView tvUname;

  @NonNull
  public final TextView tvMemStatus;

  /**
   * The id toolTipLimitedExp is mixed case and is referenced exactly as declared in R.id; renaming
   * it in the layout also means renaming it in bind.
   */
  @NonNull
  public final ImageView toolTipLimitedExp;

  @NonNull
  public final Button btViewProfile;

  @NonNull
  public final Button btEditProfile;

  /**
   * Typed as MaterialButton, so Material-specific setters such as icon and corner radius are
   * available without a cast.
   */
  @NonNull
  public final MaterialButton buttonUpgrade;

  @NonNull
  public final TextView tvPendingupgrade;

  @NonNull
  public final LinearLayout layPremium;

  @NonNull
  public final LinearLayout layBoostProfile;

  /**
   * Declared as TextView, so the view with id bt_boost_prof must be a TextView or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btBoostProf;

  @NonNull
  public final TextView tvCountBoost;

  @NonNull
  public final LinearLayout layIdVerified;

  @NonNull
  public final TextView tvIdVerified;

  @NonNull
  public final ImageView ivIdVerified;

  @NonNull
  public final LinearLayout laySettings;

  @NonNull
  public final LinearLayout layFaq;

  @NonNull
  public final LinearLayout layRateapp;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final LinearLayout layLogout;

  /**
   * Private, so an instance exists only after bind has confirmed that every argument is non-null.
   */
  private FragmentMenuBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivCircular, @NonNull ImageView ivEditprofile, @NonNull TextView tvUname, @NonNull TextView tvMemStatus, @NonNull ImageView toolTipLimitedExp, @NonNull Button btViewProfile, @NonNull Button btEditProfile, @NonNull MaterialButton buttonUpgrade, @NonNull TextView tvPendingupgrade, @NonNull LinearLayout layPremium, @NonNull LinearLayout layBoostProfile, @NonNull TextView btBoostProf, @NonNull TextView tvCountBoost, @NonNull LinearLayout layIdVerified, @NonNull TextView tvIdVerified, @NonNull ImageView ivIdVerified, @NonNull LinearLayout laySettings, @NonNull LinearLayout layFaq, @NonNull LinearLayout layRateapp, @NonNull TextView tvRate, @NonNull LinearLayout layLogout) {
    this.rootView = rootView;
    this.ivCircular = ivCircular;
    this.ivEditprofile = ivEditprofile;
    this.tvUname = tvUname;
    this.tvMemStatus = tvMemStatus;
    this.toolTipLimitedExp = toolTipLimitedExp;
    this.btViewProfile = btViewProfile;
    this.btEditProfile = btEditProfile;
    this.buttonUpgrade = buttonUpgrade;
    this.tvPendingupgrade = tvPendingupgrade;
    this.layPremium = layPremium;
    this.layBoostProfile = layBoostProfile;
    this.btBoostProf = btBoostProf;
    this.tvCountBoost = tvCountBoost;
    this.layIdVerified = layIdVerified;
    this.tvIdVerified = tvIdVerified;
    this.ivIdVerified = ivIdVerified;
    this.laySettings = laySettings;
    this.layFaq = layFaq;
    this.layRateapp = layRateapp;
    this.tvRate = tvRate;
    this.layLogout = layLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is returned unattached and has no layout params from a
   * container.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false because LayoutInflater would otherwise return the parent, and bind
    // needs the inflated root; passing the parent still lets the root's layout attributes be
    // resolved against it.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works through the twenty-one ids in the order of the fields, setting id before each lookup so
   * that a break leaves it on the failing one. For example, if every view up to lay_premium exists
   * but lay_boost_profile does not, the eleventh lookup breaks with id equal to
   * R.id.lay_boost_profile, and the remaining ten are never searched.
   */
  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_circular;
      SimpleDraweeView ivCircular = ViewBindings.findChildViewById(rootView, id);
      if (ivCircular == null) {
        break missingId;
      }

      id = R.id.iv_editprofile;
      ImageView ivEditprofile = ViewBindings.findChildViewById(rootView, id);
      if (ivEditprofile == null) {
        break missingId;
      }

      id = R.id.tv_uname;
      TextView tvUname = ViewBindings.findChildViewById(rootView, id);
      if (tvUname == null) {
        break missingId;
      }

      id = R.id.tv_mem_status;
      TextView tvMemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMemStatus == null) {
        break missingId;
      }

      id = R.id.toolTipLimitedExp;
      ImageView toolTipLimitedExp = ViewBindings.findChildViewById(rootView, id);
      if (toolTipLimitedExp == null) {
        break missingId;
      }

      id = R.id.bt_view_profile;
      Button btViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (btViewProfile == null) {
        break missingId;
      }

      id = R.id.bt_edit_profile;
      Button btEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btEditProfile == null) {
        break missingId;
      }

      id = R.id.button_upgrade;
      MaterialButton buttonUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_pendingupgrade;
      TextView tvPendingupgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingupgrade == null) {
        break missingId;
      }

      id = R.id.lay_premium;
      LinearLayout layPremium = ViewBindings.findChildViewById(rootView, id);
      if (layPremium == null) {
        break missingId;
      }

      id = R.id.lay_boost_profile;
      LinearLayout layBoostProfile = ViewBindings.findChildViewById(rootView, id);
      if (layBoostProfile == null) {
        break missingId;
      }

      // The assignment inserts a cast to TextView, so a view with this id of an unrelated type
      // throws ClassCastException here rather than breaking out.
      id = R.id.bt_boost_prof;
      TextView btBoostProf = ViewBindings.findChildViewById(rootView, id);
      if (btBoostProf == null) {
        break missingId;
      }

      id = R.id.tv_count_boost;
      TextView tvCountBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvCountBoost == null) {
        break missingId;
      }

      id = R.id.lay_id_verified;
      LinearLayout layIdVerified = ViewBindings.findChildViewById(rootView, id);
      if (layIdVerified == null) {
        break missingId;
      }

      id = R.id.tv_id_verified;
      TextView tvIdVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvIdVerified == null) {
        break missingId;
      }

      id = R.id.iv_id_verified;
      ImageView ivIdVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivIdVerified == null) {
        break missingId;
      }

      id = R.id.lay_settings;
      LinearLayout laySettings = ViewBindings.findChildViewById(rootView, id);
      if (laySettings == null) {
        break missingId;
      }

      id = R.id.lay_faq;
      LinearLayout layFaq = ViewBindings.findChildViewById(rootView, id);
      if (layFaq == null) {
        break missingId;
      }

      id = R.id.lay_rateapp;
      LinearLayout layRateapp = ViewBindings.findChildViewById(rootView, id);
      if (layRateapp == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.lay_logout;
      LinearLayout layLogout = ViewBindings.findChildViewById(rootView, id);
      if (layLogout == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so no field of the new binding is null.
      return new FragmentMenuBinding((LinearLayout) rootView, ivCircular, ivEditprofile, tvUname, tvMemStatus, toolTipLimitedExp, btViewProfile, btEditProfile, buttonUpgrade, tvPendingupgrade, layPremium, layBoostProfile, btBoostProf, tvCountBoost, layIdVerified, tvIdVerified, ivIdVerified, laySettings, layFaq, layRateapp, tvRate, layLogout);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources;
    // otherwise it yields the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved name, so the stack trace shows which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
