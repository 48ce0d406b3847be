/*
 * Gives typed access to the views of the fragment_main_filters_search layout, which has a
 * LinearLayout root. Four of its entries are nested bindings for included sections rather than
 * plain views. Both inflate overloads hand the inflated view to bind. bind walks the required ids
 * one at a time in a fixed order, recording in i the id it is about to look up. The first null
 * result jumps to a single throw that names that id. Only when every lookup succeeds are all the
 * results passed positionally to the private constructor, whose argument order must match the
 * field assignments exactly.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

/**
 * Instances come only from bind, since the constructor is private. Every field is final, so an
 * instance keeps pointing at the views it was built from, even if the layout is re-inflated
 * elsewhere.
 */
public final class FragmentMainFiltersSearchBinding implements ViewBinding {
    public final MaterialButton btApplyfilters;
    public final LinearLayout btnDeleteSavedSearch;
    public final MaterialButton btnReset;
    public final MaterialButton btnSaveThisSearch;
    public final ImageView buttonBack;
    public final RelativeLayout cvSearchEdittext;
    /**
     * Typed as a plain TextView, unlike etProfiletext just below, which is an EditText. Code
     * reaching this field gets only TextView methods without a cast.
     */
    public final TextView etLocked;
    public final EditText etProfiletext;
    public final RelativeLayout headerLayout;
    public final ImageView icLock;
    /**
     * These four fields hold bindings for included layouts, not views. Their inner views are
     * reached through them, for example includeBasicFilters followed by that binding's own fields.
     * Each was built by calling that binding's bind on the included root view.
     */
    public final AdvanceFiltersLayoutBinding includeAdvanceFilters;
    public final FilterBasicSectionLayBinding includeBasicFilters;
    public final FilterDistanceSectionLayBinding includeDistanceSection;
    public final FilterLocationSectionLayBinding includeLocationSection;
    public final RelativeLayout layAdvancedFilters;
    public final LinearLayout layApplyfilters;
    public final RelativeLayout layBasicFilters;
    public final RelativeLayout layDistance;
    public final RelativeLayout layDistanceHeading;
    public final RelativeLayout layEditable;
    public final RelativeLayout layFiltersAdvanced;
    public final RelativeLayout layFiltersBasic;
    public final RelativeLayout layLocation;
    public final RelativeLayout layNoneditable;
    public final LinearLayout layRenameSavedSearch;
    /**
     * Holds the same object as rootView, not a separate child. bind passes the root into both
     * constructor slots, so this field and getRoot() always return one instance.
     */
    public final LinearLayout parentFilters;
    private final LinearLayout rootView;
    /**
     * An AppCompatSpinner rather than the framework Spinner. Code that casts this view to another
     * spinner type would fail at runtime.
     */
    public final AppCompatSpinner savedSearchSpinner;
    public final ScrollView svMain;
    public final ImageView toolTipLimitedExp;
    public final TextView tvAdvancedfilter;
    public final TextView tvBasicfilter;
    public final TextView tvDistanceheader;
    public final TextView tvLocation;
    public final TextView tvProfileText;
    public final LinearLayout txtSearchFilterLay;
    public final TextView txtSearchFilterTitle;

    /**
     * Every argument is positional, and many share a type: eleven RelativeLayouts, six TextViews,
     * several LinearLayouts and MaterialButtons. Swapping two same-typed arguments still compiles
     * but silently binds fields to the wrong views. Keep this list, the assignments below and the
     * call in bind in the same order.
     */
    private FragmentMainFiltersSearchBinding(LinearLayout linearLayout, MaterialButton materialButton, LinearLayout linearLayout2, MaterialButton materialButton2, MaterialButton materialButton3, ImageView imageView, RelativeLayout relativeLayout, TextView textView, EditText editText, RelativeLayout relativeLayout2, ImageView imageView2, AdvanceFiltersLayoutBinding advanceFiltersLayoutBinding, FilterBasicSectionLayBinding filterBasicSectionLayBinding, FilterDistanceSectionLayBinding filterDistanceSectionLayBinding, FilterLocationSectionLayBinding filterLocationSectionLayBinding, RelativeLayout relativeLayout3, LinearLayout linearLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, RelativeLayout relativeLayout9, RelativeLayout relativeLayout10, RelativeLayout relativeLayout11, LinearLayout linearLayout4, LinearLayout linearLayout5, AppCompatSpinner appCompatSpinner, ScrollView scrollView, ImageView imageView3, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, LinearLayout linearLayout6, TextView textView7) {
        this.rootView = linearLayout;
        this.btApplyfilters = materialButton;
        this.btnDeleteSavedSearch = linearLayout2;
        this.btnReset = materialButton2;
        this.btnSaveThisSearch = materialButton3;
        this.buttonBack = imageView;
        this.cvSearchEdittext = relativeLayout;
        this.etLocked = textView;
        this.etProfiletext = editText;
        this.headerLayout = relativeLayout2;
        this.icLock = imageView2;
        // The nested bindings are stored exactly as bind produced them. A null could only arrive
        // here if a nested bind returned null.
        this.includeAdvanceFilters = advanceFiltersLayoutBinding;
        this.includeBasicFilters = filterBasicSectionLayBinding;
        this.includeDistanceSection = filterDistanceSectionLayBinding;
        this.includeLocationSection = filterLocationSectionLayBinding;
        this.layAdvancedFilters = relativeLayout3;
        this.layApplyfilters = linearLayout3;
        this.layBasicFilters = relativeLayout4;
        this.layDistance = relativeLayout5;
        this.layDistanceHeading = relativeLayout6;
        this.layEditable = relativeLayout7;
        this.layFiltersAdvanced = relativeLayout8;
        this.layFiltersBasic = relativeLayout9;
        this.layLocation = relativeLayout10;
        this.layNoneditable = relativeLayout11;
        // linearLayout4 here is the looked-up layRenameSavedSearch view, while linearLayout5 is
        // the root. The parameter numbering here does not match the local variable numbering in
        // bind.
        this.layRenameSavedSearch = linearLayout4;
        // Receives the root view, which bind passes a second time at this position.
        this.parentFilters = linearLayout5;
        this.savedSearchSpinner = appCompatSpinner;
        this.svMain = scrollView;
        this.toolTipLimitedExp = imageView3;
        this.tvAdvancedfilter = textView2;
        this.tvBasicfilter = textView3;
        this.tvDistanceheader = textView4;
        this.tvLocation = textView5;
        this.tvProfileText = textView6;
        this.txtSearchFilterLay = linearLayout6;
        this.txtSearchFilterTitle = textView7;
    }

    /**
     * Narrows the interface's View return type to LinearLayout, matching the cast applied to the
     * root in bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as calling the three-argument overload with no parent and no attach. The view comes
     * back unattached and without parent-derived layout params.
     */
    public static FragmentMainFiltersSearchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot fixed at false, then attaches manually when the flag is set. This
     * way bind always receives the layout's own root rather than the parent. With attachToRoot
     * true, inflate would return the parent, and bind would search and cast the wrong view.
     */
    public static FragmentMainFiltersSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_main_filters_search, viewGroup, false);
        // When the flag is true, viewGroup must be non-null, because addView is called on it
        // directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding happens after any attach, so a failure in bind leaves the inflated view already
        // added to the parent.
        return bind(inflate);
    }

    /**
     * Each lookup is nested inside the previous null check, so the order of ids here is the order
     * in which missing views are detected. If several are missing, only the first one in this
     * order is reported. Any new required view needs its own i assignment and null check, or a
     * failure would report the previous id.
     */
    public static FragmentMainFiltersSearchBinding bind(View view) {
        // For example, if bt_applyfilters is found but btnDeleteSavedSearch is missing, i was just
        // set to R.id.btnDeleteSavedSearch. The throw at the end then names btnDeleteSavedSearch.
        int i = R.id.bt_applyfilters;
        // findChildViewById returns null when no child of the root carries this id. A view that
        // exists but has another class fails the cast with ClassCastException rather than reaching
        // the throw.
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.bt_applyfilters);
        if (materialButton != null) {
            i = R.id.btnDeleteSavedSearch;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnDeleteSavedSearch);
            if (linearLayout != null) {
                i = R.id.btnReset;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnReset);
                if (materialButton2 != null) {
                    i = R.id.btnSaveThisSearch;
                    MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnSaveThisSearch);
                    if (materialButton3 != null) {
                        i = R.id.button_back;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.button_back);
                        if (imageView != null) {
                            i = R.id.cv_search_edittext;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.cv_search_edittext);
                            if (relativeLayout != null) {
                                i = R.id.et_locked;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.et_locked);
                                if (textView != null) {
                                    i = R.id.et_profiletext;
                                    EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.et_profiletext);
                                    if (editText != null) {
                                        i = R.id.header_Layout;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.header_Layout);
                                        if (relativeLayout2 != null) {
                                            i = R.id.ic_lock;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_lock);
                                            if (imageView2 != null) {
                                                // From here, four ids refer to include tags. The
                                                // view found under each id is the included layout's
                                                // root, not a leaf view.
                                                i = R.id.include_advance_filters;
                                                // Kept as a plain View because it is only handed to
                                                // the nested binding, which casts and searches it
                                                // itself.
                                                View findChildViewById = ViewBindings.findChildViewById(view, R.id.include_advance_filters);
                                                if (findChildViewById != null) {
                                                    // The nested bind runs before the next lookup, so
                                                    // any exception it raises leaves this method before
                                                    // i is updated again.
                                                    AdvanceFiltersLayoutBinding bind = AdvanceFiltersLayoutBinding.bind(findChildViewById);
                                                    i = R.id.include_basic_filters;
                                                    View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.include_basic_filters);
                                                    if (findChildViewById2 != null) {
                                                        FilterBasicSectionLayBinding bind2 = FilterBasicSectionLayBinding.bind(findChildViewById2);
                                                        i = R.id.include_distance_section;
                                                        View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.include_distance_section);
                                                        if (findChildViewById3 != null) {
                                                            // Same pattern for the distance section: the found
                                                            // view is wrapped by its own binding before the
                                                            // search moves on.
                                                            FilterDistanceSectionLayBinding bind3 = FilterDistanceSectionLayBinding.bind(findChildViewById3);
                                                            i = R.id.include_location_section;
                                                            View findChildViewById4 = ViewBindings.findChildViewById(view, R.id.include_location_section);
                                                            if (findChildViewById4 != null) {
                                                                FilterLocationSectionLayBinding bind4 = FilterLocationSectionLayBinding.bind(findChildViewById4);
                                                                // After the four includes, lookups return to plain
                                                                // casts of single views.
                                                                i = R.id.lay_advanced_filters;
                                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.lay_advanced_filters);
                                                                if (relativeLayout3 != null) {
                                                                    i = R.id.lay_applyfilters;
                                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lay_applyfilters);
                                                                    if (linearLayout2 != null) {
                                                                        i = R.id.lay_basic_filters;
                                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.lay_basic_filters);
                                                                        if (relativeLayout4 != null) {
                                                                            i = R.id.lay_distance;
                                                                            RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.lay_distance);
                                                                            if (relativeLayout5 != null) {
                                                                                i = R.id.lay_distance_heading;
                                                                                RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.lay_distance_heading);
                                                                                if (relativeLayout6 != null) {
                                                                                    i = R.id.lay_editable;
                                                                                    RelativeLayout relativeLayout7 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.lay_editable);
                                                                                    if (relativeLayout7 != null) {
                                                                                        i = R.id.lay_filters_advanced;
                                                                                        RelativeLayout relativeLayout8 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.lay_filters_advanced);
                                                                                        if (relativeLayout8 != null) {
                                                                                            i = R.id.lay_filters_basic;
                                                                                            RelativeLayout relativeLayout9 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.lay_filters_basic);
                                                                                            if (relativeLayout9 != null) {
                                                                                                i = R.id.lay_location;
                                                                                                RelativeLayout relativeLayout10 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.lay_location);
                                                                                                if (relativeLayout10 != null) {
                                                                                                    i = R.id.lay_noneditable;
                                                                                                    RelativeLayout relativeLayout11 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.lay_noneditable);
                                                                                                    if (relativeLayout11 != null) {
                                                                                                        i = R.id.layRenameSavedSearch;
                                                                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layRenameSavedSearch);
                                                                                                        if (linearLayout3 != null) {
                                                                                                            // The root is cast here, midway through the chain
                                                                                                            // rather than at the end. If the root is not a
                                                                                                            // LinearLayout, a ClassCastException is raised even
                                                                                                            // if all the remaining ids exist. i is not changed
                                                                                                            // by this step.
                                                                                                            LinearLayout linearLayout4 = (LinearLayout) view;
                                                                                                            // From here i again tracks the lookups, continuing
                                                                                                            // the pattern after the root cast.
                                                                                                            i = R.id.savedSearchSpinner;
                                                                                                            AppCompatSpinner appCompatSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, R.id.savedSearchSpinner);
                                                                                                            if (appCompatSpinner != null) {
                                                                                                                i = R.id.sv_main;
                                                                                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.sv_main);
                                                                                                                if (scrollView != null) {
                                                                                                                    i = R.id.toolTipLimitedExp;
                                                                                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.toolTipLimitedExp);
                                                                                                                    if (imageView3 != null) {
                                                                                                                        i = R.id.tv_advancedfilter;
                                                                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_advancedfilter);
                                                                                                                        if (textView2 != null) {
                                                                                                                            i = R.id.tv_basicfilter;
                                                                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_basicfilter);
                                                                                                                            if (textView3 != null) {
                                                                                                                                i = R.id.tv_distanceheader;
                                                                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_distanceheader);
                                                                                                                                if (textView4 != null) {
                                                                                                                                    i = R.id.tv_location;
                                                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_location);
                                                                                                                                    if (textView5 != null) {
                                                                                                                                        // tvProfileText and et_profiletext are separate ids,
                                                                                                                                        // and both are required, so the layout must keep
                                                                                                                                        // both views.
                                                                                                                                        i = R.id.tvProfileText;
                                                                                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvProfileText);
                                                                                                                                        if (textView6 != null) {
                                                                                                                                            i = R.id.txtSearchFilterLay;
                                                                                                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.txtSearchFilterLay);
                                                                                                                                            if (linearLayout5 != null) {
                                                                                                                                                i = R.id.txtSearchFilterTitle;
                                                                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.txtSearchFilterTitle);
                                                                                                                                                // This is the last required id. Reaching the return
                                                                                                                                                // below means every id in the chain resolved to a
                                                                                                                                                // non-null view of the expected type.
                                                                                                                                                if (textView7 != null) {
                                                                                                                                                    // linearLayout4, the root, appears twice: first as
                                                                                                                                                    // rootView and again in the parentFilters position.
                                                                                                                                                    // linearLayout3 fills layRenameSavedSearch, and
                                                                                                                                                    // bind, bind2, bind3 and bind4 fill the four include
                                                                                                                                                    // fields in declaration order.
                                                                                                                                                    return new FragmentMainFiltersSearchBinding(linearLayout4, materialButton, linearLayout, materialButton2, materialButton3, imageView, relativeLayout, textView, editText, relativeLayout2, imageView2, bind, bind2, bind3, bind4, relativeLayout3, linearLayout2, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7, relativeLayout8, relativeLayout9, relativeLayout10, relativeLayout11, linearLayout3, linearLayout4, appCompatSpinner, scrollView, imageView3, textView2, textView3, textView4, textView5, textView6, linearLayout5, textView7);
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed lookup. The message is built from i, so it names the most
        // recent id assigned before the null was found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
