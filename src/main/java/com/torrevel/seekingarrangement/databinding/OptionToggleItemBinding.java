/*
 * Binds a layout whose views are inflated into, and attached to, a caller-supplied parent, so that
 * parent serves as the binding's root. inflate attaches the layout's content to the parent and
 * then calls bind on the parent itself. bind looks up container, leftOption and rightOption by ID,
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class OptionToggleItemBinding implements ViewBinding {
  /**
   * Typed as a plain View because bind stores whatever view it receives without a cast. After
   * inflate, that view is the parent group.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView leftOption;

  @NonNull
  public final TextView rightOption;

  private OptionToggleItemBinding(@NonNull View rootView, @NonNull LinearLayout container,
      @NonNull TextView leftOption, @NonNull TextView rightOption) {
    this.rootView = rootView;
    this.container = container;
    this.leftOption = leftOption;
    this.rightOption = rightOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached overload: a parent is required. The explicit check throws
   * NullPointerException("parent") before anything is inflated. The two-argument inflate attaches
   * to a non-null root, so the new views become children of parent, and bind(parent) finds them
   * there.
   */
  @NonNull
  public static OptionToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.option_toggle_item, parent);
    return bind(parent);
  }

  @NonNull
  public static OptionToggleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Same missing-ID pattern as the other bindings: id holds the current lookup, and a break
    // reports it.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.leftOption;
      TextView leftOption = ViewBindings.findChildViewById(rootView, id);
      if (leftOption == null) {
        break missingId;
      }

      id = R.id.rightOption;
      TextView rightOption = ViewBindings.findChildViewById(rootView, id);
      if (rightOption == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as root.
      return new OptionToggleItemBinding(rootView, container, leftOption, rightOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
