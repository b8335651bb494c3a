/*
 * Defines the home-area destinations as NavigationFlow subtypes nested in HomeNavigationFlow.
 * Navigator.navigateToFlow matches them by type and turns each into a nav action and an argument
 * Bundle. Destinations with no data are singletons, so a type check picks them; destinations with
 * data are classes whose fields can fill the bundle. Not every subtype here has a Navigator
 * branch, and not every field reaches the bundle.
 */
package com.dradarel.navigation

import android.os.Parcelable

class HomeNavigationFlow : NavigationFlow() {
    object HomeTab : NavigationFlow()
    object SignInFlow : NavigationFlow()
    object HistoryTab : NavigationFlow()
    object MoreTab : NavigationFlow()
    object Settings : NavigationFlow()
    object EndSession : NavigationFlow()
    object UpdateSession : NavigationFlow()
    object Connect : NavigationFlow()
    object Notes : NavigationFlow()
    object ConnectYourRadar : NavigationFlow()
    object ConnectRadar : NavigationFlow()
    object Account : NavigationFlow()
    object Legal : NavigationFlow()
    object EnableBluetooth : NavigationFlow()
    object ExploreSlowMotion : NavigationFlow()
    object ExplorePitchChart : NavigationFlow()
    object ExploreArmStrengthTraining : NavigationFlow()
    object ExploreHittingVault : NavigationFlow()
    object ExploreTrainingPrograms : NavigationFlow()
    object ConnectIntro : NavigationFlow()
    object ConfirmSmartCoach : NavigationFlow()
    object CustomerSupport : NavigationFlow()
    object EnableBluetoothPermission : NavigationFlow()

    class HistorySpeedList(
        val session: Parcelable,
    ) : NavigationFlow()

    /**
     * Navigator puts videoPath, date and showTime under video_path, video_date and show_time;
     * movieList is not placed in the bundle.
     */
    class VideoPlayerCompose(
        val videoPath: String,
        val date: String?,
        val showTime: String?,
        val movieList: List<String>?
    ) : NavigationFlow()

    class ExploreArmStrengthTrainingVideo(
        val videoName: Int,
        val videoTime: Int,
        val transScript: Int,
        val videoThumbNail: Int,
        val videoLink: String,
        val analyticsEvent: String,
        val talsanoEvent: String
    ) : NavigationFlow()

    /**
     * Navigator stores sessionStart and measurement under SESSION_START and EDIT_MEASUREMENT, and
     * a null measurement is stored as null.
     */
    class ManagePlayers(
        val sessionStart: Boolean,
        val measurement: Boolean?
    ) : NavigationFlow()

    /**
     * Navigator maps this flow to moveToNewSession but builds no bundle for it, so player is not
     * forwarded.
     */
    class NewSession(
        val player: Parcelable?,
    ) : NavigationFlow()

    class SessionTabTemp(
        val session: Parcelable,
    ) : NavigationFlow()
}
