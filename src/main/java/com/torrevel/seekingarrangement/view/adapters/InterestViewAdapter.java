/*
 * Sizes each grid cell of a placeholder-view grid to half of the parent's measured height, and
 * switches the card to a compact text layout when the photo area would be too small. The view type
 * is used directly as the layout resource to inflate, and the cast at inflation expects the parent
 * to be managed by a GridLayoutManager.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.mindorks.placeholderview.Utils;
import com.mindorks.placeholderview.ViewAdapter;
import com.mindorks.placeholderview.ViewHolder;

public class InterestViewAdapter<T> extends ViewAdapter<T> {

    public InterestViewAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is treated as a layout resource id.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int margin = (int) (6 * (view.getResources().getDisplayMetrics().density));
        // Half of the parent's measured height gives two rows per visible screen; the parent must
        // already have been measured, or the height would be zero.
        int height = parent.getMeasuredHeight() / 2;
        layoutParams.height = height;
        // The photo gets whatever height is left after 85dp of text. For example, a 400px cell at
        // density 2 leaves 400-170=230px, a ratio of 0.575, which is below 0.588 and selects the
        // compact layout.
        int photoHeight = height - Utils.dpToPx(getContext(), 85);
        float ratio = (float) photoHeight / (float) height;

        // Shrink the text area when the photo would take too little of the card
        if (ratio < 0.588f) {

            Guideline guideline = view.findViewById(R.id.guide_line_middle);
            ConstraintLayout.LayoutParams param =
                    (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
            // Moving the guideline to 70dp from the end shrinks the region below it that holds the
            // text.
            param.guideEnd = Utils.dpToPx(getContext(), 70);
            guideline.setLayoutParams(param);
            TextView tv = view.findViewById(R.id.text_username);
            TextView tvDes = view.findViewById(R.id.text_username);

            ViewGroup.LayoutParams lpTv = tv.getLayoutParams();

            lpTv.height = Utils.dpToPx(getContext(), 22);
            tv.setLayoutParams(lpTv);

            ViewGroup.LayoutParams lpTvDes = tvDes.getLayoutParams();

            lpTvDes.height = Utils.dpToPx(getContext(), 18);
            tvDes.setLayoutParams(lpTvDes);

        }

        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }
}
