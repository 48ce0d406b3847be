/*
 * Gives typed access to the views of the card_spam_prevention1 layout. Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds each required child by id and then
 * calls the private constructor. If a child is missing, bind throws a NullPointerException that
 * names the first id it could not find.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class CardSpamPrevention1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonOkGotcha;

  @NonNull
  public final ImageView imageLights;

  @NonNull
  public final TextView textViews10;

  @NonNull
  public final TextView textViews9;

  /**
   * This field is not found by id. bind fills it with the root view itself, so it and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout viewCardContentSpam1;

  @NonNull
  public final ConstraintLayout viewOfCardBottomSpam1;

  @NonNull
  public final ConstraintLayout viewOfCartTopSpam1;

  private CardSpamPrevention1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonOkGotcha, @NonNull ImageView imageLights,
      @NonNull TextView textViews10, @NonNull TextView textViews9,
      @NonNull ConstraintLayout viewCardContentSpam1,
      @NonNull ConstraintLayout viewOfCardBottomSpam1,
      @NonNull ConstraintLayout viewOfCartTopSpam1) {
    this.rootView = rootView;
    this.buttonOkGotcha = buttonOkGotcha;
    this.imageLights = imageLights;
    this.textViews10 = textViews10;
    this.textViews9 = textViews9;
    this.viewCardContentSpam1 = viewCardContentSpam1;
    this.viewOfCardBottomSpam1 = viewOfCardBottomSpam1;
    this.viewOfCartTopSpam1 = viewOfCartTopSpam1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSpamPrevention1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no container to resolve
    // against and the view is not attached. The caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSpamPrevention1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so the root's layout params come from it, but
    // always with false so the attach happens in the next step. attachToParent true with a null
    // parent throws at parent.addView.
    View root = inflater.inflate(R.layout.card_spam_prevention1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSpamPrevention1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the id it just tried. For example, if button_ok_gotcha is found but image_lights is
    // not, id is R.id.image_lights at the break.
    missingId: {
      id = R.id.button_ok_gotcha;
      MaterialButton buttonOkGotcha = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkGotcha == null) {
        break missingId;
      }

      id = R.id.image_lights;
      ImageView imageLights = ViewBindings.findChildViewById(rootView, id);
      if (imageLights == null) {
        break missingId;
      }

      id = R.id.textViews10;
      TextView textViews10 = ViewBindings.findChildViewById(rootView, id);
      if (textViews10 == null) {
        break missingId;
      }

      id = R.id.textViews9;
      TextView textViews9 = ViewBindings.findChildViewById(rootView, id);
      if (textViews9 == null) {
        break missingId;
      }

      ConstraintLayout viewCardContentSpam = (ConstraintLayout) rootView;

      id = R.id.view_of_card_bottom_spam1;
      ConstraintLayout viewOfCardBottomSpam1 = ViewBindings.findChildViewById(rootView, id);
      if (viewOfCardBottomSpam1 == null) {
        break missingId;
      }

      id = R.id.view_of_cart_top_spam1;
      ConstraintLayout viewOfCartTopSpam1 = ViewBindings.findChildViewById(rootView, id);
      if (viewOfCartTopSpam1 == null) {
        break missingId;
      }

      // Both casts of rootView throw ClassCastException unless the bound view is a
      // ConstraintLayout. The root is passed twice, as rootView and again as viewCardContentSpam1.
      return new CardSpamPrevention1Binding((ConstraintLayout) rootView, buttonOkGotcha,
          imageLights, textViews10, textViews9, viewCardContentSpam, viewOfCardBottomSpam1,
          viewOfCartTopSpam1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
