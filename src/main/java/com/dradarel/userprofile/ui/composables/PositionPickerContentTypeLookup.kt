/*
 * Maps an index to a content type by applying contentType to items[index].
 */
package com.dradarel.userprofile.ui.composables

internal class PositionPickerContentTypeLookup(
    private val contentType: (String) -> Any?,
    private val items: List<String>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
