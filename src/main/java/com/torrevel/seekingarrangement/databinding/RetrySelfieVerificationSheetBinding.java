/*
 * Inflates or wraps the retry selfie verification sheet layout and returns an object whose final
 * fields point straight at its views. Both inflate overloads pass through bind, which looks up six
 * required child views by ID and casts the root card to MaterialCardView. Only after that does it
 * call the private constructor, so every instance holds non-null views. If a child is missing,
 * bind throws a NullPointerException naming that view's resource, and a root of another type fails
 * the cast.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.torrevel.seekingarrangement.R;

/**
 * A view binding class for the view {@code retry_selfie_verification_sheet.xml}. A viewbinding
 * can be used to work with views directly without having to call {@link android.view.View#findViewById(int)}
 * each time.
 */
public final class RetrySelfieVerificationSheetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final MaterialButton buttonMaybeLater;

  @NonNull
  public final ImageView closeSheet;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final LinearLayoutCompat layBottom;

  /**
   * This is the same object as rootView, exposed publicly; bind fills it by casting the root
   * rather than by looking up an ID.
   */
  @NonNull
  public final MaterialCardView parent;

  private RetrySelfieVerificationSheetBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonContinue, @NonNull MaterialButton buttonMaybeLater,
      @NonNull ImageView closeSheet, @NonNull TextView labelDescription,
      @NonNull TextView labelTitle, @NonNull LinearLayoutCompat layBottom,
      @NonNull MaterialCardView parent) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonMaybeLater = buttonMaybeLater;
    this.closeSheet = closeSheet;
    this.labelDescription = labelDescription;
    this.labelTitle = labelTitle;
    this.layBottom = layBottom;
    this.parent = parent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // The return type is MaterialCardView, narrower than the View in the ViewBinding interface, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static RetrySelfieVerificationSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated card gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetrySelfieVerificationSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the layout's own top view, and
    // attaching is left to the addView call below. The parent only supplies layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.retry_selfie_verification_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetrySelfieVerificationSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource ID in id first, so breaking out of this block leaves id
    // holding the first view that was not found.
    missingId: {
      id = R.id.buttonContinue;
      // findChildViewById searches below rootView, not rootView itself. The result's class is
      // checked only on assignment, so a view of another class under this ID throws
      // ClassCastException.
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonMaybeLater;
      MaterialButton buttonMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonMaybeLater == null) {
        break missingId;
      }

      id = R.id.closeSheet;
      ImageView closeSheet = ViewBindings.findChildViewById(rootView, id);
      if (closeSheet == null) {
        break missingId;
      }

      id = R.id.labelDescription;
      TextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayoutCompat layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      MaterialCardView parent = (MaterialCardView) rootView;

      return new RetrySelfieVerificationSheetBinding((MaterialCardView) rootView, buttonContinue,
          buttonMaybeLater, closeSheet, labelDescription, labelTitle, layBottom, parent);
    }
    // Example: if buttonContinue is found but buttonMaybeLater is not, id is R.id.buttonMaybeLater
    // and the message ends with its full resource name in package:id/buttonMaybeLater form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
