/*
 * Third sign-up step: shows a clickable summary of the earlier choices and three buttons for whom
 * the user is interested in, then opens SignUpFourActivity with the collected extras. Button
 * labels and the interested code depend on isMan, so the same button position means different
 * choices for men and women. A request from step four to return to stepOne or stepTwo passes
 * through this screen to its own caller with result code 1.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder;

import java.util.regex.Pattern;

public class SignUpThreeActivity extends BaseActivity implements View.OnClickListener {

    TextView titleText;
    private Button mBtOptThree;
    private Button mBtOptTwo;
    private Button mBtOptOne;
    private ImageButton mBtBack;
    /**
     * interested is set by a button handler just before goToNext: 1 goes with the men label, 2
     * with women and 3 with both, whatever isMan is.
     */
    private String gender = "", whoIsA = "", accountType = "", interested="";
    private boolean isMan;
    /**
     * Serves both as the request code for step four and as the result code when a jump back is
     * forwarded.
     */
    private int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up3);
        init();
        onClick();
    }

    private void onClick() {
        mBtBack.setOnClickListener(this);
        mBtOptOne.setOnClickListener(this);
        mBtOptTwo.setOnClickListener(this);
        mBtOptThree.setOnClickListener(this);
    }

    private void init() {
        titleText = (TextView)findViewById(R.id.text_title);
        mBtBack = (ImageButton)findViewById(R.id.button_back);
        mBtOptOne = (Button)findViewById(R.id.button_one);
        mBtOptTwo = (Button)findViewById(R.id.button_two);
        mBtOptThree = (Button)findViewById(R.id.button_three);
        onClick();
        // Button texts are set inside getAndSetData, so it must run after the view lookups above.
        getAndSetData();
    }

    private void getAndSetData() {
        Intent in = getIntent();
        if(in!=null) {
            isMan = in.getBooleanExtra("isMan",false);
            whoIsA = in.getStringExtra("whoIsA");
            accountType = in.getStringExtra("accountType");
            // The first button offers the opposite sex and the second the same sex as the user;
            // both branches label the third button both.
            if(isMan){
                gender=getString(R.string.man);
                mBtOptOne.setText(getString(R.string.women));
                mBtOptTwo.setText(getString(R.string.men));
                mBtOptThree.setText(getString(R.string.both));
            }else{
                gender=getString(R.string.woman);
                mBtOptOne.setText(getString(R.string.men));
                mBtOptTwo.setText(getString(R.string.women));
                mBtOptThree.setText(getString(R.string.both));
            }
        }
        // Ends with an ellipsis while the interest is still unchosen; only the gender and whoIsA
        // spans below become clickable.
        titleText.setText(getString(R.string.i_m_a_normal)+" "+gender+" "+getString(R.string.who_is_a)+" "+whoIsA+"...");

        new PatternEditableBuilder().addPattern(Pattern.compile(gender), getResources().getColor(R.color.black),
                new PatternEditableBuilder.SpannableClickedListener() {
                    @Override
                    public void onSpanClicked(String text) {
                        // Result 1 with stepOne, the same form step four uses, so this screen's
                        // caller can handle both alike.
                        Intent backToFrom=new Intent();
                        backToFrom.putExtra("backToFrom","stepOne");
                        setResult(1, backToFrom);
                        finish();

                    }
                }).addPattern(Pattern.compile(whoIsA), getResources().getColor(R.color.black), new PatternEditableBuilder.SpannableClickedListener() {
            @Override
            public void onSpanClicked(String text) {

                Intent backToFrom=new Intent();
                backToFrom.putExtra("backToFrom","stepTwo");
                setResult(1, backToFrom);
                finish();
            }
        }).into(titleText);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Result 0 with no data, unlike the span jumps, which send 1 and a backToFrom step.
        setResult(0);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_back:
                // The on-screen back button goes through onBackPressed, so both paths give the
                // same result.
                onBackPressed();
                break;
            case R.id.button_one:
                String interestedIn = "";
                if(isMan){
                    // Example: a man tapping button one gets "women." and code 2; a woman gets
                    // "men." and code 1. The trailing period ends the title sentence on step four.
                    interestedIn = getString(R.string.women)+".";
                    interested = "2";
                }else {
                    interestedIn = getString(R.string.men)+".";
                    interested = "1";
                }
                goToNext(isMan,whoIsA,interestedIn);
                break;
            case R.id.button_two:
                String  interestedIn1 = "";
                if(isMan){
                    interestedIn1 = getString(R.string.men)+".";
                    interested = "1";
                }else {
                    interestedIn1 = getString(R.string.women)+".";
                    interested = "2";
                }
                goToNext(isMan,whoIsA,interestedIn1);
                break;
            case R.id.button_three:
                String interestedIn2 = "";
                if(isMan){
                    interestedIn2 = getString(R.string.both)+".";
                    interested = "3";
                }else {
                    interestedIn2 = getString(R.string.both)+".";
                    interested = "3";
                }
                goToNext(isMan,whoIsA,interestedIn2);
                break;
            default:
                break;
        }
    }

    private void goToNext(boolean isMan,String whos,String intrestedIn){
        // The interested extra comes from the field rather than a parameter, so it must be set
        // before this call, as every button case does.
        Intent intant=new Intent(this, SignUpFourActivity.class);
        intant.putExtra("isMan", isMan);
        intant.putExtra("whoIsA", whos);
        intant.putExtra("accountType", accountType);
        intant.putExtra("interested", interested);
        intant.putExtra("interestedIn", intrestedIn);
        startActivityForResult(intant, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only nonzero results for this request code are acted on; stepOne and stepTwo are passed
        // to this screen's caller with the same backToFrom value, and any other step, such as
        // stepThree, leaves this screen open.
        if(resultCode!=0){
            if (requestCode == REQUEST_CODE) {
                if(requestCode == REQUEST_CODE && data.getStringExtra("backToFrom").equalsIgnoreCase("stepOne")){
                    Intent backToFrom=new Intent();
                    backToFrom.putExtra("backToFrom","stepOne");
                    setResult(REQUEST_CODE, backToFrom);
                    finish();
                }else
                if(requestCode == REQUEST_CODE&& data.getStringExtra("backToFrom").equalsIgnoreCase("stepTwo")){
                    Intent backToFrom=new Intent();
                    backToFrom.putExtra("backToFrom","stepTwo");
                    setResult(REQUEST_CODE, backToFrom);
                    finish();
                }
            }
        }
    }
}
