/*
 * Binds a layout with a NestedScrollView root to typed references for two text labels, a
 * RangeSeekBar and a RecyclerView. Each inflate overload builds the view tree and hands its root
 * to bind. bind resolves each child by ID in a fixed order, then either returns a populated
 * instance or throws a NullPointerException naming the first ID it could not find.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar;

public final class OnboardingListStyleOptionsFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The capitalised field name mirrors the layout ID R.id.LabelDescription, which bind uses for
   * the lookup.
   */
  @NonNull
  public final TextView LabelDescription;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final RangeSeekBar rbAge;

  @NonNull
  public final RecyclerView viewListOptions;

  private OnboardingListStyleOptionsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView LabelDescription, @NonNull TextView labelTitle, @NonNull RangeSeekBar rbAge,
      @NonNull RecyclerView viewListOptions) {
    this.rootView = rootView;
    this.LabelDescription = LabelDescription;
    this.labelTitle = labelTitle;
    this.rbAge = rbAge;
    this.viewListOptions = viewListOptions;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingListStyleOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so bind gets the layout root; parent, if given, only supplies
   * the root's layout params. attachToParent true with a null parent throws a NullPointerException
   * at addView.
   */
  @NonNull
  public static OnboardingListStyleOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_list_style_options_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to NestedScrollView runs only after all four lookups succeed. A layout missing a
   * child therefore fails with NullPointerException before a wrong root type could raise
   * ClassCastException.
   */
  @NonNull
  public static OnboardingListStyleOptionsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.LabelDescription;
      TextView LabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (LabelDescription == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // The layout ID rb_age maps to the field rbAge.
      id = R.id.rb_age;
      RangeSeekBar rbAge = ViewBindings.findChildViewById(rootView, id);
      if (rbAge == null) {
        break missingId;
      }

      id = R.id.viewListOptions;
      RecyclerView viewListOptions = ViewBindings.findChildViewById(rootView, id);
      if (viewListOptions == null) {
        break missingId;
      }

      return new OnboardingListStyleOptionsFragmentBinding((NestedScrollView) rootView,
          LabelDescription, labelTitle, rbAge, viewListOptions);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
