package com.dradarel.navigation

class Navigator {

    class NavigatorCompanion {
        /**
         * Bundle keys: whoever writes and reads the value must use the same constant, or it reads
         * as absent.
         */
        companion object NavigatorBundle {
            const val SESSION_START = "sessionStart"
            const val SESSION = "session"
            const val EDIT_MEASUREMENT = "edit_measurement"
        }
    }
}
