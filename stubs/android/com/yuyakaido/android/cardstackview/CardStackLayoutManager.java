/*
 * Stand-in for CardStackView's CardStackLayoutManager (com.yuyakaido.android:card-stack-view), which
 * no registry serves. It lays out the visibleCount cards from the top position as a stack (each lower
 * card scaled by scaleInterval and moved by translationInterval toward stackFrom), lets the top card
 * be dragged (RecyclerView's own scroll gestures) and, on release past swipeThreshold in an allowed
 * direction, swipes it out; else it returns and onCardCanceled is called. swipe() and rewind()
 * animate as their settings say. A swipe calls onCardDisappeared(view, position) and then
 * onCardSwiped(direction); the new top card is reported by onCardAppeared. Overlay views with the ids
 * left_overlay, right_overlay, top_overlay and bottom_overlay in a card fade in while it is dragged.
 */
package com.yuyakaido.android.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final Context context;
    private final CardStackListener listener;
    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval = 8.0f;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20.0f;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    private Interpolator overlayInterpolator = new LinearInterpolator();
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    private RewindAnimationSetting rewindAnimationSetting = new RewindAnimationSetting.Builder().build();

    private int topPosition;
    private int appearedPosition = -1;
    /** The top card's offset from its place, by drag or animation. */
    private float dx;
    private float dy;
    private boolean dragging;
    private ValueAnimator animator;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
    }

    public void setVisibleCount(int visibleCount) {
        if (visibleCount < 1) throw new IllegalArgumentException("VisibleCount must be greater than 0.");
        this.visibleCount = visibleCount;
    }

    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
        this.overlayInterpolator = overlayInterpolator;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }

    public void setRewindAnimationSetting(RewindAnimationSetting rewindAnimationSetting) {
        this.rewindAnimationSetting = rewindAnimationSetting;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int last = Math.min(topPosition + visibleCount, state.getItemCount());
        // The lowest card first, so that the top card is drawn last, over the others.
        for (int position = last - 1; position >= topPosition; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            card.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(height, 0), View.MeasureSpec.EXACTLY));
            layoutDecorated(card, getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        }
        placeCards();
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        if (topPosition < state.getItemCount() && appearedPosition != topPosition && animator == null) {
            appearedPosition = topPosition;
            listener.onCardAppeared(findViewByPosition(topPosition), topPosition);
        }
    }

    /** New data: a stack swiped to its end starts again from the first card. */
    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        if (topPosition >= getItemCount()) topPosition = 0;
        appearedPosition = -1;
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && swipeableMethod.canSwipeManually();
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && swipeableMethod.canSwipeManually();
    }

    @Override
    public int scrollHorizontallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return drag(delta, 0);
    }

    @Override
    public int scrollVerticallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return drag(0, delta);
    }

    private int drag(int deltaX, int deltaY) {
        if (topPosition >= getItemCount() || animator != null) return 0;
        dragging = true;
        // A scroll by +d moves content to the left: the card follows the finger.
        dx -= deltaX;
        dy -= deltaY;
        placeCards();
        listener.onCardDragging(direction(), ratio());
        return deltaX != 0 ? deltaX : deltaY;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || !dragging) return;
        dragging = false;
        Direction direction = direction();
        if (ratio() >= swipeThreshold && directions.contains(direction)) {
            animate(target(direction, dx, dy), Duration.Normal.duration, swipeAnimationSetting.interpolator, () -> swiped(direction));
        } else {
            animate(new float[]{0, 0}, Duration.Normal.duration, overlayInterpolator, listener::onCardCanceled);
        }
    }

    void swipe() {
        if (!swipeableMethod.canSwipeAutomatically() || animator != null || topPosition >= getItemCount()) return;
        Direction direction = swipeAnimationSetting.direction;
        animate(target(direction, 0, 0), swipeAnimationSetting.duration, swipeAnimationSetting.interpolator, () -> swiped(direction));
    }

    void rewind() {
        if (animator != null || topPosition == 0 || topPosition > getItemCount()) return;
        topPosition--;
        appearedPosition = topPosition;
        float[] from = target(rewindAnimationSetting.direction, 0, 0);
        dx = from[0];
        dy = from[1];
        requestLayout();
        animate(new float[]{0, 0}, rewindAnimationSetting.duration, rewindAnimationSetting.interpolator, () -> {
            listener.onCardRewound();
            listener.onCardAppeared(findViewByPosition(topPosition), topPosition);
        });
    }

    private void swiped(Direction direction) {
        int position = topPosition;
        listener.onCardDisappeared(findViewByPosition(position), position);
        topPosition++;
        dx = 0;
        dy = 0;
        listener.onCardSwiped(direction);
        requestLayout();
    }

    /** Where a card leaving (or, for a rewind, coming back) in the direction stands: well off the view. */
    private float[] target(Direction direction, float fromX, float fromY) {
        float outX = getWidth() * 1.5f;
        float outY = getHeight() * 1.5f;
        switch (direction) {
            case Left: return new float[]{-outX, fromY};
            case Right: return new float[]{outX, fromY};
            case Top: return new float[]{fromX, -outY};
            default: return new float[]{fromX, outY};
        }
    }

    private void animate(float[] to, int duration, Interpolator interpolator, Runnable end) {
        float fromX = dx;
        float fromY = dy;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            dx = fromX + (to[0] - fromX) * f;
            dy = fromY + (to[1] - fromY) * f;
            placeCards();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                dx = to[0];
                dy = to[1];
                end.run();
                placeCards();
            }
        });
        animator.start();
    }

    private Direction direction() {
        if (Math.abs(dx) >= Math.abs(dy)) return dx < 0 ? Direction.Left : Direction.Right;
        return dy < 0 ? Direction.Top : Direction.Bottom;
    }

    private float ratio() {
        float rx = getWidth() == 0 ? 0 : Math.abs(dx) / getWidth();
        float ry = getHeight() == 0 ? 0 : Math.abs(dy) / getHeight();
        return Math.min(Math.max(rx, ry), 1f);
    }

    /** Puts the top card at its offset and the others in the stack, the next one closing up as the top one leaves. */
    private void placeCards() {
        float ratio = ratio();
        float interval = translationInterval * context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            View card = getChildAt(i);
            int depth = getPosition(card) - topPosition;
            if (depth == 0) {
                card.setTranslationX(dx);
                card.setTranslationY(dy);
                card.setRotation(getWidth() == 0 ? 0 : maxDegree * dx / getWidth());
                card.setScaleX(1f);
                card.setScaleY(1f);
                overlays(card, ratio == 0 ? null : direction(), overlayInterpolator.getInterpolation(ratio));
                continue;
            }
            float step = depth - ratio;
            float scale = 1f - step * (1f - scaleInterval);
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setRotation(0);
            float shift = step * interval;
            card.setTranslationX(stackFrom == StackFrom.Left ? -shift : stackFrom == StackFrom.Right ? shift : 0);
            card.setTranslationY(stackFrom == StackFrom.Top ? -shift : stackFrom == StackFrom.Bottom ? shift : 0);
            overlays(card, null, 0);
        }
    }

    private void overlays(View card, Direction direction, float alpha) {
        for (Direction each : Direction.values()) {
            int id = card.getResources().getIdentifier(each.name().toLowerCase() + "_overlay", "id", context.getPackageName());
            View overlay = id == 0 ? null : card.findViewById(id);
            if (overlay != null) overlay.setAlpha(each == direction ? alpha : 0f);
        }
    }
}
