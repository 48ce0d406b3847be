/*
 * Binds an industry-picker layout whose root is a NestedScrollView, exposing its text input, list
 * and title as typed fields. inflate creates the layout, and bind finds the three children by id
 * before building the instance. Any missing child aborts construction with the name of the first
 * one not found.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class ItemEditProfileIndustryBinding implements ViewBinding {
  /**
   * getRoot returns this NestedScrollView, so callers adding the row elsewhere attach this view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AutoCompleteTextView etIndustry;

  @NonNull
  public final RecyclerView rvIndustry;

  @NonNull
  public final TextView tvTitle;

  private ItemEditProfileIndustryBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView etIndustry, @NonNull RecyclerView rvIndustry,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etIndustry = etIndustry;
    this.rvIndustry = rvIndustry;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditProfileIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditProfileIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout itself; attaching, if requested,
    // happens next.
    View root = inflater.inflate(R.layout.item_edit_profile_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditProfileIndustryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The lookups run etIndustry, rvIndustry, tvTitle. If etIndustry is present but rvIndustry is
    // not, the block breaks with id equal to R.id.rvIndustry and tvTitle is never searched.
    missingId: {
      id = R.id.etIndustry;
      AutoCompleteTextView etIndustry = ViewBindings.findChildViewById(rootView, id);
      if (etIndustry == null) {
        break missingId;
      }

      id = R.id.rvIndustry;
      RecyclerView rvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (rvIndustry == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three children were found. The cast requires the root to be a
      // NestedScrollView.
      return new ItemEditProfileIndustryBinding((NestedScrollView) rootView, etIndustry, rvIndustry,
          tvTitle);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
