/*
 * Wraps the inflated edit-profile layout, whose root is a LinearLayout, and exposes its required
 * children as final public fields so callers reach them without findViewById. Both inflate
 * overloads end in bind, which is also the entry point for a view that is already inflated. bind
 * looks up each child by resource ID and wraps the included sub-layouts in their own binding
 * objects. It then hands everything to the private constructor. If any child is missing, bind
 * throws instead of returning a partly filled object, so every field of a returned instance is
 * non-null.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torrevel.seekingarrangement.R;

/**
 * Instances hold only view references fixed at construction and nothing is looked up again later,
 * so a layout change that renames or removes an ID shows up as an exception the next time bind
 * runs.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * The top-level view passed to bind and returned by getRoot; bind casts it to LinearLayout, so a
   * layout with any other root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * Unlike bottomView, this field holds the binding object that bind built from the included view
   * with this ID, not the view itself.
   */
  @NonNull
  public final HeaderNagbarBinding headerNagCms;

  @NonNull
  public final ItemEditProfileTextLongEditTextBinding itemAboutMe;

  @NonNull
  public final ItemEditProfileLabelBinding itemAgePreference;

  /**
   * Many profile rows share ItemEditProfileAttributeBinding, so each of these fields is a separate
   * instance bound to a different included view, though all expose the same member names.
   */
  @NonNull
  public final ItemEditProfileAttributeBinding itemAnnualIncome;

  @NonNull
  public final ItemEditProfileAttributeBinding itemBodyType;

  @NonNull
  public final ItemEditProfileAttributeBinding itemChildren;

  @NonNull
  public final ItemEditProfileAttributeBinding itemDoYoSmoke;

  @NonNull
  public final ItemEditProfileAttributeBinding itemDoYouDrink;

  @NonNull
  public final ItemEditProfileAttributeBinding itemEducation;

  @NonNull
  public final ItemEditProfileAttributeBinding itemEthnicity;

  @NonNull
  public final ItemEditProfileEditTextBinding itemHead;

  @NonNull
  public final ItemEditProfileAttributeBinding itemHeight;

  @NonNull
  public final ItemEditProfileLabelBinding itemInterested;

  @NonNull
  public final ItemEditProfileTextLongEditTextBinding itemLookingFor;

  @NonNull
  public final ItemEditProfileAttributeBinding itemMemberSince;

  @NonNull
  public final ItemEditProfileAttributeBinding itemNetWorth;

  @NonNull
  public final ItemEditProfileEditTextBinding itemNickName;

  @NonNull
  public final ItemEditProfileAttributeBinding itemOccupation;

  /**
   * The three location fields share one binding type and differ only in which included view, found
   * by its own ID, each was bound to.
   */
  @NonNull
  public final ItemEditProfileLocationBinding itemOtherLocation;

  @NonNull
  public final ItemEditProfileLocationBinding itemPrimaryLocation;

  @NonNull
  public final ItemEditProfileAttributeBinding itemRelationShipStates;

  @NonNull
  public final ItemEditProfileLocationBinding itemSecondaryLocation;

  @NonNull
  public final ItemEditProfileLabelBinding itemSeekingTags;

  @NonNull
  public final ItemEditProfileAttributeBinding itemWeight;

  /**
   * photoGrid, shimmerViewContainer and svWhole are plain views found directly under the root, not
   * wrapped in nested bindings.
   */
  @NonNull
  public final RecyclerView photoGrid;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ScrollView svWhole;

  /**
   * Private, so bind is the only way to build an instance and every argument has passed its null
   * check. Several adjacent parameters share a type, so the argument order in bind's single call
   * is all that pairs each field with its view; a swap would still compile.
   */
  private FragmentEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull HeaderNagbarBinding headerNagCms,
      @NonNull ItemEditProfileTextLongEditTextBinding itemAboutMe,
      @NonNull ItemEditProfileLabelBinding itemAgePreference,
      @NonNull ItemEditProfileAttributeBinding itemAnnualIncome,
      @NonNull ItemEditProfileAttributeBinding itemBodyType,
      @NonNull ItemEditProfileAttributeBinding itemChildren,
      @NonNull ItemEditProfileAttributeBinding itemDoYoSmoke,
      @NonNull ItemEditProfileAttributeBinding itemDoYouDrink,
      @NonNull ItemEditProfileAttributeBinding itemEducation,
      @NonNull ItemEditProfileAttributeBinding itemEthnicity,
      @NonNull ItemEditProfileEditTextBinding itemHead,
      @NonNull ItemEditProfileAttributeBinding itemHeight,
      @NonNull ItemEditProfileLabelBinding itemInterested,
      @NonNull ItemEditProfileTextLongEditTextBinding itemLookingFor,
      @NonNull ItemEditProfileAttributeBinding itemMemberSince,
      @NonNull ItemEditProfileAttributeBinding itemNetWorth,
      @NonNull ItemEditProfileEditTextBinding itemNickName,
      @NonNull ItemEditProfileAttributeBinding itemOccupation,
      @NonNull ItemEditProfileLocationBinding itemOtherLocation,
      @NonNull ItemEditProfileLocationBinding itemPrimaryLocation,
      @NonNull ItemEditProfileAttributeBinding itemRelationShipStates,
      @NonNull ItemEditProfileLocationBinding itemSecondaryLocation,
      @NonNull ItemEditProfileLabelBinding itemSeekingTags,
      @NonNull ItemEditProfileAttributeBinding itemWeight, @NonNull RecyclerView photoGrid,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ScrollView svWhole) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.headerNagCms = headerNagCms;
    this.itemAboutMe = itemAboutMe;
    this.itemAgePreference = itemAgePreference;
    this.itemAnnualIncome = itemAnnualIncome;
    this.itemBodyType = itemBodyType;
    this.itemChildren = itemChildren;
    this.itemDoYoSmoke = itemDoYoSmoke;
    this.itemDoYouDrink = itemDoYouDrink;
    this.itemEducation = itemEducation;
    this.itemEthnicity = itemEthnicity;
    this.itemHead = itemHead;
    this.itemHeight = itemHeight;
    this.itemInterested = itemInterested;
    this.itemLookingFor = itemLookingFor;
    this.itemMemberSince = itemMemberSince;
    this.itemNetWorth = itemNetWorth;
    this.itemNickName = itemNickName;
    this.itemOccupation = itemOccupation;
    this.itemOtherLocation = itemOtherLocation;
    this.itemPrimaryLocation = itemPrimaryLocation;
    this.itemRelationShipStates = itemRelationShipStates;
    this.itemSecondaryLocation = itemSecondaryLocation;
    this.itemSeekingTags = itemSeekingTags;
    this.itemWeight = itemWeight;
    this.photoGrid = photoGrid;
    this.shimmerViewContainer = shimmerViewContainer;
    this.svWhole = svWhole;
  }

  /**
   * Returns the root passed to bind, typed as LinearLayout rather than View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attachment, so the root gets
   * no layout params from a parent and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true. With true, inflate would
    // return parent instead of the layout's root, so parent only supplies layout params and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent this branch throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent when bind checks its children, so if a child is missing
    // the view stays attached even though no binding is returned.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout; every lookup is relative to rootView, so the
   * view must be the layout's own root.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the throw below;
    // id keeps the last ID assigned, which is the one not found.
    missingId: {
      id = R.id.bottomView;
      // findChildViewById returns null rather than throwing when no child under rootView has the
      // ID, which the null checks rely on. It is generic, so the declared variable type decides
      // the cast, and a view of another class with this ID fails with ClassCastException instead.
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.header_nag_cms;
      View headerNagCms = ViewBindings.findChildViewById(rootView, id);
      if (headerNagCms == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup, so any failure raised by the nested
      // bind surfaces here, before the later IDs in this method are checked.
      HeaderNagbarBinding binding_headerNagCms = HeaderNagbarBinding.bind(headerNagCms);

      id = R.id.itemAboutMe;
      View itemAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutMe == null) {
        break missingId;
      }
      ItemEditProfileTextLongEditTextBinding binding_itemAboutMe = ItemEditProfileTextLongEditTextBinding.bind(itemAboutMe);

      id = R.id.itemAgePreference;
      View itemAgePreference = ViewBindings.findChildViewById(rootView, id);
      if (itemAgePreference == null) {
        break missingId;
      }
      ItemEditProfileLabelBinding binding_itemAgePreference = ItemEditProfileLabelBinding.bind(itemAgePreference);

      id = R.id.itemAnnualIncome;
      View itemAnnualIncome = ViewBindings.findChildViewById(rootView, id);
      if (itemAnnualIncome == null) {
        break missingId;
      }
      ItemEditProfileAttributeBinding binding_itemAnnualIncome = ItemEditProfileAttributeBinding.bind(itemAnnualIncome);

      id = R.id.itemBodyType;
      View itemBodyType = ViewBindings.findChildViewById(rootView, id);
      if (itemBodyType == null) {
        break missingId;
      }
      ItemEditProfileAttributeBinding binding_itemBodyType = ItemEditProfileAttributeBinding.bind(itemBodyType);

      id = R.id.itemChildren;
      View itemChildren = ViewBindings.findChildViewById(rootView, id);
      if (itemChildren == null) {
        break missingId;
      }
      ItemEditProfileAttributeBinding binding_itemChildren = ItemEditProfileAttributeBinding.bind(itemChildren);

      id = R.id.itemDoYoSmoke;
      View itemDoYoSmoke = ViewBindings.findChildViewById(rootView, id);
      if (itemDoYoSmoke == null) {
        break missingId;
      }
      ItemEditProfileAttributeBinding binding_itemDoYoSmoke = ItemEditProfileAttributeBinding.bind(itemDoYoSmoke);

      id = R.id.itemDoYouDrink;
      View itemDoYouDrink = ViewBindings.findChildViewById(rootView, id);
      if (itemDoYouDrink == null) {
        break missingId;
      }
      ItemEditProfileAttributeBinding binding_itemDoYouDrink = ItemEditProfileAttributeBinding.bind(itemDoYouDrink);

      id = R.id.itemEducation;
      View itemEducation = ViewBindings.findChildViewById(rootView, id);
      if (itemEducation == null) {
        break missingId;
      }
      ItemEditProfileAttributeBinding binding_itemEducation = ItemEditProfileAttributeBinding.bind(itemEducation);

      id = R.id.itemEthnicity;
      View itemEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (itemEthnicity == null) {
        break missingId;
      }
      ItemEditProfileAttributeBinding binding_itemEthnicity = ItemEditProfileAttributeBinding.bind(itemEthnicity);

      id = R.id.itemHead;
      View itemHead = ViewBindings.findChildViewById(rootView, id);
      if (itemHead == null) {
        break missingId;
      }
      ItemEditProfileEditTextBinding binding_itemHead = ItemEditProfileEditTextBinding.bind(itemHead);

      id = R.id.itemHeight;
      View itemHeight = ViewBindings.findChildViewById(rootView, id);
      if (itemHeight == null) {
        break missingId;
      }
      ItemEditProfileAttributeBinding binding_itemHeight = ItemEditProfileAttributeBinding.bind(itemHeight);

      id = R.id.itemInterested;
      View itemInterested = ViewBindings.findChildViewById(rootView, id);
      if (itemInterested == null) {
        break missingId;
      }
      ItemEditProfileLabelBinding binding_itemInterested = ItemEditProfileLabelBinding.bind(itemInterested);

      id = R.id.itemLookingFor;
      View itemLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (itemLookingFor == null) {
        break missingId;
      }
      ItemEditProfileTextLongEditTextBinding binding_itemLookingFor = ItemEditProfileTextLongEditTextBinding.bind(itemLookingFor);

      id = R.id.itemMemberSince;
      View itemMemberSince = ViewBindings.findChildViewById(rootView, id);
      if (itemMemberSince == null) {
        break missingId;
      }
      ItemEditProfileAttributeBinding binding_itemMemberSince = ItemEditProfileAttributeBinding.bind(itemMemberSince);

      id = R.id.itemNetWorth;
      View itemNetWorth = ViewBindings.findChildViewById(rootView, id);
      if (itemNetWorth == null) {
        break missingId;
      }
      ItemEditProfileAttributeBinding binding_itemNetWorth = ItemEditProfileAttributeBinding.bind(itemNetWorth);

      id = R.id.itemNickName;
      View itemNickName = ViewBindings.findChildViewById(rootView, id);
      if (itemNickName == null) {
        break missingId;
      }
      ItemEditProfileEditTextBinding binding_itemNickName = ItemEditProfileEditTextBinding.bind(itemNickName);

      id = R.id.itemOccupation;
      View itemOccupation = ViewBindings.findChildViewById(rootView, id);
      if (itemOccupation == null) {
        break missingId;
      }
      ItemEditProfileAttributeBinding binding_itemOccupation = ItemEditProfileAttributeBinding.bind(itemOccupation);

      id = R.id.itemOtherLocation;
      View itemOtherLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemOtherLocation == null) {
        break missingId;
      }
      ItemEditProfileLocationBinding binding_itemOtherLocation = ItemEditProfileLocationBinding.bind(itemOtherLocation);

      id = R.id.itemPrimaryLocation;
      View itemPrimaryLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemPrimaryLocation == null) {
        break missingId;
      }
      ItemEditProfileLocationBinding binding_itemPrimaryLocation = ItemEditProfileLocationBinding.bind(itemPrimaryLocation);

      id = R.id.itemRelationShipStates;
      View itemRelationShipStates = ViewBindings.findChildViewById(rootView, id);
      if (itemRelationShipStates == null) {
        break missingId;
      }
      ItemEditProfileAttributeBinding binding_itemRelationShipStates = ItemEditProfileAttributeBinding.bind(itemRelationShipStates);

      id = R.id.itemSecondaryLocation;
      View itemSecondaryLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemSecondaryLocation == null) {
        break missingId;
      }
      ItemEditProfileLocationBinding binding_itemSecondaryLocation = ItemEditProfileLocationBinding.bind(itemSecondaryLocation);

      id = R.id.itemSeekingTags;
      View itemSeekingTags = ViewBindings.findChildViewById(rootView, id);
      if (itemSeekingTags == null) {
        break missingId;
      }
      ItemEditProfileLabelBinding binding_itemSeekingTags = ItemEditProfileLabelBinding.bind(itemSeekingTags);

      id = R.id.itemWeight;
      View itemWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemWeight == null) {
        break missingId;
      }
      ItemEditProfileAttributeBinding binding_itemWeight = ItemEditProfileAttributeBinding.bind(itemWeight);

      // Lookups run in declared order, so if itemWeight and photoGrid were both absent, the
      // exception would name itemWeight and photoGrid would never be looked up.
      id = R.id.photoGrid;
      RecyclerView photoGrid = ViewBindings.findChildViewById(rootView, id);
      if (photoGrid == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.svWhole;
      ScrollView svWhole = ViewBindings.findChildViewById(rootView, id);
      if (svWhole == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every child was found, so a root of the wrong
      // type is reported as a ClassCastException rather than as a missing ID.
      return new FragmentEditProfileBinding((LinearLayout) rootView, bottomView, binding_headerNagCms,
          binding_itemAboutMe, binding_itemAgePreference, binding_itemAnnualIncome,
          binding_itemBodyType, binding_itemChildren, binding_itemDoYoSmoke, binding_itemDoYouDrink,
          binding_itemEducation, binding_itemEthnicity, binding_itemHead, binding_itemHeight,
          binding_itemInterested, binding_itemLookingFor, binding_itemMemberSince,
          binding_itemNetWorth, binding_itemNickName, binding_itemOccupation,
          binding_itemOtherLocation, binding_itemPrimaryLocation, binding_itemRelationShipStates,
          binding_itemSecondaryLocation, binding_itemSeekingTags, binding_itemWeight, photoGrid,
          shimmerViewContainer, svWhole);
    }
    // getResourceName gives the full "package:type/entry" form. If svWhole were absent, the
    // message would end in "com.torrevel.seekingarrangement:id/svWhole". It throws
    // Resources.NotFoundException if id names no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads, which return its result unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
