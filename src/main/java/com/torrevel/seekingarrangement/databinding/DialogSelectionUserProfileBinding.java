/*
 * Gives typed access to the dialog_selection_user_profile layout: a RelativeLayout root with a
 * RecyclerView list and a heading TextView. The inflate overloads produce the root and delegate to
 * bind. bind looks up the list and the heading in that order and fills the private constructor, or
 * throws a NullPointerException naming the first absent id.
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

public final class DialogSelectionUserProfileBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView lvSelectionChoice;

    @NonNull
    public final TextView tvTopheading;

    private DialogSelectionUserProfileBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView lvSelectionChoice, @NonNull TextView tvTopheading) {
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
    public static DialogSelectionUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no container to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectionUserProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, shapes the root's layout params during inflation, while addView
        // does the attaching; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_selection_user_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectionUserProfileBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.lvSelectionChoice;
            // A view under lvSelectionChoice that is not a RecyclerView fails with
            // ClassCastException at this assignment, before the null check.
            RecyclerView lvSelectionChoice = ViewBindings.findChildViewById(rootView, id);
            if (lvSelectionChoice == null) {
                break missingId;
            }

            id = R.id.tv_topheading;
            TextView tvTopheading = ViewBindings.findChildViewById(rootView, id);
            if (tvTopheading == null) {
                break missingId;
            }

            // Both lookups have succeeded by this point; the root must be a RelativeLayout or the
            // cast throws.
            return new DialogSelectionUserProfileBinding((RelativeLayout) rootView, lvSelectionChoice, tvTopheading);
        }
        // id keeps the value of the lookup that broke out, so the message names that view and no
        // later one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
