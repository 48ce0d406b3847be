/*
 * Wraps the item_filtered layout in typed fields: a ConstraintLayout root holding a divider, a
 * SwitchCompat and a MaterialTextView. Both inflate overloads funnel into bind, which looks up the
 * three children by id and builds the binding only when all of them are present.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.torrevel.seekingarrangement.R;

public final class ItemFilteredBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final View divider;

   @NonNull
   public final SwitchCompat mSwitchCompat;

   @NonNull
   public final MaterialTextView tvTitle;

   /**
    * Reached only from bind, so all four references are non-null.
    */
   private ItemFilteredBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
           @NonNull SwitchCompat mSwitchCompat, @NonNull MaterialTextView tvTitle) {
      this.rootView = rootView;
      this.divider = divider;
      this.mSwitchCompat = mSwitchCompat;
      this.tvTitle = tvTitle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemFilteredBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemFilteredBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching, so the returned view is the layout root rather than the
      // parent. Attaching happens separately below and needs a non-null parent.
      View root = inflater.inflate(R.layout.item_filtered, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static ItemFilteredBinding bind(@NonNull View rootView) {
      // Each lookup records its id so a missing view can be reported by name.
      int id;
      // Checks run in the order divider, mSwitchCompat, tvTitle, and the first null breaks out
      // with id still set. For example, a missing switch yields a message naming mSwitchCompat
      // even if tvTitle is also absent.
      missingId: {
         id = R.id.divider;
         View divider = ViewBindings.findChildViewById(rootView, id);
         if (divider == null) {
            break missingId;
         }

         id = R.id.mSwitchCompat;
         SwitchCompat mSwitchCompat = ViewBindings.findChildViewById(rootView, id);
         if (mSwitchCompat == null) {
            break missingId;
         }

         id = R.id.tvTitle;
         MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvTitle == null) {
            break missingId;
         }

         // The cast throws ClassCastException if the root is not a ConstraintLayout.
         return new ItemFilteredBinding((ConstraintLayout) rootView, divider, mSwitchCompat,
             tvTitle);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
