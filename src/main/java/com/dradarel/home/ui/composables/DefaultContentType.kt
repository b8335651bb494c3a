package com.dradarel.home.ui.composables

// Default grid item content type: every item gets a null type.
object DefaultContentType : (Any?) -> Any? {
    /**
     * A shared null type lets any item reuse another's composition.
     */
    override fun invoke(item: Any?): Any? = null
}
