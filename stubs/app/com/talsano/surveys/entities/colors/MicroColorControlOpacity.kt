// Stand-in for the survey SDK (com.talsano.surveys), which no registry serves and whose survey
// server cannot be reached here: the members the app and the SDK's present files call, no more.
package com.talsano.surveys.entities.colors

enum class MicroColorControlOpacity(val opacityValue: Float) {
    SurveyBackgroundDim(0.5f)
}
