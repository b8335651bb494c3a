/*
 * Draws one checkable row for the item at an index and keeps the shared selected list in step with
 * each toggle.
 */
package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

internal class PositionPickerItemContent(
    private val items: List<String>,
    private val selected: MutableList<String>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // The initial check state is read from selected once per item, so later changes made to
        // selected elsewhere don't reset it.
        val checkedState = remember(item) { mutableStateOf(item in selected) }
        val checked by checkedState
        ToggleRow(text = item, isChecked = checked, onClick = {
            checkedState.value = !checkedState.value
            if (checkedState.value) selected.add(item) else selected.remove(item)
        })
    }
}
