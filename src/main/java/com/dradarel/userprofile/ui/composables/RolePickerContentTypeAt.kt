package com.dradarel.userprofile.ui.composables

/** LazyColumn content type lookup for role picker items — delegates to a lambda. */
class RolePickerContentTypeAt : (Any?) -> Any? {
  private val contentType: (Any?) -> Any?
  private val items: Array<Any?>

  constructor(contentType: (Any?) -> Any?, items: Array<Any?>) {
    this.contentType = contentType
    this.items = items
  }

  override fun invoke(index: Any?): Any? {
    // Resolves the item at the index first; a non-Number or out-of-range index throws.
    @Suppress("UNCHECKED_CAST") return contentType(items[(index as Number).toInt()])
  }
}
