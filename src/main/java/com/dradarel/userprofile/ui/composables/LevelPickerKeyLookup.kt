/*
 * Maps a list index to a key by passing items[index] to key.
 */
package com.dradarel.userprofile.ui.composables

internal class LevelPickerKeyLookup(
    private val key: (String) -> Any,
    private val items: List<String>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
