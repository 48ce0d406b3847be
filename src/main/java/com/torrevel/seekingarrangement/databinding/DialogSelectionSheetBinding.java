/*
 * Gives typed access to the dialog_selection_sheet layout: a RelativeLayout root holding a
 * RecyclerView and a heading TextView. Both inflate overloads create the root and pass it to bind.
 * bind fetches the two children by id and builds the binding, or throws a NullPointerException
 * naming whichever of the two is missing first.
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

import com.torrevel.seekingarrangement.R;

public final class DialogSelectionSheetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView lvSelectionChoice;

    @NonNull
    public final TextView tvTopheading;

    private DialogSelectionSheetBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView lvSelectionChoice,
            @NonNull TextView tvTopheading) {
        this.rootView = rootView;
        this.lvSelectionChoice = lvSelectionChoice;
        this.tvTopheading = tvTopheading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created without a container, so it has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach stays false during inflation, so parent only supplies layout params; addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_selection_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectionSheetBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The list is checked before the heading, so when both are absent the message names
            // lvSelectionChoice.
            id = R.id.lvSelectionChoice;
            RecyclerView lvSelectionChoice = ViewBindings.findChildViewById(rootView, id);
            if (lvSelectionChoice == null) {
                break missingId;
            }

            id = R.id.tv_topheading;
            TextView tvTopheading = ViewBindings.findChildViewById(rootView, id);
            if (tvTopheading == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout, even though both
            // children were found.
            return new DialogSelectionSheetBinding((RelativeLayout) rootView, lvSelectionChoice, tvTopheading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
