/*
 * A flow collector that ignores each emitted Boolean and rebuilds the fragment's Compose content
 * on every emission.
 */
package com.dradarel.home.ui

import kotlinx.coroutines.flow.FlowCollector

class BuildComposeCollector<T>(private val fragment: AccountFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.buildCompose()
    }
}
