/*
 * Holds typed references to the onboarding seeking-tags screen: a RecyclerView for the tags and a
 * MaterialButton to confirm them, both under a LinearLayout root. Both inflate methods build the
 * view tree and then call bind, which can also be used on a view inflated elsewhere. bind resolves
 * every child once, so callers read fields instead of searching the tree.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

/**
 * View binding for onboarding_seeking_tags.xml (written from its callers, in the style of the generated ones).
 */
public final class OnboardingSeekingTagsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView seekingTags;

  public final MaterialButton confirmSeekingTags;

  private OnboardingSeekingTagsBinding(LinearLayout rootView, RecyclerView seekingTags, MaterialButton confirmSeekingTags) {
    this.rootView = rootView;
    this.seekingTags = seekingTags;
    this.confirmSeekingTags = confirmSeekingTags;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OnboardingSeekingTagsBinding inflate(LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes produce no LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  public static OnboardingSeekingTagsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies LayoutParams and inflate returns the
    // layout's own root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.onboarding_seeking_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingSeekingTagsBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a null result breaks out of the block
    // with id naming the missing view.
    missingId: {
      id = R.id.seekingTags;
      RecyclerView seekingTags = ViewBindings.findChildViewById(rootView, id);
      if (seekingTags == null) {
        break missingId;
      }

      id = R.id.confirmSeekingTags;
      MaterialButton confirmSeekingTags = ViewBindings.findChildViewById(rootView, id);
      if (confirmSeekingTags == null) {
        break missingId;
      }

      return new OnboardingSeekingTagsBinding((LinearLayout) rootView, seekingTags, confirmSeekingTags);
    }
    // Only reached through a break; getResourceName turns the failed ID into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
