/*
 * Draws one season row as a ToggleRow whose check mark lives in remembered state; each click flips
 * it and mirrors the change into the shared selected list.
 */
package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/** Renders a single season option row with a toggle. */
class SeasonItem : @Composable (LazyItemScope, Int) -> Unit {
  private val items: Array<Any?>
  private val selected: MutableList<String>

  constructor(items: Array<Any?>, selected: MutableList<String>) {
    this.items = items
    this.selected = selected
  }

  @Composable
  override fun invoke(scope: LazyItemScope, i: Int) {
    val season = items[i] as String
    // The state is seeded from selected only on first composition or when season changes, so later
    // outside edits to selected don't update this row.
    val isSelected = remember(season) { mutableStateOf(season in selected) }
    ToggleRow(
      text = season,
      isChecked = isSelected.value,
      onClick = {
        isSelected.value = !isSelected.value
        if (isSelected.value) selected.add(season) else selected.remove(season)
      },
    )
  }
}
