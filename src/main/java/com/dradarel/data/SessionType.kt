/*
 * Models a session kind as one of two subclasses, both serializable and parcelable; storedValue
 * gives its storage string and fromStored maps that string back.
 */
package com.dradarel.data

import android.os.Parcelable
import com.dradarel.core.data.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class SessionType : Parcelable {
    companion object {
        const val IN_GAME = "in-game"
        const val PRACTICE = "practice"
        /**
         * Only IN_GAME gives InGame; null, PRACTICE or any other text gives Practice.
         */
        fun fromStored(value: String?): SessionType = when (value) {
            IN_GAME -> InGame()
            else -> Practice()
        }
    }

    /**
     * String resource id for the label, defaulted per subclass.
     */
    abstract val title: Int

    val storedValue: String
        get() = when (this) {
            is InGame -> IN_GAME
            is Practice -> PRACTICE
        }

    /**
     * The SerialName fixes the type tag written in serialized output.
     */
    @SerialName("InGame")
    @Serializable
    @Parcelize
    class InGame(override val title: Int = R.string.in_game) : SessionType()


    @SerialName("Practice")
    @Serializable
    @Parcelize
    class Practice(override val title: Int = R.string.practice) : SessionType()
}
