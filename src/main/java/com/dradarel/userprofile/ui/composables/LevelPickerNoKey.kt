/*
 * A function that ignores its argument and always returns null.
 */
package com.dradarel.userprofile.ui.composables

internal object LevelPickerNoKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
