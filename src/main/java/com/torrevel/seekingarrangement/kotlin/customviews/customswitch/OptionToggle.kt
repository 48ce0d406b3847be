/*
 * A two-choice horizontal toggle that inflates a left and a right text option and records the
 * selected side as a ToggleState carrying that side's label. A click on the unselected side
 * replaces the state, restyles both options through updateUI, then calls the listener. setLabels
 * and setState change the state without calling the listener.
 */
package com.torrevel.seekingarrangement.kotlin.customviews.customswitch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torrevel.seekingarrangement.R

class OptionToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,

    ) : LinearLayout(context, attrs) {

    private lateinit var leftOption: TextView
    private lateinit var rightOption: TextView

    /**
     * Only a placeholder, because initializeView replaces it with a Left state holding the
     * inflated left text.
     */
    private var state: ToggleState = ToggleState.Left("")
    private var onToggleListener: ((ToggleState) -> Unit)? = null

    sealed class ToggleState(val label: String) {
        class Left(label: String) : ToggleState(label)
        class Right(label: String) : ToggleState(label)
    }

    init {
        orientation = HORIZONTAL
        initializeView()
    }

    private fun initializeView() {
        LayoutInflater.from(context).inflate(R.layout.option_toggle_item, this, true)

        leftOption = findViewById(R.id.leftOption)
        rightOption = findViewById(R.id.rightOption)

        leftOption.setOnClickListener {
            // A click on the side that is already selected does nothing, so the listener fires
            // only on an actual change.
            if (state !is ToggleState.Left) {
                state = ToggleState.Left(leftOption.text.toString())
                updateUI()
                onToggleListener?.invoke(state)
            }
        }

        rightOption.setOnClickListener {
            if (state !is ToggleState.Right) {
                state = ToggleState.Right(rightOption.text.toString())
                updateUI()
                onToggleListener?.invoke(state)
            }
        }
        // Start in the left state, labelled with the left option's text
        state = ToggleState.Left(leftOption.text.toString())
        updateUI()
    }

    private fun updateUI() {
        // Each branch highlights one side and clears the other's background, so exactly one option
        // looks selected.
        when (state) {
            is ToggleState.Left -> {
                leftOption.background = ContextCompat.getDrawable(context, R.drawable.toggle_left_selected)
                leftOption.setTextColor(context.getColor(R.color.all_white))
                rightOption.background = null
                rightOption.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color))
            }
            is ToggleState.Right -> {
                rightOption.background = ContextCompat.getDrawable(context, R.drawable.toggle_right_selected)
                rightOption.setTextColor(context.getColor(R.color.all_white))
                leftOption.background = null
                leftOption.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color))
            }
        }
    }

    fun setLabels(left: String, right: String) {
        leftOption.text = left
        rightOption.text = right
        // Resets to left even if right was selected, without calling the listener.
        state = ToggleState.Left(left) // Default to left state
        updateUI()
    }

    fun setState(newState: ToggleState) {
        // Compares only the side, not the label, so a new label for the current side is dropped.
        if ((state is ToggleState.Left && newState is ToggleState.Left) ||
            (state is ToggleState.Right && newState is ToggleState.Right)) return
        state = newState
        updateUI()
    }

    /**
     * Replaces any earlier listener; only user clicks invoke it.
     */
    fun setOnToggleListener(listener: (ToggleState) -> Unit) {
        onToggleListener = listener
    }
}
