/*
 * Gives typed access to the tags tooltip layout: a back ImageView, a Spinner of tags, a
 * description TextView and a remind-me-later TextView inside a LinearLayout. Either inflate
 * overload creates the view and hands it to bind. bind looks up all four children and fails on the
 * first one that is absent.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrevel.seekingarrangement.R;

/**
 * View binding for tooltip_wilftags.xml (written from its callers, in the style of the generated ones).
 */
public final class TooltipWilftagsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageBack;

  public final Spinner spTags;

  public final TextView tvDesc;

  public final TextView tvRemindMeLater;

  private TooltipWilftagsBinding(LinearLayout rootView, ImageView imageBack, Spinner spTags, TextView tvDesc, TextView tvRemindMeLater) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.spTags = spTags;
    this.tvDesc = tvDesc;
    this.tvRemindMeLater = tvRemindMeLater;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TooltipWilftagsBinding inflate(LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout_ attributes are left without
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  public static TooltipWilftagsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches, so the layout's own root comes back and is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.tooltip_wilftags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TooltipWilftagsBinding bind(View rootView) {
    int id;
    // Lookups run image_back, sp_tags, tv_desc, tv_remind_me_later; id always holds the ID being
    // checked, so the one that breaks is the one named.
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.sp_tags;
      Spinner spTags = ViewBindings.findChildViewById(rootView, id);
      if (spTags == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_remind_me_later;
      TextView tvRemindMeLater = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindMeLater == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new TooltipWilftagsBinding((LinearLayout) rootView, imageBack, spTags, tvDesc, tvRemindMeLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
