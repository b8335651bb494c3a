package com.dradarel.home.ui.composables

// Default per-item function for the home list: every item maps to null.
val HomeButtonItemsNullKey: (Any?) -> Any? = { null }
