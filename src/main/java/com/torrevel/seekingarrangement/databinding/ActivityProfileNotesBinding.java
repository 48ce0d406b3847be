/*
 * Maps the activity_profile_notes layout onto typed final fields. The LinearLayout root holds
 * back, delete and save buttons, a notes EditText, header and bottom containers, a
 * NestedScrollView and two text views. The two inflate overloads end in bind, which looks up nine
 * children by id in a fixed order and takes the root itself as parent. It constructs the binding
 * only if nothing is missing. A missing view stops the lookups and raises NullPointerException
 * naming its resource.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class ActivityProfileNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final RelativeLayout headerFrameLayout;

  @NonNull
  public final RelativeLayout layBottom;

  /**
   * Refers to the same LinearLayout as rootView; it is not a separate child.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final NestedScrollView scrollViewMain;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView tvLastupdated;

  private ActivityProfileNotesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull ImageButton buttonDelete,
      @NonNull MaterialButton buttonSave, @NonNull EditText etNotes,
      @NonNull RelativeLayout headerFrameLayout, @NonNull RelativeLayout layBottom,
      @NonNull LinearLayout parent, @NonNull NestedScrollView scrollViewMain,
      @NonNull TextView textName, @NonNull TextView tvLastupdated) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonDelete = buttonDelete;
    this.buttonSave = buttonSave;
    this.etNotes = etNotes;
    this.headerFrameLayout = headerFrameLayout;
    this.layBottom = layBottom;
    this.parent = parent;
    this.scrollViewMain = scrollViewMain;
    this.textName = textName;
    this.tvLastupdated = tvLastupdated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no container layout parameters
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root rather than parent. addView then
    // attaches it and needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileNotesBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, it names the first view not
    // found.
    int id;
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_delete;
      ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.et_notes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      // Typed RelativeLayout. A view with this id of another type throws ClassCastException on
      // assignment rather than taking the missing-view path.
      id = R.id.header_frameLayout;
      RelativeLayout headerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerFrameLayout == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      RelativeLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      // Taken from the root by cast, not looked up, so it never breaks out; id still holds
      // R.id.lay_bottom at this step.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.scroll_view_main;
      NestedScrollView scrollViewMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMain == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.tv_lastupdated;
      TextView tvLastupdated = ViewBindings.findChildViewById(rootView, id);
      if (tvLastupdated == null) {
        break missingId;
      }

      return new ActivityProfileNotesBinding((LinearLayout) rootView, buttonBack, buttonDelete,
          buttonSave, etNotes, headerFrameLayout, layBottom, parent, scrollViewMain, textName,
          tvLastupdated);
    }
    // For example, with the first six views present but scroll_view_main absent, the message ends
    // in id/scroll_view_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
