/*
 * Groups six Feature values as constructor defaults, so any one of them can be replaced through
 * the constructor or copy while the others keep their defaults.
 */
package com.dradarel.data

data class AvailableFeatures(
        val SHP: Feature = Feature("SHP", "", "Show hidden partner applications"),
        val CE: Feature = Feature("CE", "", "Create tournament events"),
        val PRC: Feature = Feature("PRC", "", "Pocket Radar Connect"),
        val PRP: Feature = Feature("PRP", "", "Pocket Radar Plus"),
        val BCB: Feature = Feature("BCB", "", "Baseball Cloud Button"),
        val CV: Feature = Feature("CV", "Computer Vision", "See the true exit velocity and launch angle for well-hit balls.")
)
