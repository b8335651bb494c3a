package com.dradarel.userprofile.ui.composables

/** LazyColumn key for season items — delegates to a lambda. */
class SeasonKeyAt : (Any?) -> Any? {
  private val key: (Any?) -> Any?
  private val items: Array<Any?>

  constructor(key: (Any?) -> Any?, items: Array<Any?>) {
    this.key = key
    this.items = items
  }

  override fun invoke(index: Any?): Any? {
    // The index arrives as Any?; a non-Number or out-of-range index throws.
    @Suppress("UNCHECKED_CAST") return key(items[(index as Number).toInt()])
  }
}
