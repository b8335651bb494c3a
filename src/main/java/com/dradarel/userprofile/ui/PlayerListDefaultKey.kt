/*
 * Key function that returns null for every item, whatever its value.
 */
package com.dradarel.userprofile.ui

object PlayerListDefaultKey : (Any?) -> Nothing? {
  override fun invoke(item: Any?): Nothing? = null
}
