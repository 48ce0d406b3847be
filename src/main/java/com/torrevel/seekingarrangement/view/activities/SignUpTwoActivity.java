/*
 * Second sign-up step: reads a gender flag from the launching intent, uses it to label the two
 * option buttons and the title, and forwards the chosen option to SignUpThreeActivity. init looks
 * up the views, registers this activity as the one click listener for all five buttons, and then
 * calls getData, which has to run after the lookups because it writes to them. A button click sets
 * the shared accountType field, and goToNext reads it into the next intent. If the next step
 * returns asking to go back to step one, this screen closes as well.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder;

import java.util.Locale;
import java.util.regex.Pattern;

public class SignUpTwoActivity extends BaseActivity implements View.OnClickListener {

    private Button mBtOptionOne, mBtOptionTwo;

    private ImageButton mBtInfo, mBtBack;
    private TextView mTvTitle;
    private Context context;
    private String gender;
    private Button mBtExplainThis;
    private boolean isMan;
    /**
     * Matches the literal 1 that onActivityResult checks, so changing one without the other stops
     * results from the next step being handled.
     */
    private int REQUEST_CODE = 1;
    /**
     * Set by onClick to "1" or "2" just before goToNext copies it into the intent.
     */
    String accountType = "";
    /**
     * Kept as a field so the dismiss listener created in showTooltip can reach the popup; each
     * call replaces it with a new window.
     */
    PopupWindow mpopup;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_sign_up2 );
        context = this;
        init();
    }

    private void init() {

        mBtOptionOne = ( Button ) findViewById( R.id.button_option_one );
        // Shadow blur radius 4, offset 0 horizontally and 2 down, in black with alpha 0x4c (about
        // 30%).
        mBtOptionOne.setShadowLayer( 4, 0, 2, Color.parseColor( "#4c000000" ) );

        mBtOptionTwo = ( Button ) findViewById( R.id.button_option_two );
        mBtOptionTwo.setShadowLayer( 4, 0, 2, Color.parseColor( "#4c000000" ) );

        mBtInfo = ( ImageButton ) findViewById( R.id.button_info );
        mBtBack = ( ImageButton ) findViewById( R.id.button_back );
        mTvTitle = ( TextView ) findViewById( R.id.text_title );
        mBtExplainThis = ( Button ) findViewById( R.id.button_explain );
        onClick();
        getData();
    }


    private void onClick() {
        mBtInfo.setOnClickListener( this );
        mBtOptionOne.setOnClickListener( this );
        mBtOptionTwo.setOnClickListener( this );
        mBtBack.setOnClickListener( this );
        mBtExplainThis.setOnClickListener( this );
    }


    private void getData() {
        Intent intent = getIntent();
        if ( intent != null ) {
            // Defaults to false when the extra is missing, so a launch without the flag takes the
            // woman branch.
            isMan = intent.getBooleanExtra( "isMan",
                                            false );
            if ( isMan ) {
                gender = getString( R.string.man );
                mBtOptionOne.setText( getString( R.string.sugar_daddy ) );
                mBtOptionTwo.setText( getString( R.string.sugar_baby ) );
            } else {
                gender = getString( R.string.woman );
                mBtOptionOne.setText( "" );
                mBtOptionOne.setText( getString( R.string.sugar_baby ) );
                mBtOptionTwo.setText( getString( R.string.sugar_mommy ) );
            }

            // Built as the normal-prefix string, a space, the gender label, then "...".
            mTvTitle.setText( getString( R.string.i_m_a_normal ) + " " + gender + "..." );
            // The gender label is compiled as a pattern so that its occurrence in the title is
            // coloured and becomes clickable; clicking it goes back to the previous step.
            new PatternEditableBuilder().addPattern( Pattern.compile( gender ),
                                                     getResources().getColor( R.color.titleSignUp ),
                                                     new PatternEditableBuilder.SpannableClickedListener() {
                                                         @Override
                                                         public void onSpanClicked( String text ) {
                                                             onBackPressed();
                                                         }
                                                     } )
                        .into( mTvTitle );
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    //PopUp Window
    public void showTooltip() {
        // Inflated with no parent and shown full screen, anchored at the bottom with a y offset of
        // 46.
        View popUpView = getLayoutInflater().inflate( R.layout.layout_dialog_sign_up2,
                                                      null );
        mpopup = new PopupWindow( popUpView, ActionBar.LayoutParams.MATCH_PARENT,
                                  ActionBar.LayoutParams.MATCH_PARENT  );
        mpopup.setAnimationStyle( android.R.style.Animation_Dialog );
        ImageView image_tooltip = ( ImageView ) popUpView.findViewById( R.id.image_tooltip );

        mpopup.showAtLocation( popUpView, Gravity.BOTTOM, 0, 46 );

        ConstraintLayout constraintLayout = ( ConstraintLayout ) popUpView.findViewById(
                R.id.layout_dialog_sign_up2 );
        // Locale.toString gives forms such as "zh_TW" or "zh_TW_#Hant", and contains matches both;
        // any other locale gets the default tooltip image.
        String language = Locale.getDefault().toString();
        if ( language.contains( "zh_HK" ) || language.contains(
                "zh_TW" ) ) {
            image_tooltip.setImageResource( R.drawable.tooltip_traditional );
        } else if ( language.contains( "zh_CN" ) ) {
            image_tooltip.setImageResource( R.drawable.tooltip_simplified );
        } else {
            image_tooltip.setImageResource( R.drawable.tooltip );
        }
        // A tap anywhere on the popup's root layout closes it.
        constraintLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                mpopup.dismiss();
            }
        } );

    }

    @Override
    public void onClick( View v ) {
        switch ( v.getId() ) {

            case R.id.button_back:
                onBackPressed();
                break;

            // Across the four cases, accountType "2" always goes with the R.string.sugar_baby
            // label and "1" with the other label. For example, man plus option one gives "1", and
            // woman plus option one gives "2".
            case R.id.button_option_one:
                if ( isMan ) {
                    accountType= "1";
                    goToNext( isMan,
                              getString( R.string.sugar_daddy ) );
                } else {
                    accountType = "2";
                    goToNext( isMan,
                              getString( R.string.sugar_baby ) );
                }

                break;

            case R.id.button_option_two:
                if ( isMan ) {
                    accountType = "2";
                    goToNext( isMan,
                              getString( R.string.sugar_baby ) );
                } else {
                    accountType = "1";
                    goToNext( isMan,
                              getString( R.string.sugar_mommy ) );
                }

                break;

            // The info button and the explain button both open the same tooltip popup.
            case R.id.button_info:
               showTooltip();
                break;

            case R.id.button_explain:
                showTooltip();
                break;
        }
    }

    @Override
    protected void onActivityResult( int requestCode,
                                     int resultCode,
                                     Intent data ) {
        super.onActivityResult( requestCode,
                                resultCode,
                                data );

        // A cancelled result is ignored. Otherwise the code expects data to carry a "backToFrom"
        // extra, and the value "stepOne" (any case) also finishes this step.
        if ( resultCode == Activity.RESULT_CANCELED ) {

        } else if ( requestCode == 1 ) {
            if ( requestCode == 1 ) {
                if ( data.getStringExtra( "backToFrom" ).equalsIgnoreCase( "stepOne" ) ) {
                    finish();
                }
            }
        }
    }

    /**
     * Passes the gender flag, the chosen label and the current accountType, and waits for a result
     * under REQUEST_CODE.
     */
    private void goToNext( boolean isMan, String whoIsA ) {
        Intent intent = new Intent ( this, SignUpThreeActivity.class );
        intent.putExtra( "isMan",isMan);
        intent.putExtra( "whoIsA",whoIsA);
        intent.putExtra( "accountType",accountType );
        startActivityForResult( intent,REQUEST_CODE );
    }
}
