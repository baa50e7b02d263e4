/*
 * Spinner that passes a repeated setSelection(Int) call for the same position to its item-selected
 * listener as a new selection.
 */
package com.renmetix.androidcore.android

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

class CustomSpinner(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs, 0, 1) {

    private var previousPosition: Int = 0

    override fun setSelection(position: Int) {
        super.setSelection(position)

        // previousPosition starts at 0, so a first setSelection(0) also notifies the listener.
        if (previousPosition == position) {
            onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
        }

        previousPosition = position
    }

}
