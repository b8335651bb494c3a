/*
 * Gives views shared UI helpers: showErrorDialog does nothing unless overridden, and
 * setEditTextError sets, or clears with null, a TextInputLayout error.
 */
package com.dradarel.domain.views

import android.content.Context
import com.google.android.material.textfield.TextInputLayout

interface BaseView {
    fun showErrorDialog(context: Context, error: String) {
    }

    fun setEditTextError(editText: TextInputLayout, error: String?) {
        editText.error = error
    }
}
