/*
 * Draws a horizontal progress bar split into equal segments, with a caption beneath it. Each
 * setter stores its value and calls invalidate so onDraw repaints. setProgress clamps the step and
 * tells the listener the old and new step. onMeasure asks for the thicker stroke plus one and a
 * half caption heights. onDraw splits the padded width into segments: the first progressStep use
 * the progress colour and width, the rest use the background colour and width.
 */
package com.torrevel.seekingarrangement.kotlin.customviews.progressbars

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A bar of [steps] segments with [space] between them, the first ones filled up to the progress
 * step; the caption for the remaining steps is drawn after the bar. The profile-completion screens
 * use it.
 */
class LineStepProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var steps = 1
    private var space = 0f
    private var roundCorners = false
    private var progressColor = Color.DKGRAY
    private var progressBackgroundColor = Color.LTGRAY
    private var progressWidth = 8f
    private var progressBackgroundWidth = 8f
    private var progressStep = 0
    private var remainingStepText = ""
    private var remainingStepTextSize = 24f
    private var remainingStepTextColor = Color.BLACK
    private var progressListener: ((Int, Int) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setSteps(steps: Int) {
        // Keeping at least one step means onDraw never divides by zero.
        this.steps = steps.coerceAtLeast(1)
        invalidate()
    }

    fun setSpace(space: Float) {
        this.space = space
        invalidate()
    }

    fun setRoundCorners(roundCorners: Boolean) {
        this.roundCorners = roundCorners
        invalidate()
    }

    fun setProgressBackgroundColor(color: Int) {
        progressBackgroundColor = color
        invalidate()
    }

    /** The bar is drawn in one colour: the start, end and progress colours all set it. */
    fun setProgressStartColor(color: Int) = setProgressColor(color)

    fun setProgressEndColor(color: Int) = setProgressColor(color)

    fun setProgressColor(color: Int) {
        progressColor = color
        invalidate()
    }

    /** Kept for the callers; the bar has no gradient. */
    fun setProgressGradientDegree(degree: Float) {}

    fun setProgressWidth(width: Float) {
        progressWidth = width
        invalidate()
    }

    fun setProgressBackgroundWidth(width: Float) {
        progressBackgroundWidth = width
        invalidate()
    }

    /**
     * The first value is the number of filled steps; the listener hears the old and new step.
     */
    fun setProgress(progress: Pair<Int, Float>) {
        val from = progressStep
        // Clamped to 0..steps, so with 5 steps a value of 7 becomes 5. The pair's second value is
        // not read.
        progressStep = progress.first.coerceIn(0, steps)
        // The listener gets the clamped value and is called even when the step has not changed.
        progressListener?.invoke(from, progressStep)
        invalidate()
    }

    fun setProgressListener(listener: (Int, Int) -> Unit) {
        progressListener = listener
    }

    fun setRemainingStepTextSize(size: Float) {
        remainingStepTextSize = size
        invalidate()
    }

    fun setRemainingStepTextColor(color: Int) {
        remainingStepTextColor = color
        invalidate()
    }

    fun setRemainingStepText(text: String) {
        remainingStepText = text
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With 8 px strokes and 24 px text this asks for 8 + 36 = 44 px. resolveSize keeps the
        // height within the parent's measure spec.
        val wanted = (maxOf(progressWidth, progressBackgroundWidth) + remainingStepTextSize * 1.5f).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The width left after padding and gaps is split evenly: 1000 px, 4 steps and 20 px space
        // give (1000 - 60) / 4 = 235 px each.
        val segment = (width - paddingLeft - paddingRight - space * (steps - 1)) / steps
        // The strokes are centred half the thicker stroke's width below the top padding, so the
        // thicker stroke is not clipped at the top.
        val y = paddingTop + maxOf(progressWidth, progressBackgroundWidth) / 2
        paint.strokeCap = if (roundCorners) Paint.Cap.ROUND else Paint.Cap.BUTT
        for (i in 0 until steps) {
            val filled = i < progressStep
            paint.color = if (filled) progressColor else progressBackgroundColor
            paint.strokeWidth = if (filled) progressWidth else progressBackgroundWidth
            // Each segment starts one segment plus one gap after the last: with 235 and 20,
            // segment 2 starts 510 px from the left padding.
            val left = paddingLeft + i * (segment + space)
            canvas.drawLine(left, y, left + segment, y, paint)
        }
        if (remainingStepText.isNotEmpty()) {
            paint.color = remainingStepTextColor
            paint.textSize = remainingStepTextSize
            // The caption's baseline sits below the bar's centre line by the progress stroke width
            // plus the text size.
            canvas.drawText(remainingStepText, paddingLeft.toFloat(), y + progressWidth + remainingStepTextSize, paint)
        }
    }
}
