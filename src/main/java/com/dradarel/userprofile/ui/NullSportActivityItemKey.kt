/*
 * Item-key function that ignores its item and always returns null.
 */
package com.dradarel.userprofile.ui

internal object NullSportActivityItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
