package com.fenravel.tv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * How a person tries the app here (the README's start command), not a test that asserts: starts the
 * app under Robolectric, its host here, against the stand-ins in stubs/, prints what the screen shows, then plays the steps given in
 * -Dsteps: a key name (DPAD_DOWN, DPAD_CENTER, BACK, ENTER, TAB…), `hold:KEY:ms` to hold one, `text:abc` to type, `wait:ms`,
 * `png:file` to save the screen, `restart` to close the app and open it again, `operator:call` to make a
 * stand-in operator call (/_operator/call). The screen is printed after each step; `>` marks the focused node,
 * and an activity the app started (the package installer) is printed as the host was asked for it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {
    @Test
    fun run() {
        val given = System.getProperty("fenravel.api.base")
        val backend = StandIns.start()
        // The device's part: animations off, as a TV's "remove animations" sets them. Robolectric
        // moves its clock with each frame it draws, so an animation without end (the live badge's
        // pulse) would draw frame after frame and the steps would never settle; Compose pauses such
        // animations while the scale is 0.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val standIn = System.getProperty("fenravel.api.base")
        println("backend stand-in: " + System.getProperty("fenravel.api.base"))
        println("YouTube stand-in: " + System.getProperty("fenravel.youtube.base"))
        // An API address given on the command line wins (e.g. one where nothing answers).
        if (given != null) System.setProperty("fenravel.api.base", given).also { println("the app's API: $given") }
        // A TV is never in touch mode; in touch mode Compose would let no button take focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        var controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var activity = controller.get()
        settle()
        print("start")
        val steps = System.getProperty("steps").orEmpty().split(Regex("\\s+")).filter { it.isNotBlank() }
        for (step in steps) {
            when {
                step.startsWith("text:") -> typeText(activity, step.removePrefix("text:"))
                step.startsWith("wait:") -> settle(step.removePrefix("wait:").toLong())
                step.startsWith("png:") -> savePng(activity.window.decorView, File(step.removePrefix("png:")))
                // A key held down for a while (hold:DPAD_CENTER:4500), released after that time.
                step.startsWith("hold:") -> step.split(':').let { (_, key, ms) ->
                    val code = KeyEvent.keyCodeFromString("KEYCODE_$key")
                    activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
                    settle(ms.toLong())
                    activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
                }
                step.startsWith("operator:") -> println("operator: " + operator(standIn + "_operator/" + step.removePrefix("operator:")))
                // The app closed and opened again: a new activity and view model, the same storage.
                step == "restart" -> {
                    controller.pause().stop().destroy()
                    controller = Robolectric.buildActivity(MainActivity::class.java).setup()
                    activity = controller.get()
                }
                else -> pressKey(activity, KeyEvent.keyCodeFromString("KEYCODE_" + step.uppercase()))
            }
            settle()
            print(step)
            printStartedActivities()
        }
        backend.stop()
    }

    /** The stand-in's answer to an operator call, error or not. */
    private fun operator(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        return (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).use { it.readBytes().decodeToString() }
    }

    /** What the app asked the host to start: action, type and the file shared with it. */
    private fun printStartedActivities() {
        val application = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(application).nextStartedActivity ?: return
            // Read as the installer would; closing a provider's stream fails on this JVM, so it is left.
            val size = intent.data?.let { uri -> runCatching { application.contentResolver.openInputStream(uri)!!.readBytes().size }.getOrNull() }
            println("started activity: action=${intent.action} type=${intent.type} file=${intent.data}" + (size?.let { " ($it bytes readable)" } ?: ""))
        }
    }

    private fun pressKey(activity: android.app.Activity, code: Int) {
        require(code != KeyEvent.KEYCODE_UNKNOWN) { "unknown key" }
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    }

    private fun typeText(activity: android.app.Activity, text: String) {
        val events = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())
        for (event in events) {
            activity.dispatchKeyEvent(event)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Runs the main looper while background work (network, coroutines) finishes, for at least [ms]. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun settle(ms: Long = 0) {
        val end = SystemClock.uptimeMillis() + ms
        var last = ""
        var stable = 0
        val deadline = System.currentTimeMillis() + 15_000 + ms
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(50)
            // A device lays the screen out before each frame it draws; Robolectric draws none, so
            // what changed inside a fixed-size layout (a lazy row's items) would never be measured.
            composeRoots().forEach { it.measureAndLayoutForTest() }
            val now = screenText()
            // The screen is settled once it stays the same while none of the app's API calls runs.
            stable = if (now == last && unnamed.AppContainer.client.dispatcher.runningCallsCount() == 0) stable + 1 else 0
            last = now
            if (stable >= 6 && SystemClock.uptimeMillis() >= end) return
        }
    }

    private fun print(step: String) {
        println("=== after $step ===")
        println(screenText())
        // The app's playback log lines (its recovery steps) written since the last step.
        val logs = ShadowLog.getLogs()
        logs.drop(logsShown).filter { it.tag in PLAYBACK_TAGS }.forEach { println("log ${it.tag}: ${it.msg}") }
        logsShown = logs.size
    }

    private var logsShown = 0
    private val PLAYBACK_TAGS = setOf("FenravelTvPlayback", "VeloraPlayback")

    private fun composeRoots(): List<ViewRootForTest> {
        val roots = mutableListOf<ViewRootForTest>()
        fun collect(view: View) {
            if (view is ViewRootForTest) roots += view
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        for (root in rootViews()) collect(root)
        return roots
    }

    private fun screenText(): String {
        val roots = composeRoots()
        val out = StringBuilder()
        // A focused node without text of its own (a button) marks the texts inside it.
        fun walk(node: SemanticsNode, depth: Int, inFocused: Boolean = false) {
            val config = node.config
            val texts = buildList {
                config.getOrNull(SemanticsProperties.ContentDescription)?.let { addAll(it) }
                config.getOrNull(SemanticsProperties.Text)?.let { list -> addAll(list.map { it.text }) }
                config.getOrNull(SemanticsProperties.EditableText)?.let { add("[" + it.text + "]") }
            }
            if (texts.isNotEmpty()) {
                val focused = inFocused || config.getOrNull(SemanticsProperties.Focused) == true
                out.append(if (focused) "> " else "  ").append("  ".repeat(depth)).append(texts.joinToString(" | ")).append('\n')
            }
            val marks = inFocused || (texts.isEmpty() && config.getOrNull(SemanticsProperties.Focused) == true)
            // What a screen covers is cleared from its semantics, as an accessibility service sees it.
            if (!config.isClearingSemantics) node.children.forEach { walk(it, depth + 1, marks) }
        }
        roots.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode, 0) }
        return out.toString().trimEnd()
    }

    @Suppress("UNCHECKED_CAST")
    private fun rootViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        return (field.get(instance) as List<View>).toList()
    }

    private fun savePng(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.absolutePath}")
    }
}
