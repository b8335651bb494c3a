package com.dradarel.home.ui.composables

// Maps a list index to the key of the item at that index.
class HomeButtonItemKeyFn(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>
) : Function1<Int, Any> {
    /**
     * Throws IndexOutOfBoundsException when index is outside items. The key must be non-null.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
