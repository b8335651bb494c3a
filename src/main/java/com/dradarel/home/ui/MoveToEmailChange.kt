/*
 * A no-argument click handler calling fragment.moveToEmailChange, which EmailChangeRowContent
 * remembers per fragment.
 */
package com.dradarel.home.ui

class MoveToEmailChange(private val fragment: AccountFragment) : () -> Unit {
    override fun invoke() = fragment.moveToEmailChange()
}
