/*
 * A click action that passes role to onRoleSelected, then calls onDismiss.
 */
package com.dradarel.userprofile.ui.composables

internal class RoleSelectAction(
    private val onRoleSelected: (String) -> Unit,
    private val role: String,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() { onRoleSelected(role); onDismiss() }
}
