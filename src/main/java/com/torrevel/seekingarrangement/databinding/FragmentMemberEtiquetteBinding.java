/*
 * Binds the views of the fragment_member_etiquette layout to typed fields, so callers reach each
 * button, switch and text view without doing their own lookups. Either inflate overload builds the
 * layout and hands its root to bind. bind can also be called on a view that was inflated
 * elsewhere. It resolves every required child by ID and builds the immutable holder through the
 * private constructor. Lookups run in a fixed order and stop at the first absent view, which is
 * reported by its resource name in a NullPointerException. The result keeps the root for getRoot
 * and exposes each child as a final public field.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class FragmentMemberEtiquetteBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. The parent field below refers to this same object,
   * since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btIagree;

  @NonNull
  public final CardView cvList;

  @NonNull
  public final LinearLayout lastLay;

  @NonNull
  public final View lastView;

  @NonNull
  public final LinearLayout layFour;

  @NonNull
  public final LinearLayout layThree;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final SwitchCompat swFive;

  @NonNull
  public final SwitchCompat swFour;

  @NonNull
  public final SwitchCompat swOne;

  @NonNull
  public final SwitchCompat swThree;

  @NonNull
  public final SwitchCompat swTwo;

  @NonNull
  public final TextView tvDFour;

  @NonNull
  public final TextView tvDOne;

  @NonNull
  public final TextView tvDThree;

  @NonNull
  public final TextView tvDTwo;

  @NonNull
  public final TextView tvKeepInMind;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPFive;

  @NonNull
  public final TextView tvPFour;

  @NonNull
  public final TextView tvPOne;

  @NonNull
  public final TextView tvPThree;

  @NonNull
  public final TextView tvPTwo;

  @NonNull
  public final TextView tvThanku;

  /**
   * Private so that instances only come from bind, after every child has been found. It just
   * stores the references, which is why each argument can be marked non-null.
   */
  private FragmentMemberEtiquetteBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btIagree, @NonNull CardView cvList, @NonNull LinearLayout lastLay,
      @NonNull View lastView, @NonNull LinearLayout layFour, @NonNull LinearLayout layThree,
      @NonNull RelativeLayout parent, @NonNull SwitchCompat swFive, @NonNull SwitchCompat swFour,
      @NonNull SwitchCompat swOne, @NonNull SwitchCompat swThree, @NonNull SwitchCompat swTwo,
      @NonNull TextView tvDFour, @NonNull TextView tvDOne, @NonNull TextView tvDThree,
      @NonNull TextView tvDTwo, @NonNull TextView tvKeepInMind, @NonNull TextView tvNote,
      @NonNull TextView tvPFive, @NonNull TextView tvPFour, @NonNull TextView tvPOne,
      @NonNull TextView tvPThree, @NonNull TextView tvPTwo, @NonNull TextView tvThanku) {
    this.rootView = rootView;
    this.btIagree = btIagree;
    this.cvList = cvList;
    this.lastLay = lastLay;
    this.lastView = lastView;
    this.layFour = layFour;
    this.layThree = layThree;
    this.parent = parent;
    this.swFive = swFive;
    this.swFour = swFour;
    this.swOne = swOne;
    this.swThree = swThree;
    this.swTwo = swTwo;
    this.tvDFour = tvDFour;
    this.tvDOne = tvDOne;
    this.tvDThree = tvDThree;
    this.tvDTwo = tvDTwo;
    this.tvKeepInMind = tvKeepInMind;
    this.tvNote = tvNote;
    this.tvPFive = tvPFive;
    this.tvPFour = tvPFour;
    this.tvPOne = tvPOne;
    this.tvPThree = tvPThree;
    this.tvPTwo = tvPTwo;
    this.tvThanku = tvThanku;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind. The narrow return type means callers
   * need no cast to use RelativeLayout methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container until the caller attaches it somewhere.
   */
  @NonNull
  public static FragmentMemberEtiquetteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberEtiquetteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself below. When a parent is
    // given, it still supplies the root's layout parameters. When attachToParent is true, parent
    // must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_member_etiquette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required ID fails at inflation time
    // rather than when a field is first used.
    return bind(root);
  }

  @NonNull
  public static FragmentMemberEtiquetteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id naming the first
    // missing view. For example, if bt_iagree is found but cv_list is not, the block exits with id
    // equal to R.id.cv_list and the later lookups never run.
    missingId: {
      id = R.id.bt_iagree;
      MaterialButton btIagree = ViewBindings.findChildViewById(rootView, id);
      if (btIagree == null) {
        break missingId;
      }

      id = R.id.cv_list;
      CardView cvList = ViewBindings.findChildViewById(rootView, id);
      if (cvList == null) {
        break missingId;
      }

      id = R.id.last_lay;
      LinearLayout lastLay = ViewBindings.findChildViewById(rootView, id);
      if (lastLay == null) {
        break missingId;
      }

      id = R.id.last_view;
      View lastView = ViewBindings.findChildViewById(rootView, id);
      if (lastView == null) {
        break missingId;
      }

      id = R.id.lay_four;
      LinearLayout layFour = ViewBindings.findChildViewById(rootView, id);
      if (layFour == null) {
        break missingId;
      }

      id = R.id.lay_three;
      LinearLayout layThree = ViewBindings.findChildViewById(rootView, id);
      if (layThree == null) {
        break missingId;
      }

      // Refers to the root itself, so it needs no lookup or null check. The cast throws
      // ClassCastException if the root passed in is not a RelativeLayout.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.sw_five;
      SwitchCompat swFive = ViewBindings.findChildViewById(rootView, id);
      if (swFive == null) {
        break missingId;
      }

      id = R.id.sw_four;
      SwitchCompat swFour = ViewBindings.findChildViewById(rootView, id);
      if (swFour == null) {
        break missingId;
      }

      id = R.id.sw_one;
      SwitchCompat swOne = ViewBindings.findChildViewById(rootView, id);
      if (swOne == null) {
        break missingId;
      }

      id = R.id.sw_three;
      SwitchCompat swThree = ViewBindings.findChildViewById(rootView, id);
      if (swThree == null) {
        break missingId;
      }

      id = R.id.sw_two;
      SwitchCompat swTwo = ViewBindings.findChildViewById(rootView, id);
      if (swTwo == null) {
        break missingId;
      }

      id = R.id.tv_d_four;
      TextView tvDFour = ViewBindings.findChildViewById(rootView, id);
      if (tvDFour == null) {
        break missingId;
      }

      id = R.id.tv_d_one;
      TextView tvDOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDOne == null) {
        break missingId;
      }

      id = R.id.tv_d_three;
      TextView tvDThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDThree == null) {
        break missingId;
      }

      id = R.id.tv_d_two;
      TextView tvDTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDTwo == null) {
        break missingId;
      }

      id = R.id.tv_keep_in_mind;
      TextView tvKeepInMind = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepInMind == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_p_five;
      TextView tvPFive = ViewBindings.findChildViewById(rootView, id);
      if (tvPFive == null) {
        break missingId;
      }

      id = R.id.tv_p_four;
      TextView tvPFour = ViewBindings.findChildViewById(rootView, id);
      if (tvPFour == null) {
        break missingId;
      }

      id = R.id.tv_p_one;
      TextView tvPOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPOne == null) {
        break missingId;
      }

      id = R.id.tv_p_three;
      TextView tvPThree = ViewBindings.findChildViewById(rootView, id);
      if (tvPThree == null) {
        break missingId;
      }

      id = R.id.tv_p_two;
      TextView tvPTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPTwo == null) {
        break missingId;
      }

      id = R.id.tv_thanku;
      TextView tvThanku = ViewBindings.findChildViewById(rootView, id);
      if (tvThanku == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The cast repeats the one made for
      // parent, so both fields hold the same object.
      return new FragmentMemberEtiquetteBinding((RelativeLayout) rootView, btIagree, cvList,
          lastLay, lastView, layFour, layThree, parent, swFive, swFour, swOne, swThree, swTwo,
          tvDFour, tvDOne, tvDThree, tvDTwo, tvKeepInMind, tvNote, tvPFive, tvPFour, tvPOne,
          tvPThree, tvPTwo, tvThanku);
    }
    // Turns the numeric ID into its full resource name (package, type and entry, ending in
    // something like id/cv_list), so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
