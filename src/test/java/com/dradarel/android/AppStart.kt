// The app's start, not a test: the suite's pattern (*Test) leaves it out, and the README's start
// command runs it by name. It launches the real DradaRelApp and MainActivity under Robolectric,
// with the stand-in server on a loopback port (the API address setting points the app at it) and
// the stand-in radar advertising, then prints the text on screen and writes a PNG of the screen
// to target/start.png. `-Dstart.seconds=N` lets the app run longer before the screen is read.
package com.dradarel.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.onRoot
import com.dradarel.android.ui.MainActivity
import com.dradarel.stubs.StandInRadar
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(StandInServerAppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    /**
     * Attaches to the activity launched below, for waiting and reading semantics.
     */
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun start() {
        // What a device does before the app: Robolectric creates no content provider by itself.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.dradarel.android.firebaseinitprovider")
        // The radar advertises before the app starts, so the app's first scan can find it.
        StandInRadar().advertise()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // Each second is four passes of 250 ms: the default of 5 gives 20 passes, and
        // -Dstart.seconds=10 gives 40.
        repeat(Integer.getInteger("start.seconds", 5) * 4) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            // Lets Compose settle after each advance of the looper.
            rule.waitForIdle()
        }
        println("---- screen ----")
        // Starts from the root of the unmerged tree, so the text of merged rows is printed too.
        printText(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        val png = File("target/start.png")
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            // The bitmap matches the decor view's size, so the whole window is drawn.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // PNG is lossless, so the quality argument of 100 does not change the output.
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("---- written: ${png.absolutePath} ----")
    }

    /**
     * Prints depth-first, with editable field contents in brackets to tell them apart from labels.
     */
    private fun printText(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it.text) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { println("[${it.text}]") }
        node.children.forEach(::printText)
    }
}
