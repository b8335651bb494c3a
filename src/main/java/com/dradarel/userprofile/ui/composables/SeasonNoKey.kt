package com.dradarel.userprofile.ui.composables

/** Default LazyColumn content type for season items: none. */
object SeasonNoKey : (Any?) -> Nothing? {
  /**
   * Always null, so every row shares one content type.
   */
  override fun invoke(item: Any?): Nothing? = null
}
