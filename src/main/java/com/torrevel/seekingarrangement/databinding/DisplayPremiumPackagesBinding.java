/*
 * Gives typed access to the display_premium_packages layout: a RelativeLayout root with a
 * RecyclerView of packages and a ShimmerFrameLayout. Both inflate overloads create the root and
 * hand it to bind. bind first casts the root into the parent field, then looks up the list and the
 * shimmer container in that order. It either builds the binding or throws a NullPointerException
 * naming the first missing id.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torrevel.seekingarrangement.R;

public final class DisplayPremiumPackagesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The root itself under a public name, set by casting in bind rather than by lookup.
     */
    @NonNull
    public final RelativeLayout parent;

    @NonNull
    public final RecyclerView rvListPackage;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    private DisplayPremiumPackagesBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout parent,
            @NonNull RecyclerView rvListPackage, @NonNull ShimmerFrameLayout shimmerViewContainer) {
        this.rootView = rootView;
        this.parent = parent;
        this.rvListPackage = rvListPackage;
        this.shimmerViewContainer = shimmerViewContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DisplayPremiumPackagesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root receives no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DisplayPremiumPackagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches by itself; parent only supplies layout params, and addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.display_premium_packages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DisplayPremiumPackagesBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The cast comes before any id is set, so a root that is not a RelativeLayout throws
            // ClassCastException before any child is checked.
            RelativeLayout parent = (RelativeLayout) rootView;

            // The list is checked before the shimmer container, so if both are missing the message
            // names rv_list_package.
            id = R.id.rv_list_package;
            RecyclerView rvListPackage = ViewBindings.findChildViewById(rootView, id);
            if (rvListPackage == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            // Both children exist by this point, and rootView and parent receive the same object.
            return new DisplayPremiumPackagesBinding((RelativeLayout) rootView, parent, rvListPackage,
                    shimmerViewContainer);
        }
        // id is always assigned before any break, so it holds the failed lookup when this line
        // runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
