/*
 * Binds a two-view row layout, a label and a SwitchCompat, inside a RelativeLayout root. inflate
 * builds the tree and passes the root to bind, which looks up both IDs in order. bind returns the
 * binding or throws a NullPointerException naming whichever ID it could not find first.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrevel.seekingarrangement.R;

/**
 * View binding for item_basic_switch.xml (written from its callers, in the style of the generated ones).
 */
public final class ItemBasicSwitchBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView textName;

  public final SwitchCompat switchBasic;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private ItemBasicSwitchBinding(RelativeLayout rootView, TextView textName, SwitchCompat switchBasic) {
    this.rootView = rootView;
    this.textName = textName;
    this.switchBasic = switchBasic;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemBasicSwitchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams during inflation. The root is added only when attachToParent
   * is true, and then parent must not be null.
   */
  public static ItemBasicSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_basic_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBasicSwitchBinding bind(View rootView) {
    int id;
    // If text_name is absent, the break happens before switch_basic is searched, so the message
    // names text_name even if both are missing.
    missingId: {
      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.switch_basic;
      SwitchCompat switchBasic = ViewBindings.findChildViewById(rootView, id);
      if (switchBasic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemBasicSwitchBinding((RelativeLayout) rootView, textName, switchBasic);
    }
    // Reached only after a break. The exception text carries the failing ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
