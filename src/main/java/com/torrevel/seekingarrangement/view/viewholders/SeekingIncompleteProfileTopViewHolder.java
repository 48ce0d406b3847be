/*
 * Binds the top row of an incomplete-profile list: a bold step-count line, and a countdown
 * description whose timer the SeekingFragment runs. The constructor looks up each child view once.
 * The adapter must set numberOfStepLeft through its setter before calling updateUI. updateUI
 * builds the step line, then uses its input string to decide whether to show the description and
 * start the timer. The email views and the two buttons are only exposed through getters and
 * setters, so the adapter can wire them up.
 */
package com.torrevel.seekingarrangement.view.viewholders;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.view.fragments.SeekingFragment;

public class SeekingIncompleteProfileTopViewHolder extends RecyclerView.ViewHolder {
    /**
     * Text placed before " steps left". It is kept as a String, so the holder never checks that it
     * is numeric.
     */
    private String numberOfStepLeft;
    /**
     * Read and written only through the getter and setter. updateUI takes its timer value as a
     * parameter rather than reading this field.
     */
    private String timeLeft;
    public TextView numberOfStepLeftTextView,descriptionTextView;
    private ConstraintLayout view_change_email,view_resend_email;
    private ConstraintLayout constraintLayout11;
    private Button button3;
    private Button button4;
    private Context context;
    public String getNumberOfStepLeft() {
        return numberOfStepLeft;
    }


    public ConstraintLayout getConstraintLayout11() {
        return constraintLayout11;
    }

    public Button getButton3() {
        return button3;
    }

    public void setButton3(Button button3) {
        this.button3 = button3;
    }

    public Button getButton4() {
        return button4;
    }

    public void setButton4(Button button4) {
        this.button4 = button4;
    }

    public void setConstraintLayout11(ConstraintLayout constraintLayout11) {
        this.constraintLayout11 = constraintLayout11;
    }

    public ConstraintLayout getView_change_email() {
        return view_change_email;
    }

    public void setView_change_email(ConstraintLayout view_change_email) {
        this.view_change_email = view_change_email;
    }

    public ConstraintLayout getView_resend_email() {
        return view_resend_email;
    }

    public void setView_resend_email(ConstraintLayout view_resend_email) {
        this.view_resend_email = view_resend_email;
    }

    public void setNumberOfStepLeft(String numberOfStepLeft) {
        this.numberOfStepLeft = numberOfStepLeft;
    }

    public String getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(String timeLeft) {
        this.timeLeft = timeLeft;
    }

    public TextView getNumberOfStepLeftTextView() {
        return numberOfStepLeftTextView;
    }

    public void setNumberOfStepLeftTextView(TextView numberOfStepLeftTextView) {
        this.numberOfStepLeftTextView = numberOfStepLeftTextView;
    }

    public TextView getDescriptionTextView() {
        return descriptionTextView;
    }

    public void setDescriptionTextView(TextView descriptionTextView) {
        this.descriptionTextView = descriptionTextView;
    }

    public SeekingIncompleteProfileTopViewHolder(View v) {
        super(v);
        numberOfStepLeftTextView  = v.findViewById(R.id.text_number_of_step_left);
        descriptionTextView = v.findViewById(R.id.text_description);
        constraintLayout11 = v.findViewById(R.id.constraintLayout11);
        view_change_email = v.findViewById(R.id.view_change_email);
        view_resend_email = v.findViewById(R.id.view_resend_email);
        button4 = v.findViewById(R.id.button4);
        button3 = v.findViewById(R.id.button3);
        this.context = v.getContext();
    }

        /**
         * Rebuilds the step line as a plain "Profile: " followed by the bold count. For example,
         * numberOfStepLeft "3" gives "Profile: 3 steps left", with "3 steps left" in bold. If the
         * field was never set, Java string concatenation shows "null steps left". input must not
         * be null, since equalsIgnoreCase is called on it.
         */
        public void updateUI(SeekingFragment mFragment, String input) {
        // Define the part of the text you want to make bold
        String boldPart = numberOfStepLeft + " steps left";

        // Create a SpannableString from the bold part
        SpannableString spannableText = new SpannableString(boldPart);

        // Set bold style for the specified part
        spannableText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, spannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Create a SpannableStringBuilder to combine the SpannableString and the rest of the text
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Appending the plain prefix first and the spanned text second keeps the bold style on the
        // tail of the combined text only.
        spannableStringBuilder.append("Profile: "); // Add initial text part (not bold)
        spannableStringBuilder.append(spannableText); // Add bold part

        // Now set the final SpannableStringBuilder to your TextView
        numberOfStepLeftTextView.setText(spannableStringBuilder);
        // Only "0" (case ignored) hides the description. Any other value, such as "120" or "00",
        // shows it and passes the value and the text view to the fragment, which fills in the
        // countdown.
        if(!(input.equalsIgnoreCase("0"))){
            descriptionTextView.setVisibility(View.VISIBLE);
            mFragment.showCountDownTimer(input,descriptionTextView);
        }else{
            // GONE rather than INVISIBLE, so the hidden description takes up no space in the row.
            descriptionTextView.setVisibility(View.GONE);
        }
    }


}
