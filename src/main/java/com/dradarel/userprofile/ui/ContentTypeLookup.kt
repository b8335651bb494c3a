/*
 * Maps a list index to its item's content type through the supplied function.
 */
package com.dradarel.userprofile.ui

class ContentTypeLookup(
  private val contentType: (Any?) -> Any?,
  private val items: List<Any?>
) : (Int) -> Any? {
  override fun invoke(idx: Int): Any? = contentType(items[idx])
}
