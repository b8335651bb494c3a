package com.dradarel.navigation

// base class for all navigation destinations
open class NavigationFlow
