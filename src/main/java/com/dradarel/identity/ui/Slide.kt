/*
 * Holds one slide as mutable fields: an image and a title, both as ints, an optional link int, and
 * a colored-primary flag that is false by default.
 */
package com.dradarel.identity.ui

class Slide(var image: Int, var titleResource: Int, var linkResource: Int? = null, var coloredPrimary: Boolean = false)
