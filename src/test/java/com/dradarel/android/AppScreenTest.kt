/*
 * Is the base for screen tests that drive the real app from MainActivity. An empty Compose rule
 * attaches to whatever activity ActivityScenario launches. Waits run the Robolectric main looper
 * on every poll, and text lookups search the unmerged semantics tree of every root, dialogs
 * included. Firebase's start-up provider is created before each test and WorkManager's work is
 * cancelled after it. The helpers for sheets and for the radar reach Android views and the bound
 * service directly, where the screen isn't Compose.
 */
package com.dradarel.android

import android.Manifest
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlin.coroutines.cancellation.CancellationException
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import com.dradarel.smartcoachservice.DradaRelService
import com.dradarel.stubs.StandInRadar
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ActivityScenario
import com.dradarel.android.ui.MainActivity
import java.time.Duration
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.isRoot
import androidx.test.core.app.ApplicationProvider
import com.dradarel.data.network.User
import com.dradarel.room.AppDatabase
import com.google.firebase.provider.FirebaseInitProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import androidx.work.WorkManager
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The real app from MainActivity, as a user drives it: the screen's text, waits that run the main looper,
 * clicks by text, Firebase's start-up provider and a stored signed-in user.
 */
abstract class AppScreenTest {
    /**
     * Starts no activity of its own; it finds the one each test launches with ActivityScenario.
     */
    @get:Rule val rule = createEmptyComposeRule()
    protected val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Walks depth-first and writes one line per text, so a node holding several texts adds several
     * lines.
     */
    protected fun screenText(): String = buildString {
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { appendLine(it.text) }
            node.children.forEach(::walk)
        }
        // Every root is walked, so text in dialogs and sheets is included.
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
    }

    /** The speeds of the measurement rows on screen, top to bottom: each is the line above its unit. */
    protected fun listedSpeeds() = screenText().lines().zipWithNext().filter { it.second == "MPH" }.map { it.first }

    /** Runs the app's main looper, its clock advancing, until [condition] holds. */
    protected fun until(timeoutMillis: Long, condition: () -> Boolean) = rule.waitUntil(timeoutMillis) {
        // Each poll advances the main looper's clock 100 ms before it checks the condition, so
        // delayed tasks come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    protected fun waitFor(text: String) = try {
        until(15_000) {
            // Matches a substring on the unmerged tree, so text inside a merged row still counts.
            rule.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    } catch (e: Throwable) {
        // On timeout, the failure message carries the whole screen text.
        throw AssertionError("'$text' not on screen:\n${screenText()}", e)
    }

    @Before
    fun startFirebase() {
        // What a device does before the app: Robolectric creates no content provider by itself.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.dradarel.android.firebaseinitprovider")
    }

    /** The capture and sync workers run on WorkManager's own threads, past the test's app: ended with it. */
    @After
    fun endWork() {
        // Blocks until the cancellation has taken effect.
        WorkManager.getInstance(app).cancelAllWork().result.get()
    }

    /**
     * Returns the app's database instance, which AppRunner drops between tests. The user's id,
     * "user-1", is the one the tests seed their rows with.
     */
    protected fun storeUser() = AppDatabase.getInstance(app).also { db ->
        runBlocking(Dispatchers.IO) { db.userDao().upsert(User("token", "refresh", 3600, true, "user-1")) }
    }

    protected fun click(text: String) {
        waitFor(text)
        // Clicks the first match in the merged tree with an exact text match, which is narrower
        // than waitFor's substring test.
        rule.onAllNodesWithText(text)[0].performClick()
    }

    protected fun described(description: String) = rule.onAllNodes(hasContentDescription(description), useUnmergedTree = true)

    /** The view [id] of the sheet shown under [tag] (its header and radio buttons are views, not composables); null while not shown. */
    protected fun <T : View> sheetView(scenario: ActivityScenario<MainActivity>, tag: String, id: Int): T? {
        var view: T? = null
        // onActivity runs on the main thread, and the result comes back through the captured
        // variable. A sheet not shown under that tag gives null.
        scenario.onActivity { view = (it.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.findViewById(id) }
        return view
    }

    /** Picks [level] on the level sheet, a dialog of radio buttons, once it shows it. */
    protected fun pickLevel(scenario: ActivityScenario<MainActivity>, level: String) {
        var button: RadioButton? = null
        until(5_000) {
            // Polls until the sheet tagged bottomsheet exists and one of its radio buttons reads
            // exactly [level].
            button = sheetView<RadioGroup>(scenario, "bottomsheet", com.dradarel.userprofile.R.id.select_level_button_group)
                ?.children?.filterIsInstance<RadioButton>()?.firstOrNull { b -> b.text == level }
            button != null
        }
        // The button is a view, so it is clicked on the main thread.
        scenario.onActivity { button!!.performClick() }
    }

    /** Clicks the first node with [description] once it is on screen. */
    protected fun clickDescribed(description: String) {
        until(5_000) { described(description).fetchSemanticsNodes().isNotEmpty() }
        // Looks the nodes up again after the wait, rather than keeping the earlier result.
        described(description)[0].performClick()
    }

    /** The top bar's icons that carry no description, in tree order. */
    protected fun barIcons() = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        .filter { it.boundsInRoot.top < 120f && it.boundsInRoot.width > 0f && it.config.getOrNull(SemanticsProperties.ContentDescription) == null }

    /**
     * The top bar's last unlabelled icon: the multi-select checkbox, or the options icon once multi-select is on (taken in
     * tree order: with the multi-select actions beside it, the options icon lies over the back arrow).
     */
    protected fun clickBarIcon() = rule.runOnUiThread { barIcons().last().config[SemanticsActions.OnClick].action!!() }

    /** From the home tab: Start Session, the radar found and connected; the new-session form opens. */
    protected fun connectFromStartSession(radar: StandInRadar) {
        click("Start Session")
        click("CONTINUE")
        click("Connect Now")
        // Polled until the radar reports the connection as accepted, for at most 5 s.
        until(5_000) { radar.acceptConnection() }
    }

    /**
     * Runs [block] with a device's recomposer: the new-session form navigates from its effect, which a device runs on
     * the main thread (the test rule's recomposer resumes it on the thread that set the session). Infinite animations
     * stop, as the rule's do.
     */
    @OptIn(InternalComposeUiApi::class)
    protected fun onDeviceRecomposer(block: () -> Unit) {
        val noInfiniteAnimations = object : InfiniteAnimationPolicy {
            // Every infinite animation is cancelled as soon as it starts.
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
        }
        // The factory applies to windows created while [block] runs.
        WindowRecomposerPolicy.withFactory({ it.createLifecycleAwareWindowRecomposer(noInfiniteAnimations) }, block)
    }

    /** The app's radar service, bound by the system once [advertisingRadar] has run. */
    protected lateinit var radarService: DradaRelService

    /** The device: Bluetooth on, permissions granted, the system binding the app's radar service; a radar advertising. */
    protected fun advertisingRadar(): StandInRadar {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS
        )
        // The service is kept in radarService so tests can reach it.
        val service = Robolectric.setupService(DradaRelService::class.java).also { radarService = it }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, DradaRelService::class.java), ComponentName(app, DradaRelService::class.java), service.onBind(null)
        )
        // The radar is advertising before this returns, ready for a scan.
        return StandInRadar().apply { advertise() }
    }
}
