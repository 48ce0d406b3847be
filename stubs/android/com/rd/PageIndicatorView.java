/*
 * Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry serves: a
 * row of count dots; the selected dot slides toward the page being selected as setProgress reports,
 * and settles there at progress 1.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

public class PageIndicatorView extends View {
    private final Paint unselected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int count;
    private int selection;
    private int selecting;
    private float progress;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * context.getResources().getDisplayMetrics().density;
        unselected.setColor(Color.LTGRAY);
        selected.setColor(Color.WHITE);
    }

    public void setCount(int count) {
        this.count = count;
        selection = Math.min(selection, Math.max(count - 1, 0));
        selecting = selection;
        progress = 0;
        invalidate();
    }

    /** Moves the selection toward position; progress 0..1, and at 1 position is the selection. */
    public void setProgress(int position, float progress) {
        if (count == 0) return;
        selecting = Math.max(0, Math.min(position, count - 1));
        this.progress = Math.max(0, Math.min(progress, 1));
        if (this.progress == 1) selection = selecting;
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float step = radius * 4;
        float start = getWidth() / 2f - step * (count - 1) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) canvas.drawCircle(start + i * step, y, radius, unselected);
        if (count > 0) {
            float position = selection + (selecting - selection) * progress;
            canvas.drawCircle(start + position * step, y, radius, selected);
        }
    }
}
