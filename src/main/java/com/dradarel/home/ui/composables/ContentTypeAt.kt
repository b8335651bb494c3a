package com.dradarel.home.ui.composables

// Maps a grid index to the content type of the item at that index.
class ContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Index must lie within items; items sharing a type may reuse compositions.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
