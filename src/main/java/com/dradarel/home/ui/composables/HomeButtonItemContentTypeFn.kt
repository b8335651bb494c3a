package com.dradarel.home.ui.composables

// Maps a list index to the content type of the item at that index.
class HomeButtonItemContentTypeFn(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Unlike the key function, this may return null as a content type.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
