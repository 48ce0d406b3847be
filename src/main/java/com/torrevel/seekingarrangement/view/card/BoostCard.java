/*
 * Boost card for a SwipePlaceHolderView deck. The library inflates the annotated layout, injects
 * the close button, and then runs the @Resolve method, which attaches the click handler. Pressing
 * close calls doSwipe(true), so the deck swipes this card in and it leaves the stack.
 */
package com.torrevel.seekingarrangement.view.card;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ImageButton;

import com.torrevel.seekingarrangement.R;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

@Layout(R.layout.card_boost)
public class BoostCard {

    @View(R.id.image_button_close)
    private ImageButton closeImageButton;

    private Context mContext;
    private SwipePlaceHolderView mSwipeView;

    public BoostCard(Context context, SwipePlaceHolderView swipeView) {
        mContext = context;
        mSwipeView = swipeView;
    }

    @Resolve
    private void onResolved() {
        closeImageButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                mSwipeView.doSwipe(true);
            }
        });
    }

    /**
     * Acts only for requestCode -1 and ignores the resultCode parameter. It parses the
     * "resultCode" extra instead, and parseInt throws when that extra is absent or not a number.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == -1) {
            String result = data.getStringExtra("resultCode");
            Log.i("C resultCode = ", String.valueOf(Integer.parseInt(result)));
        }
    }
}
