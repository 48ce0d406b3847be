/*
 * Turns blue_shield_modal into a binding that holds the close button and the five help rows as
 * typed fields. Both inflate overloads inflate the layout detached and pass its root to bind. bind
 * resolves six ids in a fixed order inside a labelled block. Any missing id ends the block and is
 * named in a NullPointerException, rather than yielding a partly filled binding.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

/**
 * Binds blue_shield_modal, the safety sheet of the messages screen: a close button and five help rows.
 */
public final class BlueShieldModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout layAntiSexTrafficking;

  @NonNull
  public final LinearLayout layCustomerSupport;

  @NonNull
  public final LinearLayout layFaq;

  @NonNull
  public final LinearLayout layReadBlog;

  @NonNull
  public final LinearLayout layTips;

  /**
   * Only bind calls this, after it has checked every argument for null.
   */
  private BlueShieldModalBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull LinearLayout layAntiSexTrafficking, @NonNull LinearLayout layCustomerSupport, @NonNull LinearLayout layFaq, @NonNull LinearLayout layReadBlog, @NonNull LinearLayout layTips) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layAntiSexTrafficking = layAntiSexTrafficking;
    this.layCustomerSupport = layCustomerSupport;
    this.layFaq = layFaq;
    this.layReadBlog = layReadBlog;
    this.layTips = layTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlueShieldModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached, so bind receives the layout root rather than parent; parent
   * must be non-null if attachToParent is true.
   */
  @NonNull
  public static BlueShieldModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blue_shield_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlueShieldModalBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after this block, with id still set to the view that
    // was sought.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Row lookups run in the order anti sex trafficking, customer support, FAQ, blog, tips,
      // after the close button; that order decides which id is reported when several are missing.
      id = R.id.lay_anti_sex_trafficking;
      LinearLayout layAntiSexTrafficking = ViewBindings.findChildViewById(rootView, id);
      if (layAntiSexTrafficking == null) {
        break missingId;
      }

      id = R.id.lay_customer_support;
      LinearLayout layCustomerSupport = ViewBindings.findChildViewById(rootView, id);
      if (layCustomerSupport == null) {
        break missingId;
      }

      id = R.id.lay_faq;
      LinearLayout layFaq = ViewBindings.findChildViewById(rootView, id);
      if (layFaq == null) {
        break missingId;
      }

      id = R.id.lay_read_blog;
      LinearLayout layReadBlog = ViewBindings.findChildViewById(rootView, id);
      if (layReadBlog == null) {
        break missingId;
      }

      id = R.id.lay_tips;
      LinearLayout layTips = ViewBindings.findChildViewById(rootView, id);
      if (layTips == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root that is not a LinearLayout throws
      // ClassCastException.
      return new BlueShieldModalBinding((LinearLayout) rootView, btnClose, layAntiSexTrafficking, layCustomerSupport, layFaq, layReadBlog, layTips);
    }
    // getResourceName turns the numeric id into its full name, for example one ending in
    // id/lay_faq when the FAQ row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
