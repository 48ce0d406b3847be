/*
 * Gives typed access to the disclaimer_for_ct_and_nj layout: a NestedScrollView root holding an
 * accept button, an agree checkbox, a LinearLayoutCompat container and a body text. Both inflate
 * overloads create the root and pass it to bind. bind looks up the four children in order, with
 * the root cast in as the parent field partway through, and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class DisclaimerForCtAndNjBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton btnIAccept;

    @NonNull
    public final AppCompatCheckBox cbAgree;

    @NonNull
    public final LinearLayoutCompat cvList;

    /**
     * The same object as rootView, exposed publicly under this name; it comes from a cast in bind,
     * not from a lookup.
     */
    @NonNull
    public final NestedScrollView parent;

    @NonNull
    public final TextView tvBody;

    private DisclaimerForCtAndNjBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnIAccept,
            @NonNull AppCompatCheckBox cbAgree, @NonNull LinearLayoutCompat cvList, @NonNull NestedScrollView parent,
            @NonNull TextView tvBody) {
        this.rootView = rootView;
        this.btnIAccept = btnIAccept;
        this.cbAgree = cbAgree;
        this.cvList = cvList;
        this.parent = parent;
        this.tvBody = tvBody;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DisclaimerForCtAndNjBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DisclaimerForCtAndNjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation itself never attaches; addView below does so on request and needs a non-null
        // parent then.
        View root = inflater.inflate(R.layout.disclaimer_for_ct_and_nj, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DisclaimerForCtAndNjBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The order is btnIAccept, cbAgree, cv_list, then tvBody, and the error names the
            // earliest id that is missing.
            id = R.id.btnIAccept;
            MaterialButton btnIAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnIAccept == null) {
                break missingId;
            }

            id = R.id.cbAgree;
            AppCompatCheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.cv_list;
            LinearLayoutCompat cvList = ViewBindings.findChildViewById(rootView, id);
            if (cvList == null) {
                break missingId;
            }

            // This cast runs after three successful lookups and before tvBody, so a root that is
            // not a NestedScrollView throws ClassCastException here rather than the missing-view
            // error.
            NestedScrollView parent = (NestedScrollView) rootView;

            id = R.id.tvBody;
            TextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }

            // Only reached with all four children found; rootView and parent receive the same cast
            // object.
            return new DisclaimerForCtAndNjBinding((NestedScrollView) rootView, btnIAccept, cbAgree, cvList, parent,
                    tvBody);
        }
        // id still names the lookup that broke out; getResourceName gives its full
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
