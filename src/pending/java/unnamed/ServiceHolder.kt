/*
 * Keeps one of many unrelated services behind a single class: each constructor fixes kind and
 * stores in target what that role uses, and most methods cast target to that type. Besides the
 * encrypted preferences, hashed file cache, keyboard and thread-pool roles, it can run a stored
 * Callable2 as a flow body through collect, set a SelectionController's handle mode, and build a
 * vector spring spec. The kind-12 constructor wraps a per-dimension FloatAnimationSet, either
 * ThresholdFloatAnimations or a kind-10 ServiceHolder whose get returns its FloatSpring, in a
 * VectorFloatAnimationSpec, which the vector animation members then forward to.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.fenravel.player.core.security.CookieStorage
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.Arrays
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ServiceHolder : FlowSource, CookieStorage, SplitStrategy, VectorAnimationSpec, FloatAnimationSet {
    // Selects which role this instance plays and how [target] is interpreted.
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(view: View) {
        kind = 4
        // From API 30 an InsetsKeyboardController holding the view is stored; below that, a kind-3
        // ServiceHolder whose target is the view that showKeyboard and hideKeyboard cast.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = InsetsKeyboardController(view, 3)
            controller.view = view
            target = controller
        } else {
            target = ServiceHolder(view, 3)
        }
    }

    override fun isInfinite(): Boolean {
        return false
    }

    /**
     * Valid only when target is a VectorFloatAnimationSpec, which the kind-12 constructor stores;
     * the other three vector members follow the same rule.
     */
    override fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        return (target as VectorFloatAnimationSpec).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (target as VectorFloatAnimationSpec).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun collect(collector: FlowSink, continuation: ContinuationHandle): Any? {
        var resumedFrame: CollectContinuation? = null
        if (continuation is CollectContinuation) {
            val label = continuation.label
            // A CollectContinuation with the sign bit set in its label is a resume of this call:
            // the bit is cleared and the frame reused, so Int.MIN_VALUE + 1 becomes label 1. Any
            // other continuation gets a new frame wrapping it.
            if ((label and Int.MIN_VALUE) != 0) {
                continuation.label = label - Int.MIN_VALUE
                resumedFrame = continuation
            }
        }
        val frame = resumedFrame ?: CollectContinuation(this, continuation)
        val result = frame.result
        val label = frame.label
        val unit = UnitValue.INSTANCE
        val safeCollector: ContinuationBase
        // Label 1 is a resume after the block suspended; the collector saved in the frame is
        // released even when the result carries a failure.
        if (label != 0) {
            if (label != 1) {
                ComposeAssert.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            safeCollector = frame.collector
            try {
                Assertions.throwOnFailure(result)
            } catch (e: Throwable) {
                safeCollector.releaseIntercepted()
                throw e
            }
        } else {
            Assertions.throwOnFailure(result)
            // The caller's collector is wrapped in a GuardedCollector bound to the frame's
            // context, and target, a Callable2, runs with that wrapper and the frame as its
            // continuation.
            val checked = GuardedCollector(collector, frame.context)
            val outcome: Any?
            try {
                frame.collector = checked
                // Collector and label are saved before the call so that a suspended block resumes
                // in the branch above.
                frame.label = 1
                outcome = (target as Callable2).invoke(checked, frame)
            } catch (e: Throwable) {
                checked.releaseIntercepted()
                throw e
            }
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            if ((if (outcome !== suspended) unit else outcome) === suspended) {
                return suspended
            }
            safeCollector = checked
        }
        // Reached after synchronous completion and after a resume alike: the wrapper is released
        // and Unit returned.
        safeCollector.releaseIntercepted()
        return unit
    }

    override fun iterator(splitter: TextSplitter, sequence: CharSequence): Iterator<*> {
        return SplitIterator(this, splitter, sequence, 0)
    }

    /**
     * index is not used; kind 10 returns its FloatSpring, so a kind-10 holder gives the same
     * spring for every dimension when the kind-12 constructor uses it.
     */
    override fun get(index: Int): FloatAnimation {
        val kind = this.kind
        val target = this.target
        return when (kind) {
            10 -> target as FloatSpring
            else -> target as FloatAnimation
        }
    }

    override fun getString(key: String): String? {
        val prefs = target as SharedPreferences
        // A missing entry gives null; a stored value that fails to decode or decrypt is deleted
        // and also gives null.
        val string = prefs.getString(key, null)
        if (string == null) {
            return null
        }
        try {
            val cryptoKey = VaultCrypto.KEY
            val encrypted = Base64.decode(string, 2)
            val plain = VaultCrypto.decrypt(encrypted)
            return String(plain, TextCharsets.DEFAULT)
        } catch (e: Exception) {
            prefs.edit().remove(key).apply()
            return null
        }
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (target as VectorFloatAnimationSpec).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (target as VectorFloatAnimationSpec).getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    // Cache file named after the first 40 hex characters of the key's SHA-256 digest.
    fun cacheFile(key: String): File {
        val digest = MessageDigest.getInstance("SHA-256")
        val bytes = key.toByteArray(TextCharsets.DEFAULT)
        val hash = digest.digest(bytes)
        val builder = StringBuilder()
        builder.append("")
        var count = 0
        for (b in hash) {
            if (++count > 1) {
                builder.append("")
            }
            // Each digest byte becomes two lowercase hex digits; %02x treats the Byte as unsigned,
            // so -128 becomes 80.
            builder.append(String.format("%02x", *Arrays.copyOf(arrayOf<Any?>(b), 1)))
        }
        builder.append("")
        // Only the first 40 characters name the file, with .bin added, inside the directory held
        // in target.
        val name = StringHelpers.takePrefix(40, builder.toString())
        return File(target as File, name + ".bin")
    }

    fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun dispose() {}

    fun readCached(key: String, maxAgeMillis: Long): ByteArray? {
        val file = cacheFile(key)
        // Missing or expired entries return null without reading; with maxAgeMillis 0, only a file
        // modified in the current millisecond is read.
        if (!file.exists() || System.currentTimeMillis() - file.lastModified() > maxAgeMillis) {
            return null
        }
        try {
            val cryptoKey = VaultCrypto.KEY
            return VaultCrypto.decrypt(FileHelpers.readBytes(file))
        } catch (e: Exception) {
            // A file that fails to decrypt is deleted, so the next read misses instead of failing
            // again.
            file.delete()
            return null
        }
    }

    fun showKeyboard() {
        val root = target as View?
        if (root != null) {
            // A root that is a text editor, or is in edit mode, takes focus itself; otherwise the
            // focused view under its root is used, and then the content view.
            var view: View?
            if (!root.isInEditMode && !root.onCheckIsTextEditor()) {
                view = root.rootView.findFocus()
            } else {
                root.requestFocus()
                view = root
            }
            if (view == null) {
                view = root.rootView.findViewById(android.R.id.content)
            }
            // Nothing is shown unless that view's window has focus, and the posted runnable runs
            // later from the view's queue.
            if (view != null && view.hasWindowFocus()) {
                view.post(ViewRunnable(view, 26))
            }
        }
    }

    fun refreshSelection(value: TextValue, position: Long, isStartHandle: Boolean, adjustment: SelectionAdjustment) {
        // isStartHandle and adjustment pass straight to computeSelection; a collapsed result sets
        // Cursor mode, any other result Selection mode.
        val controller = target as SelectionController
        controller.updateHandleMode(
            if (RangeChecks.isCollapsed(
                    SelectionController.computeSelection(controller, value, position, isStartHandle, false, adjustment, false)
                )
            ) Mode.Cursor else Mode.Selection
        )
    }

    override fun putString(key: String, value: String?) {
        val prefs = target as SharedPreferences
        // Null removes the key, so getString then returns null for it.
        if (value == null) {
            prefs.edit().remove(key).apply()
            return
        }
        val cryptoKey = VaultCrypto.KEY
        val bytes = value.toByteArray(TextCharsets.DEFAULT)
        // Stored as Base64 of the encrypted bytes, using the same flag that getString decodes
        // with.
        val encoded = Base64.encodeToString(VaultCrypto.encrypt(bytes), 2)
        prefs.edit().putString(key, encoded).apply()
    }

    // Writes to a temporary file first, then moves it over the cache file.
    fun writeCached(key: String, data: ByteArray) {
        // The .tmp file lies in the same directory as its target and is named after the hashed
        // .bin name.
        val file = File(target as File, cacheFile(key).name + ".tmp")
        val encrypted = VaultCrypto.encrypt(data)
        val stream = FileOutputStream(file)
        try {
            stream.write(encrypted)
        } catch (e: Throwable) {
            try {
                throw e
            } finally {
                // After a failed write the stream is closed with the error passed along, then the
                // error propagates and the rename is skipped.
                KotlinHelpers.closeFinally(stream, e)
            }
        }
        stream.close()
        // The data moves onto the cache name only after the whole write and the close.
        file.renameTo(cacheFile(key))
    }

    override fun remove(key: String) {
        (target as SharedPreferences).edit().remove(key).apply()
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(context: Context, name: String) {
        kind = 2
        // Mode 0 is Context.MODE_PRIVATE.
        target = context.applicationContext.getSharedPreferences(name, 0)
    }

    constructor(source: SpecSource) {
        kind = 5
        // Kind 5 stores a ComposedSpec built from SpecDefaults.DEFAULT and the given source.
        target = ComposedSpec(SpecDefaults.DEFAULT, source)
    }

    constructor(context: Context) {
        kind = 1
        // Creates filesDir/vault if it is absent; cacheFile places every entry there.
        val file = File(context.applicationContext.filesDir, "vault")
        file.mkdirs()
        target = file
    }

    constructor(input: InputSource, output: OutputTarget, workContext: WorkContext) {
        kind = 13
        // Kind 13 stores a Pipeline built from the input, the output and the work context.
        val pipeline = Pipeline(input, output, workContext)
        target = pipeline
    }

    constructor(threadFactory: WorkerFactory) {
        kind = 7
        val queue = SynchronousQueue<Runnable>()
        val unit = TimeUnit.SECONDS
        // Zero core threads over a SynchronousQueue: a task goes to an idle thread or starts a new
        // one, and a thread idle for 60 seconds exits.
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
    }

    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimVector?) {
        kind = 12
        // With a visibility threshold, ThresholdFloatAnimations supplies the per-dimension
        // animations; without one, a kind-10 ServiceHolder does, and its spring uses the 0.01F
        // threshold.
        val animations: FloatAnimationSet = if (visibilityThreshold != null) {
            ThresholdFloatAnimations(dampingRatio, stiffness, visibilityThreshold)
        } else {
            ServiceHolder(dampingRatio, stiffness)
        }
        target = VectorFloatAnimationSpec(animations)
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 10
        // 0.01F is passed as the spring's visibility threshold.
        target = FloatSpring(dampingRatio, stiffness, 0.01F)
    }
}
