/*
 * Builds typed references to thirty-nine views of the fragment_security_questions layout, whose
 * root must be a RelativeLayout. The views include four EditTexts, a SwitchMaterial, a
 * NestedScrollView, many TextViews and several plain Views. Both inflate overloads end in bind.
 * bind checks thirty-eight IDs one after another and either constructs the binding with all of
 * them or throws, naming the first ID that was absent. The parent field is not looked up: it is
 * the root itself, cast to RelativeLayout. There are no nested bindings, so each reference points
 * straight at a view in this tree.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torrevel.seekingarrangement.R;

/**
 * All forty fields are final and set only through the private constructor, so every reference is
 * fixed once bind returns and none can be null.
 */
public final class FragmentSecurityQuestionsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and also exposed as parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final Button buttonSaveQues;

  /**
   * Declared as EditText, so callers can read and set input text directly without casting.
   */
  @NonNull
  public final EditText etCustomQuesOne;

  @NonNull
  public final EditText etCustomQuesTwo;

  @NonNull
  public final EditText etFirstAnswer;

  @NonNull
  public final EditText etSecAnswer;

  /**
   * R.id.header_frameLayout is one app-wide constant, also used by the search binding, where it is
   * typed ConstraintLayout. Each lookup searches only below its own root, so the shared ID never
   * clashes.
   */
  @NonNull
  public final RelativeLayout headerFrameLayout;

  @NonNull
  public final ImageView ivDropic;

  @NonNull
  public final ImageView ivDropictwo;

  @NonNull
  public final RelativeLayout layBottom;

  @NonNull
  public final RelativeLayout layEnableDisable;

  @NonNull
  public final LinearLayout layIc;

  @NonNull
  public final LinearLayout layIcOne;

  @NonNull
  public final LinearLayout layOneCustomQuest;

  @NonNull
  public final LinearLayout layQOne;

  @NonNull
  public final LinearLayout laySecQuest;

  @NonNull
  public final LinearLayout layTwoCustomQuest;

  @NonNull
  public final RelativeLayout lytFirstQuestion;

  @NonNull
  public final RelativeLayout lytSecondQuestion;

  /**
   * Set from the root by a cast in bind, not found by ID, so it is the same object as getRoot().
   */
  @NonNull
  public final RelativeLayout parent;

  /**
   * Typed TextView: whatever sits at this ID in the layout must be a TextView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView spQOne;

  @NonNull
  public final TextView spQuestTwo;

  @NonNull
  public final NestedScrollView svDesc;

  /**
   * SwitchMaterial is a CompoundButton, so its checked state and change listener are reachable
   * through this reference.
   */
  @NonNull
  public final SwitchMaterial swEnableDisable;

  @NonNull
  public final TextView textForgotPassword;

  @NonNull
  public final TextView tvAnswerOne;

  @NonNull
  public final TextView tvAnswerTwo;

  @NonNull
  public final TextView tvEnabledDisabled;

  @NonNull
  public final TextView tvErrorAnsOne;

  @NonNull
  public final TextView tvErrorAnsTwo;

  @NonNull
  public final TextView tvErrorCusomQuesOne;

  @NonNull
  public final TextView tvErrorCusomQuesTwo;

  @NonNull
  public final TextView tvQuestOne;

  @NonNull
  public final TextView tvQuestTwo;

  @NonNull
  public final TextView tvTop;

  /**
   * Typed only as View, so any view class at this ID is accepted and callers get only View
   * methods.
   */
  @NonNull
  public final View vOne;

  @NonNull
  public final View vTwo;

  @NonNull
  public final View viewSpinnerSection;

  @NonNull
  public final View viewSpinnerSectionTwo;

  /**
   * Assigns each argument to the field of the same name. The argument order must match the call in
   * bind exactly, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private FragmentSecurityQuestionsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton buttonBack, @NonNull Button buttonSaveQues,
      @NonNull EditText etCustomQuesOne, @NonNull EditText etCustomQuesTwo,
      @NonNull EditText etFirstAnswer, @NonNull EditText etSecAnswer,
      @NonNull RelativeLayout headerFrameLayout, @NonNull ImageView ivDropic,
      @NonNull ImageView ivDropictwo, @NonNull RelativeLayout layBottom,
      @NonNull RelativeLayout layEnableDisable, @NonNull LinearLayout layIc,
      @NonNull LinearLayout layIcOne, @NonNull LinearLayout layOneCustomQuest,
      @NonNull LinearLayout layQOne, @NonNull LinearLayout laySecQuest,
      @NonNull LinearLayout layTwoCustomQuest, @NonNull RelativeLayout lytFirstQuestion,
      @NonNull RelativeLayout lytSecondQuestion, @NonNull RelativeLayout parent,
      @NonNull TextView spQOne, @NonNull TextView spQuestTwo, @NonNull NestedScrollView svDesc,
      @NonNull SwitchMaterial swEnableDisable, @NonNull TextView textForgotPassword,
      @NonNull TextView tvAnswerOne, @NonNull TextView tvAnswerTwo,
      @NonNull TextView tvEnabledDisabled, @NonNull TextView tvErrorAnsOne,
      @NonNull TextView tvErrorAnsTwo, @NonNull TextView tvErrorCusomQuesOne,
      @NonNull TextView tvErrorCusomQuesTwo, @NonNull TextView tvQuestOne,
      @NonNull TextView tvQuestTwo, @NonNull TextView tvTop, @NonNull View vOne, @NonNull View vTwo,
      @NonNull View viewSpinnerSection, @NonNull View viewSpinnerSectionTwo) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSaveQues = buttonSaveQues;
    this.etCustomQuesOne = etCustomQuesOne;
    this.etCustomQuesTwo = etCustomQuesTwo;
    this.etFirstAnswer = etFirstAnswer;
    this.etSecAnswer = etSecAnswer;
    this.headerFrameLayout = headerFrameLayout;
    this.ivDropic = ivDropic;
    this.ivDropictwo = ivDropictwo;
    this.layBottom = layBottom;
    this.layEnableDisable = layEnableDisable;
    this.layIc = layIc;
    this.layIcOne = layIcOne;
    this.layOneCustomQuest = layOneCustomQuest;
    this.layQOne = layQOne;
    this.laySecQuest = laySecQuest;
    this.layTwoCustomQuest = layTwoCustomQuest;
    this.lytFirstQuestion = lytFirstQuestion;
    this.lytSecondQuestion = lytSecondQuestion;
    this.parent = parent;
    this.spQOne = spQOne;
    this.spQuestTwo = spQuestTwo;
    this.svDesc = svDesc;
    this.swEnableDisable = swEnableDisable;
    this.textForgotPassword = textForgotPassword;
    this.tvAnswerOne = tvAnswerOne;
    this.tvAnswerTwo = tvAnswerTwo;
    this.tvEnabledDisabled = tvEnabledDisabled;
    this.tvErrorAnsOne = tvErrorAnsOne;
    this.tvErrorAnsTwo = tvErrorAnsTwo;
    this.tvErrorCusomQuesOne = tvErrorCusomQuesOne;
    this.tvErrorCusomQuesTwo = tvErrorCusomQuesTwo;
    this.tvQuestOne = tvQuestOne;
    this.tvQuestTwo = tvQuestTwo;
    this.tvTop = tvTop;
    this.vOne = vOne;
    this.vTwo = vTwo;
    this.viewSpinnerSection = viewSpinnerSection;
    this.viewSpinnerSectionTwo = viewSpinnerSectionTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding with the narrower RelativeLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentSecurityQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The root is added by the explicit addView
    // below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_security_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityQuestionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID below.
    int id;
    // Every lookup first stores its ID in id, so when a null result breaks out of this block, id
    // names the view that was absent. Lookups run top to bottom, so the earliest missing one is
    // reported even if later ones are also absent.
    missingId: {
      id = R.id.button_back;
      // findChildViewById is generic, so the cast to the local variable's type happens at this
      // assignment. A view of the wrong class throws ClassCastException here, before any null
      // check.
      AppCompatImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_save_ques;
      Button buttonSaveQues = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveQues == null) {
        break missingId;
      }

      id = R.id.et_custom_ques_one;
      EditText etCustomQuesOne = ViewBindings.findChildViewById(rootView, id);
      if (etCustomQuesOne == null) {
        break missingId;
      }

      id = R.id.et_custom_ques_two;
      EditText etCustomQuesTwo = ViewBindings.findChildViewById(rootView, id);
      if (etCustomQuesTwo == null) {
        break missingId;
      }

      id = R.id.et_first_answer;
      EditText etFirstAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etFirstAnswer == null) {
        break missingId;
      }

      id = R.id.et_sec_answer;
      EditText etSecAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etSecAnswer == null) {
        break missingId;
      }

      id = R.id.header_frameLayout;
      RelativeLayout headerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerFrameLayout == null) {
        break missingId;
      }

      id = R.id.iv_dropic;
      ImageView ivDropic = ViewBindings.findChildViewById(rootView, id);
      if (ivDropic == null) {
        break missingId;
      }

      id = R.id.iv_dropictwo;
      ImageView ivDropictwo = ViewBindings.findChildViewById(rootView, id);
      if (ivDropictwo == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      RelativeLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_enable_disable;
      RelativeLayout layEnableDisable = ViewBindings.findChildViewById(rootView, id);
      if (layEnableDisable == null) {
        break missingId;
      }

      id = R.id.lay_ic;
      LinearLayout layIc = ViewBindings.findChildViewById(rootView, id);
      if (layIc == null) {
        break missingId;
      }

      id = R.id.lay_ic_one;
      LinearLayout layIcOne = ViewBindings.findChildViewById(rootView, id);
      if (layIcOne == null) {
        break missingId;
      }

      id = R.id.lay_one_custom_quest;
      LinearLayout layOneCustomQuest = ViewBindings.findChildViewById(rootView, id);
      if (layOneCustomQuest == null) {
        break missingId;
      }

      id = R.id.lay_q_one;
      LinearLayout layQOne = ViewBindings.findChildViewById(rootView, id);
      if (layQOne == null) {
        break missingId;
      }

      id = R.id.lay_sec_quest;
      LinearLayout laySecQuest = ViewBindings.findChildViewById(rootView, id);
      if (laySecQuest == null) {
        break missingId;
      }

      id = R.id.lay_two_custom_quest;
      LinearLayout layTwoCustomQuest = ViewBindings.findChildViewById(rootView, id);
      if (layTwoCustomQuest == null) {
        break missingId;
      }

      id = R.id.lytFirstQuestion;
      RelativeLayout lytFirstQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lytFirstQuestion == null) {
        break missingId;
      }

      id = R.id.lytSecondQuestion;
      RelativeLayout lytSecondQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lytSecondQuestion == null) {
        break missingId;
      }

      // A cast rather than a search, so this step can never take the missing-ID path. A root of
      // another class fails here with ClassCastException.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.sp_q_one;
      TextView spQOne = ViewBindings.findChildViewById(rootView, id);
      if (spQOne == null) {
        break missingId;
      }

      id = R.id.sp_quest_two;
      TextView spQuestTwo = ViewBindings.findChildViewById(rootView, id);
      if (spQuestTwo == null) {
        break missingId;
      }

      id = R.id.sv_desc;
      NestedScrollView svDesc = ViewBindings.findChildViewById(rootView, id);
      if (svDesc == null) {
        break missingId;
      }

      id = R.id.sw_enable_disable;
      SwitchMaterial swEnableDisable = ViewBindings.findChildViewById(rootView, id);
      if (swEnableDisable == null) {
        break missingId;
      }

      id = R.id.text_forgot_password;
      TextView textForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_answer_one;
      TextView tvAnswerOne = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerOne == null) {
        break missingId;
      }

      id = R.id.tv_answer_two;
      TextView tvAnswerTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTwo == null) {
        break missingId;
      }

      id = R.id.tv_enabled_disabled;
      TextView tvEnabledDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvEnabledDisabled == null) {
        break missingId;
      }

      id = R.id.tv_error_ans_one;
      TextView tvErrorAnsOne = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorAnsOne == null) {
        break missingId;
      }

      id = R.id.tv_error_ans_two;
      TextView tvErrorAnsTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorAnsTwo == null) {
        break missingId;
      }

      id = R.id.tv_error_cusom_ques_one;
      TextView tvErrorCusomQuesOne = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCusomQuesOne == null) {
        break missingId;
      }

      id = R.id.tv_error_cusom_ques_two;
      TextView tvErrorCusomQuesTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCusomQuesTwo == null) {
        break missingId;
      }

      id = R.id.tv_quest_one;
      TextView tvQuestOne = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestOne == null) {
        break missingId;
      }

      id = R.id.tv_quest_two;
      TextView tvQuestTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestTwo == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.v_one;
      // Plain View lookups still count as required: a missing v_one aborts bind just like a
      // missing typed widget.
      View vOne = ViewBindings.findChildViewById(rootView, id);
      if (vOne == null) {
        break missingId;
      }

      id = R.id.v_two;
      View vTwo = ViewBindings.findChildViewById(rootView, id);
      if (vTwo == null) {
        break missingId;
      }

      id = R.id.view_spinner_section;
      View viewSpinnerSection = ViewBindings.findChildViewById(rootView, id);
      if (viewSpinnerSection == null) {
        break missingId;
      }

      id = R.id.view_spinner_section_two;
      // Last of the thirty-eight checks. Passing it means every looked-up reference is non-null.
      View viewSpinnerSectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewSpinnerSectionTwo == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as parent, so both fields refer to the
      // same view.
      return new FragmentSecurityQuestionsBinding((RelativeLayout) rootView, buttonBack,
          buttonSaveQues, etCustomQuesOne, etCustomQuesTwo, etFirstAnswer, etSecAnswer,
          headerFrameLayout, ivDropic, ivDropictwo, layBottom, layEnableDisable, layIc, layIcOne,
          layOneCustomQuest, layQOne, laySecQuest, layTwoCustomQuest, lytFirstQuestion,
          lytSecondQuestion, parent, spQOne, spQuestTwo, svDesc, swEnableDisable,
          textForgotPassword, tvAnswerOne, tvAnswerTwo, tvEnabledDisabled, tvErrorAnsOne,
          tvErrorAnsTwo, tvErrorCusomQuesOne, tvErrorCusomQuesTwo, tvQuestOne, tvQuestTwo, tvTop,
          vOne, vTwo, viewSpinnerSection, viewSpinnerSectionTwo);
    }
    // getResourceName returns the qualified name, for example the package prefix followed by
    // ":id/sw_enable_disable" if the switch were absent, which makes the message point straight at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor inflate declares it, and it goes up to
    // whatever code inflated or bound the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
