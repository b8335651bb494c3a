/*
 * Turns a per-item key function into an index-based key lookup over a fixed list.
 */
package com.dradarel.userprofile.ui

private fun interface SportActivityItemKey: (Int) -> Any?

private fun sportActivityItemKey(list: List<Any>, key: (Any) -> Any?) = object:
    SportActivityItemKey {
    override fun invoke(index: Int) = key(list[index])
}
