/*
 * Maps a list index to its item's key through the supplied function.
 */
package com.dradarel.userprofile.ui

class ItemKeyLookup(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
  override fun invoke(idx: Int): Any? = key(items[idx])
}
