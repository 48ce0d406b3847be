/*
 * Binds the views of the filter_basic_section_lay layout to typed, non-null fields so callers can
 * reach each toggle, label, range control and container without their own findViewById calls.
 * Control enters through either inflate overload, which inflates the layout and passes its root to
 * bind, or directly through bind when the view tree already exists. bind looks up each required
 * child id in turn and only builds the object once every lookup has succeeded; otherwise it
 * throws, naming the first id it could not find. After construction the object holds fixed
 * references and has no other state.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar;

/**
 * Holds one final reference per required child view plus the layout root. An instance can only
 * come from bind, so every field is known to be non-null once the object exists.
 */
public final class FilterBasicSectionLayBinding implements ViewBinding {
  /**
   * Stays private and is exposed through getRoot. bind casts the view it receives to LinearLayout
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each group of public fields below keeps the type that bind looks it up as. Code that needs a
   * subclass must cast it again.
   */
  @NonNull
  public final ImageView icLockOnline;

  @NonNull
  public final ImageView icLockPremiumstatus;

  @NonNull
  public final ImageView icLockWeight;

  /**
   * The ten RelativeLayout containers are looked up by layout ids, some written with underscores
   * and some in camelCase, such as lay_online and layIdVerified.
   */
  @NonNull
  public final RelativeLayout layAgeseeklay;

  @NonNull
  public final RelativeLayout layBgcheck;

  @NonNull
  public final RelativeLayout layCollege;

  @NonNull
  public final RelativeLayout layDiamond;

  @NonNull
  public final RelativeLayout layHeightseeklay;

  @NonNull
  public final RelativeLayout layIdVerified;

  @NonNull
  public final RelativeLayout layOnline;

  @NonNull
  public final RelativeLayout layPremium;

  @NonNull
  public final RelativeLayout laySelfieVerified;

  @NonNull
  public final RelativeLayout layWeightseeklay;

  /**
   * This uses the project's own RangeSeekBar class, not a platform widget, so its range behavior
   * is defined by that class.
   */
  @NonNull
  public final RangeSeekBar rbAge;

  @NonNull
  public final RangeSeekBar rbHeight;

  /**
   * There are sixteen SwitchCompat toggles. Each one is paired with a TextView field whose name
   * ends the same way, such as swOnline and tvOnline.
   */
  @NonNull
  public final SwitchCompat swAge;

  @NonNull
  public final SwitchCompat swBackgroundCheck;

  @NonNull
  public final SwitchCompat swCollege;

  @NonNull
  public final SwitchCompat swDiamond;

  @NonNull
  public final SwitchCompat swFavorited;

  @NonNull
  public final SwitchCompat swFavoritedme;

  @NonNull
  public final SwitchCompat swHasPhotos;

  @NonNull
  public final SwitchCompat swHeight;

  @NonNull
  public final SwitchCompat swIdSelfie;

  @NonNull
  public final SwitchCompat swIdVerified;

  @NonNull
  public final SwitchCompat swOnline;

  @NonNull
  public final SwitchCompat swPremium;

  @NonNull
  public final SwitchCompat swUnviewed;

  @NonNull
  public final SwitchCompat swViewed;

  @NonNull
  public final SwitchCompat swViewedme;

  @NonNull
  public final SwitchCompat swWeight;

  /**
   * These three description TextViews are separate from the tv-prefixed labels further down and
   * come from their own text_*_desc ids.
   */
  @NonNull
  public final TextView textAgeDesc;

  @NonNull
  public final TextView textHeightDesc;

  @NonNull
  public final TextView textWeightDesc;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBackgroundCheck;

  @NonNull
  public final TextView tvCollege;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvFavorited;

  @NonNull
  public final TextView tvFavoritedme;

  @NonNull
  public final TextView tvHasPhotos;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvIdVerified;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvSelfie;

  @NonNull
  public final TextView tvUnviewed;

  @NonNull
  public final TextView tvViewed;

  @NonNull
  public final TextView tvViewedme;

  @NonNull
  public final TextView tvWeight;

  /**
   * These five fields are typed as plain View, so the layout may use any view class for them
   * without causing a cast failure in bind.
   */
  @NonNull
  public final View viewBgCheck;

  @NonNull
  public final View viewCollege;

  @NonNull
  public final View viewDiamond;

  @NonNull
  public final View viewIDVerified;

  @NonNull
  public final View viewSelfieVerified;

  /**
   * Of the weight controls, the label and slider have underscore ids and the parent layout has a
   * camelCase id. All three are required like every other field.
   */
  @NonNull
  public final TextView weightLabel;

  @NonNull
  public final LinearLayout weightLayoutParent;

  /**
   * This is a Material RangeSlider, unlike the age and height controls, which are RangeSeekBar
   * instances.
   */
  @NonNull
  public final RangeSlider weightRangeSlider;

  /**
   * The constructor is private, and bind is its only caller. The parameter order must match the
   * argument list in bind exactly. Because several parameters share a type, swapping two of them
   * would still compile but would wire the wrong views to the wrong fields.
   */
  private FilterBasicSectionLayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icLockOnline, @NonNull ImageView icLockPremiumstatus,
      @NonNull ImageView icLockWeight, @NonNull RelativeLayout layAgeseeklay,
      @NonNull RelativeLayout layBgcheck, @NonNull RelativeLayout layCollege,
      @NonNull RelativeLayout layDiamond, @NonNull RelativeLayout layHeightseeklay,
      @NonNull RelativeLayout layIdVerified, @NonNull RelativeLayout layOnline,
      @NonNull RelativeLayout layPremium, @NonNull RelativeLayout laySelfieVerified,
      @NonNull RelativeLayout layWeightseeklay, @NonNull RangeSeekBar rbAge,
      @NonNull RangeSeekBar rbHeight, @NonNull SwitchCompat swAge,
      @NonNull SwitchCompat swBackgroundCheck, @NonNull SwitchCompat swCollege,
      @NonNull SwitchCompat swDiamond, @NonNull SwitchCompat swFavorited,
      @NonNull SwitchCompat swFavoritedme, @NonNull SwitchCompat swHasPhotos,
      @NonNull SwitchCompat swHeight, @NonNull SwitchCompat swIdSelfie,
      @NonNull SwitchCompat swIdVerified, @NonNull SwitchCompat swOnline,
      @NonNull SwitchCompat swPremium, @NonNull SwitchCompat swUnviewed,
      @NonNull SwitchCompat swViewed, @NonNull SwitchCompat swViewedme,
      @NonNull SwitchCompat swWeight, @NonNull TextView textAgeDesc,
      @NonNull TextView textHeightDesc, @NonNull TextView textWeightDesc, @NonNull TextView tvAge,
      @NonNull TextView tvBackgroundCheck, @NonNull TextView tvCollege, @NonNull TextView tvDiamond,
      @NonNull TextView tvFavorited, @NonNull TextView tvFavoritedme, @NonNull TextView tvHasPhotos,
      @NonNull TextView tvHeight, @NonNull TextView tvIdVerified, @NonNull TextView tvOnline,
      @NonNull TextView tvPremium, @NonNull TextView tvSelfie, @NonNull TextView tvUnviewed,
      @NonNull TextView tvViewed, @NonNull TextView tvViewedme, @NonNull TextView tvWeight,
      @NonNull View viewBgCheck, @NonNull View viewCollege, @NonNull View viewDiamond,
      @NonNull View viewIDVerified, @NonNull View viewSelfieVerified,
      @NonNull TextView weightLabel, @NonNull LinearLayout weightLayoutParent,
      @NonNull RangeSlider weightRangeSlider) {
    // The constructor only assigns fields and does no checks of its own, because bind has already
    // made sure each argument is non-null.
    this.rootView = rootView;
    this.icLockOnline = icLockOnline;
    this.icLockPremiumstatus = icLockPremiumstatus;
    this.icLockWeight = icLockWeight;
    this.layAgeseeklay = layAgeseeklay;
    this.layBgcheck = layBgcheck;
    this.layCollege = layCollege;
    this.layDiamond = layDiamond;
    this.layHeightseeklay = layHeightseeklay;
    this.layIdVerified = layIdVerified;
    this.layOnline = layOnline;
    this.layPremium = layPremium;
    this.laySelfieVerified = laySelfieVerified;
    this.layWeightseeklay = layWeightseeklay;
    this.rbAge = rbAge;
    this.rbHeight = rbHeight;
    this.swAge = swAge;
    this.swBackgroundCheck = swBackgroundCheck;
    this.swCollege = swCollege;
    this.swDiamond = swDiamond;
    this.swFavorited = swFavorited;
    this.swFavoritedme = swFavoritedme;
    this.swHasPhotos = swHasPhotos;
    this.swHeight = swHeight;
    this.swIdSelfie = swIdSelfie;
    this.swIdVerified = swIdVerified;
    this.swOnline = swOnline;
    this.swPremium = swPremium;
    this.swUnviewed = swUnviewed;
    this.swViewed = swViewed;
    this.swViewedme = swViewedme;
    this.swWeight = swWeight;
    this.textAgeDesc = textAgeDesc;
    this.textHeightDesc = textHeightDesc;
    this.textWeightDesc = textWeightDesc;
    this.tvAge = tvAge;
    this.tvBackgroundCheck = tvBackgroundCheck;
    this.tvCollege = tvCollege;
    this.tvDiamond = tvDiamond;
    this.tvFavorited = tvFavorited;
    this.tvFavoritedme = tvFavoritedme;
    this.tvHasPhotos = tvHasPhotos;
    this.tvHeight = tvHeight;
    this.tvIdVerified = tvIdVerified;
    this.tvOnline = tvOnline;
    this.tvPremium = tvPremium;
    this.tvSelfie = tvSelfie;
    this.tvUnviewed = tvUnviewed;
    this.tvViewed = tvViewed;
    this.tvViewedme = tvViewedme;
    this.tvWeight = tvWeight;
    this.viewBgCheck = viewBgCheck;
    this.viewCollege = viewCollege;
    this.viewDiamond = viewDiamond;
    this.viewIDVerified = viewIDVerified;
    this.viewSelfieVerified = viewSelfieVerified;
    this.weightLabel = weightLabel;
    this.weightLayoutParent = weightLayoutParent;
    this.weightRangeSlider = weightRangeSlider;
  }

  /**
   * Returns the LinearLayout that bind received, which is the top of the inflated layout. Callers
   * pass it to setContentView or add it to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent with no attaching. Without a parent, LayoutInflater cannot
   * build layout params for the root, so any layout_* attributes on the root element are not
   * applied.
   */
  @NonNull
  public static FilterBasicSectionLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This overload inflates the layout, optionally adds it to parent, and then binds. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FilterBasicSectionLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in so the root gets layout params that match it, but attachToRoot is
    // always false. With true, LayoutInflater.inflate would return the parent instead of the
    // layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.filter_basic_section_lay, parent, false);
    // The root is attached by hand after inflating so that root always refers to the layout root
    // itself, whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Failures in bind surface here too. If the layout resource lacks any required id, inflate
    // throws the same NullPointerException that bind throws.
    return bind(root);
  }

  /**
   * bind resolves all 58 required child views in a fixed order and stops at the first one that is
   * missing. It can wrap a view tree that some other code inflated, as long as that tree contains
   * every id and its root is a LinearLayout.
   */
  @NonNull
  public static FilterBasicSectionLayBinding bind(@NonNull View rootView) {
    // id always holds the last id attempted. When a lookup fails, the code leaves the block while
    // id still names the missing view, and the error message after the block reads it from there.
    int id;
    // The labeled block gives every failed lookup one shared exit. Each break skips the return
    // statement and falls through to the code after the block, which builds the error message and
    // throws.
    missingId: {
      // Lookups run in the same order as the fields are declared. If several ids are missing, only
      // the first one is reported. For example, if ic_lock_online exists and ic_lock_premiumstatus
      // does not, the second break fires with id set to R.id.ic_lock_premiumstatus, and the later
      // ids are never checked.
      id = R.id.ic_lock_online;
      // findChildViewById returns a generic type that is inferred from the variable it is assigned
      // to. A view that exists but has a different class therefore fails here with a
      // ClassCastException rather than the missing-view message.
      ImageView icLockOnline = ViewBindings.findChildViewById(rootView, id);
      if (icLockOnline == null) {
        break missingId;
      }

      id = R.id.ic_lock_premiumstatus;
      ImageView icLockPremiumstatus = ViewBindings.findChildViewById(rootView, id);
      if (icLockPremiumstatus == null) {
        break missingId;
      }

      id = R.id.ic_lock_weight;
      ImageView icLockWeight = ViewBindings.findChildViewById(rootView, id);
      if (icLockWeight == null) {
        break missingId;
      }

      id = R.id.lay_ageseeklay;
      RelativeLayout layAgeseeklay = ViewBindings.findChildViewById(rootView, id);
      if (layAgeseeklay == null) {
        break missingId;
      }

      id = R.id.lay_bgcheck;
      RelativeLayout layBgcheck = ViewBindings.findChildViewById(rootView, id);
      if (layBgcheck == null) {
        break missingId;
      }

      id = R.id.lay_college;
      RelativeLayout layCollege = ViewBindings.findChildViewById(rootView, id);
      if (layCollege == null) {
        break missingId;
      }

      id = R.id.lay_diamond;
      RelativeLayout layDiamond = ViewBindings.findChildViewById(rootView, id);
      if (layDiamond == null) {
        break missingId;
      }

      id = R.id.lay_heightseeklay;
      RelativeLayout layHeightseeklay = ViewBindings.findChildViewById(rootView, id);
      if (layHeightseeklay == null) {
        break missingId;
      }

      // The camelCase ids such as layIdVerified are looked up exactly as they are spelled.
      // Renaming one in the layout without updating this line turns it into a missing-view failure
      // at runtime.
      id = R.id.layIdVerified;
      RelativeLayout layIdVerified = ViewBindings.findChildViewById(rootView, id);
      if (layIdVerified == null) {
        break missingId;
      }

      id = R.id.lay_online;
      RelativeLayout layOnline = ViewBindings.findChildViewById(rootView, id);
      if (layOnline == null) {
        break missingId;
      }

      id = R.id.lay_premium;
      RelativeLayout layPremium = ViewBindings.findChildViewById(rootView, id);
      if (layPremium == null) {
        break missingId;
      }

      id = R.id.laySelfieVerified;
      RelativeLayout laySelfieVerified = ViewBindings.findChildViewById(rootView, id);
      if (laySelfieVerified == null) {
        break missingId;
      }

      id = R.id.lay_weightseeklay;
      RelativeLayout layWeightseeklay = ViewBindings.findChildViewById(rootView, id);
      if (layWeightseeklay == null) {
        break missingId;
      }

      // Both RangeSeekBar lookups depend on the layout declaring that exact custom class. A
      // platform SeekBar under the same id would fail the cast described above.
      id = R.id.rb_age;
      RangeSeekBar rbAge = ViewBindings.findChildViewById(rootView, id);
      if (rbAge == null) {
        break missingId;
      }

      id = R.id.rb_height;
      RangeSeekBar rbHeight = ViewBindings.findChildViewById(rootView, id);
      if (rbHeight == null) {
        break missingId;
      }

      id = R.id.sw_age;
      SwitchCompat swAge = ViewBindings.findChildViewById(rootView, id);
      if (swAge == null) {
        break missingId;
      }

      id = R.id.sw_background_check;
      SwitchCompat swBackgroundCheck = ViewBindings.findChildViewById(rootView, id);
      if (swBackgroundCheck == null) {
        break missingId;
      }

      id = R.id.sw_college;
      SwitchCompat swCollege = ViewBindings.findChildViewById(rootView, id);
      if (swCollege == null) {
        break missingId;
      }

      id = R.id.sw_diamond;
      SwitchCompat swDiamond = ViewBindings.findChildViewById(rootView, id);
      if (swDiamond == null) {
        break missingId;
      }

      id = R.id.sw_favorited;
      SwitchCompat swFavorited = ViewBindings.findChildViewById(rootView, id);
      if (swFavorited == null) {
        break missingId;
      }

      id = R.id.sw_favoritedme;
      SwitchCompat swFavoritedme = ViewBindings.findChildViewById(rootView, id);
      if (swFavoritedme == null) {
        break missingId;
      }

      id = R.id.sw_has_photos;
      SwitchCompat swHasPhotos = ViewBindings.findChildViewById(rootView, id);
      if (swHasPhotos == null) {
        break missingId;
      }

      id = R.id.sw_height;
      SwitchCompat swHeight = ViewBindings.findChildViewById(rootView, id);
      if (swHeight == null) {
        break missingId;
      }

      // The switch ids swIdSelfie and swIdVerified break the sw_ underscore pattern that the other
      // switches use.
      id = R.id.swIdSelfie;
      SwitchCompat swIdSelfie = ViewBindings.findChildViewById(rootView, id);
      if (swIdSelfie == null) {
        break missingId;
      }

      id = R.id.swIdVerified;
      SwitchCompat swIdVerified = ViewBindings.findChildViewById(rootView, id);
      if (swIdVerified == null) {
        break missingId;
      }

      id = R.id.sw_online;
      SwitchCompat swOnline = ViewBindings.findChildViewById(rootView, id);
      if (swOnline == null) {
        break missingId;
      }

      id = R.id.sw_premium;
      SwitchCompat swPremium = ViewBindings.findChildViewById(rootView, id);
      if (swPremium == null) {
        break missingId;
      }

      id = R.id.sw_unviewed;
      SwitchCompat swUnviewed = ViewBindings.findChildViewById(rootView, id);
      if (swUnviewed == null) {
        break missingId;
      }

      id = R.id.sw_viewed;
      SwitchCompat swViewed = ViewBindings.findChildViewById(rootView, id);
      if (swViewed == null) {
        break missingId;
      }

      id = R.id.sw_viewedme;
      SwitchCompat swViewedme = ViewBindings.findChildViewById(rootView, id);
      if (swViewedme == null) {
        break missingId;
      }

      id = R.id.sw_weight;
      SwitchCompat swWeight = ViewBindings.findChildViewById(rootView, id);
      if (swWeight == null) {
        break missingId;
      }

      id = R.id.text_age_desc;
      TextView textAgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (textAgeDesc == null) {
        break missingId;
      }

      id = R.id.text_height_desc;
      TextView textHeightDesc = ViewBindings.findChildViewById(rootView, id);
      if (textHeightDesc == null) {
        break missingId;
      }

      id = R.id.text_weight_desc;
      TextView textWeightDesc = ViewBindings.findChildViewById(rootView, id);
      if (textWeightDesc == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_background_check;
      TextView tvBackgroundCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundCheck == null) {
        break missingId;
      }

      id = R.id.tv_college;
      TextView tvCollege = ViewBindings.findChildViewById(rootView, id);
      if (tvCollege == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_favorited;
      TextView tvFavorited = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorited == null) {
        break missingId;
      }

      id = R.id.tv_favoritedme;
      TextView tvFavoritedme = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoritedme == null) {
        break missingId;
      }

      id = R.id.tv_has_photos;
      TextView tvHasPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvHasPhotos == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvIdVerified;
      TextView tvIdVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvIdVerified == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tvSelfie;
      TextView tvSelfie = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfie == null) {
        break missingId;
      }

      id = R.id.tv_unviewed;
      TextView tvUnviewed = ViewBindings.findChildViewById(rootView, id);
      if (tvUnviewed == null) {
        break missingId;
      }

      id = R.id.tv_viewed;
      TextView tvViewed = ViewBindings.findChildViewById(rootView, id);
      if (tvViewed == null) {
        break missingId;
      }

      id = R.id.tv_viewedme;
      TextView tvViewedme = ViewBindings.findChildViewById(rootView, id);
      if (tvViewedme == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Because these variables are declared as View, any widget with this id passes the type
      // check, and only a missing id can cause a failure.
      id = R.id.view_bg_check;
      View viewBgCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewBgCheck == null) {
        break missingId;
      }

      id = R.id.view_college;
      View viewCollege = ViewBindings.findChildViewById(rootView, id);
      if (viewCollege == null) {
        break missingId;
      }

      id = R.id.view_diamond;
      View viewDiamond = ViewBindings.findChildViewById(rootView, id);
      if (viewDiamond == null) {
        break missingId;
      }

      id = R.id.viewIDVerified;
      View viewIDVerified = ViewBindings.findChildViewById(rootView, id);
      if (viewIDVerified == null) {
        break missingId;
      }

      id = R.id.viewSelfieVerified;
      View viewSelfieVerified = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfieVerified == null) {
        break missingId;
      }

      id = R.id.weight_label;
      TextView weightLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightLabel == null) {
        break missingId;
      }

      id = R.id.weightLayoutParent;
      LinearLayout weightLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (weightLayoutParent == null) {
        break missingId;
      }

      // This is the final lookup. Reaching the return below means all 58 children were found.
      id = R.id.weight_range_slider;
      RangeSlider weightRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (weightRangeSlider == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after every lookup has succeeded. A root
      // of any other class throws ClassCastException here instead of the missing-view error.
      return new FilterBasicSectionLayBinding((LinearLayout) rootView, icLockOnline,
          icLockPremiumstatus, icLockWeight, layAgeseeklay, layBgcheck, layCollege, layDiamond,
          layHeightseeklay, layIdVerified, layOnline, layPremium, laySelfieVerified,
          layWeightseeklay, rbAge, rbHeight, swAge, swBackgroundCheck, swCollege, swDiamond,
          swFavorited, swFavoritedme, swHasPhotos, swHeight, swIdSelfie, swIdVerified, swOnline,
          swPremium, swUnviewed, swViewed, swViewedme, swWeight, textAgeDesc, textHeightDesc,
          textWeightDesc, tvAge, tvBackgroundCheck, tvCollege, tvDiamond, tvFavorited, tvFavoritedme,
          tvHasPhotos, tvHeight, tvIdVerified, tvOnline, tvPremium, tvSelfie, tvUnviewed, tvViewed,
          tvViewedme, tvWeight, viewBgCheck, viewCollege, viewDiamond, viewIDVerified,
          viewSelfieVerified, weightLabel, weightLayoutParent, weightRangeSlider);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message says which view is missing, and it throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a layout that does not match this binding. No partially
    // built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
