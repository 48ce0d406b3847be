/*
 * Binds the views of the item_edit_profile_username layout into typed public fields, so callers
 * can reach them without repeated lookups. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated tree to bind. Both paths end in bind, which
 * finds all nine child views by id before it calls the private constructor. The root must be a
 * NestedScrollView, and the binding keeps only references fixed at construction, so it stays tied
 * to one view tree.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

/**
 * Instances come only from bind, which guarantees that every field is non-null. The fields are
 * final, so a binding cannot be pointed at a different view tree after it is created.
 */
public final class ItemEditProfileUsernameBinding implements ViewBinding {
   /**
    * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
    * NestedScrollView.
    */
   @NonNull
   private final NestedScrollView rootView;

   @NonNull
   public final Button btSuggest;

   @NonNull
   public final RelativeLayout chooseUnameLay;

   @NonNull
   public final EditText etUname;

   @NonNull
   public final TextView hint;

   @NonNull
   public final ConstraintLayout nickNameParent;

   @NonNull
   public final TextView tvDisplay;

   @NonNull
   public final TextView tvHint;

   @NonNull
   public final TextView tvTitle;

   @NonNull
   public final TextView tvUnameReq;

   /**
    * Private, so the only route to an instance is through bind after every lookup has succeeded.
    */
   private ItemEditProfileUsernameBinding(@NonNull NestedScrollView rootView,
           @NonNull Button btSuggest, @NonNull RelativeLayout chooseUnameLay,
           @NonNull EditText etUname, @NonNull TextView hint,
           @NonNull ConstraintLayout nickNameParent, @NonNull TextView tvDisplay,
           @NonNull TextView tvHint, @NonNull TextView tvTitle, @NonNull TextView tvUnameReq) {
      this.rootView = rootView;
      this.btSuggest = btSuggest;
      this.chooseUnameLay = chooseUnameLay;
      this.etUname = etUname;
      this.hint = hint;
      this.nickNameParent = nickNameParent;
      this.tvDisplay = tvDisplay;
      this.tvHint = tvHint;
      this.tvTitle = tvTitle;
      this.tvUnameReq = tvUnameReq;
   }

   @Override
   @NonNull
   public NestedScrollView getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemEditProfileUsernameBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemEditProfileUsernameBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // Passes false even when attaching, because with true LayoutInflater returns the parent
      // instead of the inflated root, and bind needs the root. The parent is still used to build
      // the root's layout params.
      View root = inflater.inflate(R.layout.item_edit_profile_username, parent, false);
      // When attachToParent is true, parent must be non-null or addView throws a
      // NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemEditProfileUsernameBinding bind(@NonNull View rootView) {
      // Each lookup records its id so a missing view can be reported by name.
      int id;
      // The labeled block lets any failed lookup jump straight to the error path while id still
      // holds the failing id. For example, if et_uname is absent, bt_suggest and choose_uname_lay
      // succeed, id is left at R.id.et_uname, and the thrown message names that entry; only the
      // first missing view is reported.
      missingId: {
         id = R.id.bt_suggest;
         Button btSuggest = ViewBindings.findChildViewById(rootView, id);
         if (btSuggest == null) {
            break missingId;
         }

         id = R.id.choose_uname_lay;
         RelativeLayout chooseUnameLay = ViewBindings.findChildViewById(rootView, id);
         if (chooseUnameLay == null) {
            break missingId;
         }

         id = R.id.et_uname;
         EditText etUname = ViewBindings.findChildViewById(rootView, id);
         if (etUname == null) {
            break missingId;
         }

         id = R.id.hint;
         TextView hint = ViewBindings.findChildViewById(rootView, id);
         if (hint == null) {
            break missingId;
         }

         id = R.id.nickNameParent;
         ConstraintLayout nickNameParent = ViewBindings.findChildViewById(rootView, id);
         if (nickNameParent == null) {
            break missingId;
         }

         id = R.id.tv_display;
         TextView tvDisplay = ViewBindings.findChildViewById(rootView, id);
         if (tvDisplay == null) {
            break missingId;
         }

         id = R.id.tv_hint;
         TextView tvHint = ViewBindings.findChildViewById(rootView, id);
         if (tvHint == null) {
            break missingId;
         }

         id = R.id.tvTitle;
         TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvTitle == null) {
            break missingId;
         }

         id = R.id.tv_uname_req;
         TextView tvUnameReq = ViewBindings.findChildViewById(rootView, id);
         if (tvUnameReq == null) {
            break missingId;
         }

         // The cast throws ClassCastException if the layout's root is not a NestedScrollView.
         return new ItemEditProfileUsernameBinding((NestedScrollView) rootView, btSuggest,
             chooseUnameLay, etUname, hint, nickNameParent, tvDisplay, tvHint, tvTitle,
             tvUnameReq);
      }
      // getResourceName turns the numeric id into its full package:type/entry name, which becomes
      // the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
