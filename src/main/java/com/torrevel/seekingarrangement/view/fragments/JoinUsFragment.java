/*
 * Shows the first signup choice, man or woman, and opens SignUpTwoActivity with that choice as the
 * boolean extra "isMan".
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SaAuthManager;
import com.torrevel.seekingarrangement.utils.MakeAuthorizationHelper;
import com.torrevel.seekingarrangement.view.activities.SignUpTwoActivity;

public class JoinUsFragment extends BaseFragment implements View.OnClickListener {
    private Button mBtMan;
    private Button mBtWoman;

    private SaAuthManager saAuthManager;
    public static final String TAG = "JOIN_US_PAGE";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_join_us, container, false);
        init(view);
        return view;
    }

    private void callSha() {
        MakeAuthorizationHelper.hmacDigest("YOUR_API_SECRET", "PUT/v3/users/c49d1056-8c13-4416-bbd1-3f1d2d65c9ef/profileWed Jun 14 11:45:29 GMT 08:00 2017qoy37o");
    }

    private void init(View view) {
        saAuthManager = ModelManager.getInstance().getSaAuthManager();
        mBtMan = (Button) view.findViewById(R.id.button_man);
        // The shadow has radius 4, offset 0 by 2, and colour #4c000000, which is black with alpha
        // 0x4c, about 30 percent opacity.
        mBtMan.setShadowLayer(4.0f, 0.0f, 2.0f, Color.parseColor("#4c000000"));
        mBtWoman = (Button) view.findViewById(R.id.button_woman);
        mBtWoman.setShadowLayer(4.0f, 0.0f, 2.0f, Color.parseColor("#4c000000"));
        onClicks();

    }


    private void onClicks() {
        mBtMan.setOnClickListener(this);
        mBtWoman.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler, so the clicked view's id picks the branch, and each
        // branch passes the matching flag to goToNext.
        switch (v.getId()) {
            case R.id.button_man:
                goToNext(true);
                break;
            case R.id.button_woman:
                goToNext(false);


                break;
        }
    }

    private void goToNext(boolean isMan) {
        Intent nextIntent = new Intent(getActivity(), SignUpTwoActivity.class);
        // true stands for the man button and false for the woman button.
        nextIntent.putExtra("isMan", isMan);
        startActivity(nextIntent);
    }
}
