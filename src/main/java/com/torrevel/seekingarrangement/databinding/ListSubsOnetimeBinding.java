/*
 * Gives typed access to the list_subs_onetime layout, a RelativeLayout root with a RecyclerView, a
 * circular progress indicator, a RelativeLayout, a text view and a button. inflate passes the root
 * to bind. bind looks up five children by ID in a fixed order and uses the root itself as parent.
 * The first absent ID ends the lookup with a NullPointerException naming it.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torrevel.seekingarrangement.R;

public final class ListSubsOnetimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btBrowsemembers;

  @NonNull
  public final RelativeLayout layNomembers;

  /**
   * Alias of rootView; both refer to the one inflated root.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final CircularProgressIndicator pbBar;

  @NonNull
  public final RecyclerView rvListPackage;

  @NonNull
  public final TextView tvNomemtext;

  private ListSubsOnetimeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btBrowsemembers, @NonNull RelativeLayout layNomembers,
      @NonNull RelativeLayout parent, @NonNull CircularProgressIndicator pbBar,
      @NonNull RecyclerView rvListPackage, @NonNull TextView tvNomemtext) {
    this.rootView = rootView;
    this.btBrowsemembers = btBrowsemembers;
    this.layNomembers = layNomembers;
    this.parent = parent;
    this.pbBar = pbBar;
    this.rvListPackage = rvListPackage;
    this.tvNomemtext = tvNomemtext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSubsOnetimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSubsOnetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call never attaches; attaching is done with addView below, so bind always gets the
    // layout root, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.list_subs_onetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSubsOnetimeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view to report it.
    int id;
    // The order of checks decides which ID is reported: with both pb_bar and rv_list_package
    // absent, the block breaks at pb_bar and the message names only that ID.
    missingId: {
      id = R.id.bt_browsemembers;
      MaterialButton btBrowsemembers = ViewBindings.findChildViewById(rootView, id);
      if (btBrowsemembers == null) {
        break missingId;
      }

      id = R.id.lay_nomembers;
      RelativeLayout layNomembers = ViewBindings.findChildViewById(rootView, id);
      if (layNomembers == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a RelativeLayout, after bt_browsemembers
      // and lay_nomembers were already found.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.pb_bar;
      CircularProgressIndicator pbBar = ViewBindings.findChildViewById(rootView, id);
      if (pbBar == null) {
        break missingId;
      }

      id = R.id.rv_list_package;
      RecyclerView rvListPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvListPackage == null) {
        break missingId;
      }

      id = R.id.tv_nomemtext;
      TextView tvNomemtext = ViewBindings.findChildViewById(rootView, id);
      if (tvNomemtext == null) {
        break missingId;
      }

      return new ListSubsOnetimeBinding((RelativeLayout) rootView, btBrowsemembers, layNomembers,
          parent, pbBar, rvListPackage, tvNomemtext);
    }
    // The message carries the full resource name, for example one ending in id/pb_bar when the
    // progress indicator is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
