/*
 * Stand-in for CarouselView (com.synnapps:carouselview), which no registry serves: a ViewPager of
 * pageCount pages, each made by the ViewListener, with a CirclePageIndicator at the bottom. A tap on
 * a page that handles no taps itself goes to the ImageClickListener with its position.
 */
package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages change only when the user swipes or setCurrentItem is called, because this stub has no
 * timer, unlike CarouselView, which by default advances its pages on its own at a set interval.
 */
public class CarouselView extends FrameLayout {
    private final ViewPager viewPager;
    private final CirclePageIndicator indicator;
    private int pageCount;
    private ViewListener viewListener;
    private ImageClickListener imageClickListener;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new CirclePageIndicator(context);
        int height = (int) (24 * context.getResources().getDisplayMetrics().density);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        fill();
    }

    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
        fill();
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    private void fill() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewListener == null ? 0 : pageCount;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = viewListener.setViewForPosition(position);
                if (!page.hasOnClickListeners()) {
                    page.setOnClickListener(v -> {
                        if (imageClickListener != null) imageClickListener.onClick(position);
                    });
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        indicator.setViewPager(viewPager);
    }
}
