package com.dradarel.userprofile.ui.composables

/** Default LazyColumn content type for role picker items: none. */
object RolePickerNoKey : (Any?) -> Nothing? {
  /**
   * Always null, so every row shares one content type.
   */
  override fun invoke(item: Any?): Nothing? = null
}
