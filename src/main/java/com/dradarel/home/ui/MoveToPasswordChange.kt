/*
 * A no-argument click handler calling fragment.moveToPasswordChange, which PasswordRowContent
 * remembers per fragment.
 */
package com.dradarel.home.ui

class MoveToPasswordChange(private val fragment: AccountFragment) : () -> Unit {
    override fun invoke() = fragment.moveToPasswordChange()
}
