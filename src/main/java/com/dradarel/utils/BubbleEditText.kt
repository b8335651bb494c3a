/*
 * A one-character entry box chained to the next box by its next-focus id; typing one character
 * moves focus to the next box if it is empty, and focusing a box clears it for re-entry.
 */
package com.dradarel.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.dradarel.core.common.R

class BubbleEditText(context: Context, attributeSet: AttributeSet) : AppCompatEditText(context, attributeSet), TextWatcher, View.OnFocusChangeListener {

    init {
        onFocusChangeListener = this
    }

    override fun afterTextChanged(s: Editable) {
        /*Do nothing  */
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        /*Do nothing  */
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (count == 1) {
            var focus: View? = rootView.findViewById(nextFocusForwardId)
            if (focus != null && focus is BubbleEditText && count == 1) {

                // Only an empty next box takes focus, because focusing a filled one would clear
                // its value through onFocusChange.
                if (focus.text.toString() == "")
                focus.requestFocus()

            }
            setBackgroundResource(R.drawable.entered_number_circle)
            setTextColor(resources.getColor(R.color.black_white))
        } else {
            setBackgroundResource(R.drawable.empty_number_circle)
        }

    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Clearing here calls onTextChanged with count 0, which restores the empty background.
            if (text.toString() != "") {
                setText("")
            }
        }
    }
}
