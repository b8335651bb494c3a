/*
 * Turns a per-item content-type function into an index-based lookup over a fixed list.
 */
package com.dradarel.userprofile.ui

private fun interface SportActivityContentType: (Int) -> Any?

private fun sportActivityContentType(list: List<Any>, contentType: (Any) -> Any?) = object:
    SportActivityContentType {
    override fun invoke(index: Int) = contentType(list[index])
}
