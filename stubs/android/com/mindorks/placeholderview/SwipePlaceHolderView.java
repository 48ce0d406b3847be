/*
 * Stand-in for PlaceHolderView's SwipePlaceHolderView (com.mindorks:placeholderview), which no
 * registry serves: a deck of annotated cards. The first displayViewCount cards are shown stacked
 * (each lower one scaled down by the decor's relative scale). The top card follows a horizontal drag:
 * each step sets its @Progress and @Direction fields and calls @ProgressSwipe; crossing a third of
 * the width calls @SwipeInState (right) or @SwipeOutState (left), falling back calls
 * @SwipeCancelState. Released past it, or swiped by doSwipe, the card leaves the deck, then its
 * @SwipeIn or @SwipeOut method and each ItemRemovedListener are called.
 */
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.mindorks.placeholderview.annotations.swipe.Direction;
import com.mindorks.placeholderview.annotations.swipe.Progress;
import com.mindorks.placeholderview.annotations.swipe.ProgressSwipe;
import com.mindorks.placeholderview.annotations.swipe.SwipeCancelState;
import com.mindorks.placeholderview.annotations.swipe.SwipeIn;
import com.mindorks.placeholderview.annotations.swipe.SwipeInState;
import com.mindorks.placeholderview.annotations.swipe.SwipeOut;
import com.mindorks.placeholderview.annotations.swipe.SwipeOutState;
import com.mindorks.placeholderview.listeners.ItemRemovedListener;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class SwipePlaceHolderView extends FrameLayout {
    private static final float THRESHOLD = 1f / 3f;

    private final List<Object> resolvers = new ArrayList<>();
    private final Map<Object, FrameLayout> cards = new IdentityHashMap<>();
    private final List<ItemRemovedListener> removeListeners = new ArrayList<>();
    private final Builder builder = new Builder();
    private final int touchSlop;
    private SwipeDecor decor = new SwipeDecor();
    private int displayViewCount = 20;
    private float downX;
    private float downY;
    private float dragX;
    /** 1 past the swipe-in threshold, -1 past the swipe-out one, 0 short of both. */
    private int state;
    private boolean animating;

    public SwipePlaceHolderView(Context context) {
        this(context, null);
    }

    public SwipePlaceHolderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipePlaceHolderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Builder getBuilder() {
        return builder;
    }

    public class Builder {
        public Builder setDisplayViewCount(int count) {
            displayViewCount = count;
            showCards();
            return this;
        }

        public Builder setSwipeDecor(SwipeDecor swipeDecor) {
            decor = swipeDecor;
            showCards();
            return this;
        }
    }

    /** Puts a card (an object with a @Layout) at the bottom of the deck. */
    public SwipePlaceHolderView addView(Object resolver) {
        resolvers.add(resolver);
        showCards();
        return this;
    }

    public List<Object> getAllResolvers() {
        return resolvers;
    }

    public void addItemRemoveListener(ItemRemovedListener listener) {
        removeListeners.add(listener);
    }

    @Override
    public void removeAllViews() {
        resolvers.clear();
        cards.clear();
        super.removeAllViews();
    }

    /** Swipes the top card in (true, to the right) or out (false, to the left). */
    public void doSwipe(boolean swipeIn) {
        if (resolvers.isEmpty() || animating) return;
        leave(swipeIn);
    }

    private FrameLayout card(Object resolver) {
        FrameLayout card = cards.get(resolver);
        if (card != null) return card;
        card = new FrameLayout(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View content = inflater.inflate(Binder.layoutId(resolver), card, false);
        card.addView(content);
        for (int msg : new int[]{decor.swipeInMsgLayoutId, decor.swipeOutMsgLayoutId}) {
            View view = msg == 0 ? new View(getContext()) : inflater.inflate(msg, card, false);
            view.setAlpha(0f);
            card.addView(view);
        }
        Binder.bind(resolver, content);
        cards.put(resolver, card);
        return card;
    }

    private void showCards() {
        super.removeAllViews();
        int shown = Math.min(displayViewCount, resolvers.size());
        for (int i = shown - 1; i >= 0; i--) {
            FrameLayout card = card(resolvers.get(i));
            LayoutParams params = new LayoutParams(decor.viewWidth, decor.viewHeight, decor.viewGravity);
            params.topMargin = decor.paddingTop;
            card.setTranslationX(0);
            card.setRotation(0);
            float scale = 1f - i * decor.relativeScale;
            card.setScaleX(scale);
            card.setScaleY(scale);
            addView(card, params);
        }
    }

    private FrameLayout top() {
        return resolvers.isEmpty() ? null : cards.get(resolvers.get(0));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (top() == null || animating) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > touchSlop
                && Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (top() == null || animating) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(event.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return false;
        }
    }

    private void drag(float dx) {
        FrameLayout card = top();
        Object resolver = resolvers.get(0);
        dragX = dx;
        float width = Math.max(getWidth(), 1);
        float progress = Math.min(Math.abs(dx) / width, 1f);
        card.setTranslationX(dx);
        card.setRotation(decor.swipeRotationAngle * dx / width);
        card.getChildAt(1).setAlpha(dx > 0 ? progress : 0f);
        card.getChildAt(2).setAlpha(dx < 0 ? progress : 0f);
        Binder.set(resolver, Progress.class, progress);
        Binder.set(resolver, Direction.class, dx > 0 ? 1f : 0f);
        Binder.call(resolver, ProgressSwipe.class);
        int now = progress < THRESHOLD ? 0 : dx > 0 ? 1 : -1;
        if (now != state) {
            state = now;
            Binder.call(resolver, now == 1 ? SwipeInState.class : now == -1 ? SwipeOutState.class : SwipeCancelState.class);
        }
    }

    private void release() {
        if (state != 0) {
            leave(dragX > 0);
            return;
        }
        FrameLayout card = top();
        card.getChildAt(1).setAlpha(0f);
        card.getChildAt(2).setAlpha(0f);
        card.animate().translationX(0).rotation(0).setDuration(decor.swipeAnimTime).start();
        Binder.call(resolvers.get(0), SwipeCancelState.class);
    }

    private void leave(boolean swipeIn) {
        animating = true;
        float side = swipeIn ? 1 : -1;
        top().animate().translationX(side * getWidth() * 1.5f).rotation(side * decor.swipeRotationAngle)
                .setDuration(decor.swipeAnimTime).withEndAction(() -> swiped(swipeIn)).start();
    }

    private void swiped(boolean swipeIn) {
        animating = false;
        state = 0;
        dragX = 0;
        // A swiped card's resolver and view are dropped for good here, so no card can be brought
        // back, unlike the library's SwipePlaceHolderView, which can restore the last swiped card
        // through undoLastSwipe when undo is enabled.
        Object resolver = resolvers.remove(0);
        cards.remove(resolver);
        showCards();
        Binder.call(resolver, swipeIn ? SwipeIn.class : SwipeOut.class);
        for (ItemRemovedListener listener : removeListeners) {
            listener.onItemRemoved(resolvers.size());
            listener.doneSwipe(swipeIn);
        }
    }
}
