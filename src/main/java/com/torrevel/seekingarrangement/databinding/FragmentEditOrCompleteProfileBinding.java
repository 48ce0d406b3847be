/*
 * Wraps the inflated edit-or-complete-profile layout in one object that exposes every view the
 * screen needs as a typed final field. Callers either inflate the layout through one of the two
 * inflate methods or pass an already-inflated root to bind. Both paths end in bind, which looks up
 * each required child by id, wraps included sub-layouts in their own binding classes, and only
 * then calls the private constructor. If any required view is missing, construction stops with an
 * exception naming the first absent id, so a returned binding never holds a null field.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.kotlin.customviews.progressbars.LineStepProgressBar;

/**
 * Instances cannot change: every field is final and set once by the constructor, and the only way
 * to get one is through bind, called directly or via inflate.
 */
public final class FragmentEditOrCompleteProfileBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and exposed only through getRoot; bind casts it to
     * ConstraintLayout, so the layout's top-level element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonContinue;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final LinearLayout imageButtonBack;

    /**
     * Included sub-layouts are held as their own binding objects rather than as raw views, so
     * their children are reached through these nested bindings' fields.
     */
    @NonNull
    public final ItemEditProfileTextLongEditTextBinding includeAboutMeLookingFor;

    @NonNull
    public final ItemEditProfileHeadingBinding includeForEditableTypes;

    @NonNull
    public final OnboardingListStyleOptionsFragmentBinding includeForListTypes;

    @NonNull
    public final SelectHeightFragmentBinding includeHeight;

    @NonNull
    public final ItemEditProfileIndustryBinding includeIndustry;

    @NonNull
    public final SelectInterestedInFragmentBinding includeInterestedIn;

    @NonNull
    public final ChooseLocationFragmentBinding includeLocation;

    @NonNull
    public final OnboardingPhotosFragmentBinding includePhoto;

    @NonNull
    public final ItemEditProfileSeekingTagsBinding includeSeekingTags;

    @NonNull
    public final ItemSuccessMissingBinding includeSuccessMissing;

    @NonNull
    public final ItemEditProfileUsernameBinding includeUsername;

    @NonNull
    public final SelectWeightFragmentBinding includeWeight;

    @NonNull
    public final LinearLayout lytButton;

    @NonNull
    public final ConstraintLayout lytHeader;

    @NonNull
    public final LinearLayout lytMiddle;

    /**
     * Typed as a plain View, so this lookup needs no particular widget class in the layout.
     */
    @NonNull
    public final View lytView;

    @NonNull
    public final ImageView seekingLogo;

    @NonNull
    public final LineStepProgressBar stepProgressbar;

    /**
     * Private so that bind's checks cannot be skipped; it only stores references that bind has
     * already checked and does no lookups of its own.
     */
    private FragmentEditOrCompleteProfileBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull MaterialButton buttonContinue, @NonNull ImageView closeBtn,
                                                 @NonNull LinearLayout imageButtonBack,
                                                 @NonNull ItemEditProfileTextLongEditTextBinding includeAboutMeLookingFor,
                                                 @NonNull ItemEditProfileHeadingBinding includeForEditableTypes,
                                                 @NonNull OnboardingListStyleOptionsFragmentBinding includeForListTypes,
                                                 @NonNull SelectHeightFragmentBinding includeHeight,
                                                 @NonNull ItemEditProfileIndustryBinding includeIndustry,
                                                 @NonNull SelectInterestedInFragmentBinding includeInterestedIn,
                                                 @NonNull ChooseLocationFragmentBinding includeLocation,
                                                 @NonNull OnboardingPhotosFragmentBinding includePhoto,
                                                 @NonNull ItemEditProfileSeekingTagsBinding includeSeekingTags,
                                                 @NonNull ItemSuccessMissingBinding includeSuccessMissing,
                                                 @NonNull ItemEditProfileUsernameBinding includeUsername,
                                                 @NonNull SelectWeightFragmentBinding includeWeight,
                                                 @NonNull LinearLayout lytButton, @NonNull ConstraintLayout lytHeader,
                                                 @NonNull LinearLayout lytMiddle, @NonNull View lytView,
                                                 @NonNull ImageView seekingLogo,
                                                 @NonNull LineStepProgressBar stepProgressbar) {
        this.rootView = rootView;
        this.buttonContinue = buttonContinue;
        this.closeBtn = closeBtn;
        this.imageButtonBack = imageButtonBack;
        this.includeAboutMeLookingFor = includeAboutMeLookingFor;
        this.includeForEditableTypes = includeForEditableTypes;
        this.includeForListTypes = includeForListTypes;
        this.includeHeight = includeHeight;
        this.includeIndustry = includeIndustry;
        this.includeInterestedIn = includeInterestedIn;
        this.includeLocation = includeLocation;
        this.includePhoto = includePhoto;
        this.includeSeekingTags = includeSeekingTags;
        this.includeSuccessMissing = includeSuccessMissing;
        this.includeUsername = includeUsername;
        this.includeWeight = includeWeight;
        this.lytButton = lytButton;
        this.lytHeader = lytHeader;
        this.lytMiddle = lytMiddle;
        this.lytView = lytView;
        this.seekingLogo = seekingLogo;
        this.stepProgressbar = stepProgressbar;
    }

    /**
     * Satisfies ViewBinding by returning the same root that was passed to bind, narrowed to
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root gets no layout params from a container and is not
     * attached anywhere, so the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentEditOrCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, so the parent can still supply layout
     * params during inflation while the returned view stays the layout's own root rather than the
     * parent. Any attaching happens afterwards through addView.
     */
    @NonNull
    public static FragmentEditOrCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_or_complete_profile, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view is reported only after the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree contains the expected ids, whether this class inflated it or
     * not. The lookups run in a fixed order, and the first one that returns null decides which id
     * the error names.
     */
    @NonNull
    public static FragmentEditOrCompleteProfileBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported after the block.
        int id;
        // Labeled block: any break jumps past the return to the error code below, with id still
        // holding the id that failed. For example, if button_continue is found but closeBtn is
        // not, id equals R.id.closeBtn at the break and the message names that entry.
        missingId: {
            id = R.id.button_continue;
            MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.image_button_back;
            LinearLayout imageButtonBack = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonBack == null) {
                break missingId;
            }

            id = R.id.includeAboutMeLookingFor;
            View includeAboutMeLookingFor = ViewBindings.findChildViewById(rootView, id);
            if (includeAboutMeLookingFor == null) {
                break missingId;
            }
            // The nested bind checks the included layout's own children and throws its own
            // missing-view error, which is not caught here. An incomplete include therefore fails
            // before any of the later lookups run.
            ItemEditProfileTextLongEditTextBinding binding_includeAboutMeLookingFor = ItemEditProfileTextLongEditTextBinding.bind(includeAboutMeLookingFor);

            id = R.id.includeForEditableTypes;
            View includeForEditableTypes = ViewBindings.findChildViewById(rootView, id);
            if (includeForEditableTypes == null) {
                break missingId;
            }
            ItemEditProfileHeadingBinding binding_includeForEditableTypes = ItemEditProfileHeadingBinding.bind(includeForEditableTypes);

            id = R.id.includeForListTypes;
            View includeForListTypes = ViewBindings.findChildViewById(rootView, id);
            if (includeForListTypes == null) {
                break missingId;
            }
            OnboardingListStyleOptionsFragmentBinding binding_includeForListTypes = OnboardingListStyleOptionsFragmentBinding.bind(includeForListTypes);

            id = R.id.includeHeight;
            View includeHeight = ViewBindings.findChildViewById(rootView, id);
            if (includeHeight == null) {
                break missingId;
            }
            SelectHeightFragmentBinding binding_includeHeight = SelectHeightFragmentBinding.bind(includeHeight);

            id = R.id.includeIndustry;
            View includeIndustry = ViewBindings.findChildViewById(rootView, id);
            if (includeIndustry == null) {
                break missingId;
            }
            ItemEditProfileIndustryBinding binding_includeIndustry = ItemEditProfileIndustryBinding.bind(includeIndustry);

            id = R.id.includeInterestedIn;
            View includeInterestedIn = ViewBindings.findChildViewById(rootView, id);
            if (includeInterestedIn == null) {
                break missingId;
            }
            SelectInterestedInFragmentBinding binding_includeInterestedIn = SelectInterestedInFragmentBinding.bind(includeInterestedIn);

            id = R.id.includeLocation;
            View includeLocation = ViewBindings.findChildViewById(rootView, id);
            if (includeLocation == null) {
                break missingId;
            }
            ChooseLocationFragmentBinding binding_includeLocation = ChooseLocationFragmentBinding.bind(includeLocation);

            id = R.id.includePhoto;
            View includePhoto = ViewBindings.findChildViewById(rootView, id);
            if (includePhoto == null) {
                break missingId;
            }
            OnboardingPhotosFragmentBinding binding_includePhoto = OnboardingPhotosFragmentBinding.bind(includePhoto);

            id = R.id.includeSeekingTags;
            View includeSeekingTags = ViewBindings.findChildViewById(rootView, id);
            if (includeSeekingTags == null) {
                break missingId;
            }
            ItemEditProfileSeekingTagsBinding binding_includeSeekingTags = ItemEditProfileSeekingTagsBinding.bind(includeSeekingTags);

            id = R.id.includeSuccessMissing;
            View includeSuccessMissing = ViewBindings.findChildViewById(rootView, id);
            if (includeSuccessMissing == null) {
                break missingId;
            }
            ItemSuccessMissingBinding binding_includeSuccessMissing = ItemSuccessMissingBinding.bind(includeSuccessMissing);

            id = R.id.includeUsername;
            View includeUsername = ViewBindings.findChildViewById(rootView, id);
            if (includeUsername == null) {
                break missingId;
            }
            ItemEditProfileUsernameBinding binding_includeUsername = ItemEditProfileUsernameBinding.bind(includeUsername);

            id = R.id.includeWeight;
            View includeWeight = ViewBindings.findChildViewById(rootView, id);
            if (includeWeight == null) {
                break missingId;
            }
            SelectWeightFragmentBinding binding_includeWeight = SelectWeightFragmentBinding.bind(includeWeight);

            id = R.id.lytButton;
            LinearLayout lytButton = ViewBindings.findChildViewById(rootView, id);
            if (lytButton == null) {
                break missingId;
            }

            id = R.id.lytHeader;
            ConstraintLayout lytHeader = ViewBindings.findChildViewById(rootView, id);
            if (lytHeader == null) {
                break missingId;
            }

            id = R.id.lytMiddle;
            LinearLayout lytMiddle = ViewBindings.findChildViewById(rootView, id);
            if (lytMiddle == null) {
                break missingId;
            }

            id = R.id.lytView;
            View lytView = ViewBindings.findChildViewById(rootView, id);
            if (lytView == null) {
                break missingId;
            }

            id = R.id.seekingLogo;
            ImageView seekingLogo = ViewBindings.findChildViewById(rootView, id);
            if (seekingLogo == null) {
                break missingId;
            }

            id = R.id.stepProgressbar;
            LineStepProgressBar stepProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (stepProgressbar == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeed. The cast of rootView to
            // ConstraintLayout throws ClassCastException if the layout's root is some other type.
            return new FragmentEditOrCompleteProfileBinding((ConstraintLayout) rootView, buttonContinue,
                    closeBtn, imageButtonBack, binding_includeAboutMeLookingFor, binding_includeForEditableTypes,
                    binding_includeForListTypes, binding_includeHeight, binding_includeIndustry,
                    binding_includeInterestedIn, binding_includeLocation, binding_includePhoto,
                    binding_includeSeekingTags, binding_includeSuccessMissing, binding_includeUsername,
                    binding_includeWeight, lytButton, lytHeader, lytMiddle, lytView, seekingLogo, stepProgressbar);
        }
        // getResourceName turns the numeric id into its package:type/entry form so the message is
        // readable. It throws Resources.NotFoundException instead if the id is not a known
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown even though nothing was dereferenced, so a missing view
        // shows up here as that exception type instead of as a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
