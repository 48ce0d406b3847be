/*
 * Binds the e-mail settings layout under a LinearLayout root: a nested header binding, the shimmer
 * and scroll containers, a RelativeLayout with id parent, nine SwitchCompat toggles and the
 * tvUnsuball text view. header_layout is not stored as a plain view. It is found as a View and
 * passed to HeaderLeftAlignedBinding.bind, so this binding holds a second binding object for the
 * header's own views. inflate and bind work as in the other bindings: any missing id ends in a
 * NullPointerException that names it.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torrevel.seekingarrangement.R;

/**
 * Binding for activity_email_settings: the header, the shimmer shown while the settings load, and the nine e-mail switches in their scroll container.
 */
public final class ActivityEmailSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding, not a view, so the header's children are reached through its own
   * fields.
   */
  @NonNull
  public final HeaderLeftAlignedBinding headerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final NestedScrollView nvContainer;

  /**
   * The field takes its name from the layout id parent; it is unrelated to the parent argument of
   * inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final SwitchCompat swSendsMessage;

  @NonNull
  public final SwitchCompat swFav;

  @NonNull
  public final SwitchCompat swViews;

  @NonNull
  public final SwitchCompat swContent;

  @NonNull
  public final SwitchCompat swVerification;

  @NonNull
  public final SwitchCompat swNewmatches;

  @NonNull
  public final SwitchCompat swEvents;

  @NonNull
  public final SwitchCompat swNews;

  @NonNull
  public final SwitchCompat swOffersNew;

  @NonNull
  public final TextView tvUnsuball;

  private ActivityEmailSettingsBinding(@NonNull LinearLayout rootView, @NonNull HeaderLeftAlignedBinding headerLayout, @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull NestedScrollView nvContainer, @NonNull RelativeLayout parent, @NonNull SwitchCompat swSendsMessage, @NonNull SwitchCompat swFav, @NonNull SwitchCompat swViews, @NonNull SwitchCompat swContent, @NonNull SwitchCompat swVerification, @NonNull SwitchCompat swNewmatches, @NonNull SwitchCompat swEvents, @NonNull SwitchCompat swNews, @NonNull SwitchCompat swOffersNew, @NonNull TextView tvUnsuball) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.nvContainer = nvContainer;
    this.parent = parent;
    this.swSendsMessage = swSendsMessage;
    this.swFav = swFav;
    this.swViews = swViews;
    this.swContent = swContent;
    this.swVerification = swVerification;
    this.swNewmatches = swNewmatches;
    this.swEvents = swEvents;
    this.swNews = swNews;
    this.swOffersNew = swOffersNew;
    this.tvUnsuball = tvUnsuball;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached, with the parent used only for layout params. It is added by
    // hand when attachToParent is true, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_email_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_layout;
      // Looked up as a plain View because its typed access comes from its own binding. This null
      // check covers only the header's root id.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Any failure inside the nested bind surfaces here, before shimmer_view_container is looked
      // up.
      HeaderLeftAlignedBinding binding_headerLayout = HeaderLeftAlignedBinding.bind(headerLayout);

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.nv_container;
      NestedScrollView nvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nvContainer == null) {
        break missingId;
      }

      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // The nine switches are looked up in declaration order. The first absent switch is the one
      // the exception names, and the switches after it are not checked.
      id = R.id.sw_sends_message;
      SwitchCompat swSendsMessage = ViewBindings.findChildViewById(rootView, id);
      if (swSendsMessage == null) {
        break missingId;
      }

      id = R.id.sw_fav;
      SwitchCompat swFav = ViewBindings.findChildViewById(rootView, id);
      if (swFav == null) {
        break missingId;
      }

      id = R.id.sw_views;
      SwitchCompat swViews = ViewBindings.findChildViewById(rootView, id);
      if (swViews == null) {
        break missingId;
      }

      id = R.id.sw_content;
      SwitchCompat swContent = ViewBindings.findChildViewById(rootView, id);
      if (swContent == null) {
        break missingId;
      }

      id = R.id.sw_verification;
      SwitchCompat swVerification = ViewBindings.findChildViewById(rootView, id);
      if (swVerification == null) {
        break missingId;
      }

      id = R.id.sw_newmatches;
      SwitchCompat swNewmatches = ViewBindings.findChildViewById(rootView, id);
      if (swNewmatches == null) {
        break missingId;
      }

      id = R.id.sw_events;
      SwitchCompat swEvents = ViewBindings.findChildViewById(rootView, id);
      if (swEvents == null) {
        break missingId;
      }

      id = R.id.sw_news;
      SwitchCompat swNews = ViewBindings.findChildViewById(rootView, id);
      if (swNews == null) {
        break missingId;
      }

      id = R.id.sw_offers_new;
      SwitchCompat swOffersNew = ViewBindings.findChildViewById(rootView, id);
      if (swOffersNew == null) {
        break missingId;
      }

      id = R.id.tv_unsuball;
      TextView tvUnsuball = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsuball == null) {
        break missingId;
      }

      // All fourteen child lookups have passed by this point. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityEmailSettingsBinding((LinearLayout) rootView, binding_headerLayout, shimmerViewContainer, nvContainer, parent, swSendsMessage, swFav, swViews, swContent, swVerification, swNewmatches, swEvents, swNews, swOffersNew, tvUnsuball);
    }
    // Example: if sw_news is missing, id holds R.id.sw_news, and the message reads Missing
    // required view with ID: followed by package:id/sw_news.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
