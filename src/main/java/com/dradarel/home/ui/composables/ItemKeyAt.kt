package com.dradarel.home.ui.composables

// Maps a grid index to the key of the item at that index.
class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * Index must lie within items; returned keys must be unique per grid.
     */
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
