/*
 * Draws one role row of a lazy list as a ToggleRow, checked when the role equals currentRole; a
 * click passes the role to onRoleSelected and then calls onDismiss.
 */
package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Renders a single role option row in the picker. */
class RolePickerItem : @Composable (LazyItemScope, Int) -> Unit {
  private val items: Array<Any?>
  private val currentRole: String
  private val onRoleSelected: (String) -> Unit
  private val onDismiss: () -> Unit

  constructor(
    items: Array<Any?>,
    currentRole: String,
    onRoleSelected: (String) -> Unit,
    onDismiss: () -> Unit,
  ) {
    this.items = items
    this.currentRole = currentRole
    this.onRoleSelected = onRoleSelected
    this.onDismiss = onDismiss
  }

  @Composable
  override fun invoke(scope: LazyItemScope, i: Int) {
    // Each element at a composed index must be a String; any other value fails this cast while
    // composing.
    val role = items[i] as String
    ToggleRow(
      text = role,
      isChecked = role == currentRole,
      onClick = {
        onRoleSelected(role)
        onDismiss()
      },
    )
  }
}
