/*
 * Wraps one of several unrelated services in one object: each constructor fixes kind and stores in
 * target the object that role works on, such as a view or keyboard controller, a vault cache
 * directory, a named SharedPreferences, a cached thread pool or a spring spec. The CookieStorage
 * members keep strings in SharedPreferences as Base64 text of VaultCrypto output. cacheFile,
 * writeCached and readCached share one directory: writeCached encrypts into a temporary file and
 * renames it onto the hashed name, and readCached decrypts that file only while it is younger than
 * the caller's limit. The animation members forward to target without checking kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")

package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec
import androidx.compose.animation.core.VectorizedFloatAnimationSpec
import com.fenravel.player.core.security.CookieStorage
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.Arrays
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * One class serves many unrelated roles, chosen by kind. Each method casts target to the type its
 * role stores, so a call made on the wrong kind throws ClassCastException. Here are the keyboard
 * (3, 4), file cache (1), encrypted preferences (2), thread pool (7) and spring (10, and the vector
 * spec's members) roles; the others wait in src/pending/java/unnamed/ServiceHolder.kt.
 */
open class ServiceHolder : CookieStorage, VectorizedFiniteAnimationSpec<AnimationVector>, Animations {
    // Selects which role this instance plays and how [target] is interpreted.
    @JvmField
    val kind: Int

    /**
     * Set once by a constructor; each role's methods cast it to their own type without looking at
     * kind first.
     */
    @JvmField
    val target: Any?

    constructor(view: View) {
        kind = 4
        // API 30 and up get an ImeVisibilityController holding the view; older levels get a kind-3
        // ServiceHolder whose target is the view itself, the form that showKeyboard and
        // hideKeyboard cast to.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = ImeVisibilityController(view, 3)
            controller.view = view
            target = controller
        } else {
            target = ServiceHolder(view, 3)
        }
    }

    /**
     * Fixed at false, as a finite spec reports; the length of an animation comes from the target's
     * getDurationNanos.
     */
    override val isInfinite: Boolean
        get() {
            return false
        }

    /**
     * This and the other three vector members need target to be a VectorizedFloatAnimationSpec and
     * pass every argument through unchanged.
     */
    override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long {
        return (target as VectorizedFloatAnimationSpec<AnimationVector>).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        return (target as VectorizedFloatAnimationSpec<AnimationVector>).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * index is ignored, so every vector dimension gets the same spec; kind 10 stores a
     * FloatSpringSpec, which is returned as is.
     */
    override fun get(index: Int): FloatAnimationSpec {
        val kind = this.kind
        val target = this.target
        return when (kind) {
            10 -> target as FloatSpringSpec
            else -> target as FloatAnimationSpec
        }
    }

    override fun getString(key: String): String? {
        val prefs = target as SharedPreferences
        // A missing key yields null without touching the crypto code.
        val string = prefs.getString(key, null)
        if (string == null) {
            return null
        }
        try {
            val cryptoKey = VaultCrypto.KEY
            // The flag value 2 matches the one putString encodes with, so stored text decodes back
            // to the same bytes.
            val encrypted = Base64.decode(string, 2)
            val plain = VaultCrypto.decrypt(encrypted)
            return String(plain, Charsets.UTF_8)
        } catch (e: Exception) {
            prefs.edit().remove(key).apply()
            return null
        }
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        return (target as VectorizedFloatAnimationSpec<AnimationVector>).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getEndVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return (target as VectorizedFloatAnimationSpec<AnimationVector>).getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    // Cache file named after the first 40 hex characters of the key's SHA-256 digest.
    fun cacheFile(key: String): File {
        val digest = MessageDigest.getInstance("SHA-256")
        val bytes = key.toByteArray(Charsets.UTF_8)
        val hash = digest.digest(bytes)
        val builder = StringBuilder()
        builder.append("")
        var count = 0
        for (b in hash) {
            if (++count > 1) {
                builder.append("")
            }
            // %02x on a Byte prints it unsigned as two lowercase hex digits, e.g. -1 becomes ff
            // and 10 becomes 0a.
            builder.append(String.format("%02x", *Arrays.copyOf(arrayOf<Any?>(b), 1)))
        }
        builder.append("")
        // The same key always gives the same name, which lets writeCached and readCached find each
        // other's file.
        val name = builder.toString().take(40)
        // For kind 1 the directory is the vault folder made by the Context constructor.
        return File(target as File, name + ".bin")
    }

    open fun hideKeyboard() {
        // A null target does nothing; the keyboard is hidden through the view's window token with
        // no flags.
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun dispose() {}

    fun readCached(key: String, maxAgeMillis: Long): ByteArray? {
        val file = cacheFile(key)
        // Age is counted from the file's modification time: with maxAgeMillis 60000, a file
        // written 61 seconds ago returns null and one written 59 seconds ago is decrypted. A
        // missing file also returns null.
        if (!file.exists() || System.currentTimeMillis() - file.lastModified() > maxAgeMillis) {
            return null
        }
        try {
            val cryptoKey = VaultCrypto.KEY
            return VaultCrypto.decrypt(file.readBytes())
        } catch (e: Exception) {
            // A file that can't be decrypted is deleted, so later reads miss at once until
            // writeCached stores a new one.
            file.delete()
            return null
        }
    }

    open fun showKeyboard() {
        val root = target as View?
        if (root != null) {
            // A root that is a text editor, or is in edit mode, is focused and used directly;
            // otherwise whatever already has focus under the root view is used, and failing that
            // the content view.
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
            // The request runs later from the view's queue and is made only when the view's window
            // has focus; otherwise nothing is shown.
            if (view != null && view.hasWindowFocus()) {
                view.post { (view.context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 0) }
            }
        }
    }

    override fun putString(key: String, value: String?) {
        val prefs = target as SharedPreferences
        // Null deletes the key rather than storing anything, which matches getString returning
        // null for absent keys.
        if (value == null) {
            prefs.edit().remove(key).apply()
            return
        }
        val cryptoKey = VaultCrypto.KEY
        val bytes = value.toByteArray(Charsets.UTF_8)
        // The bytes are encrypted before Base64 encoding, so only ciphertext reaches the
        // preferences.
        val encoded = Base64.encodeToString(VaultCrypto.encrypt(bytes), 2)
        prefs.edit().putString(key, encoded).apply()
    }

    // Writes to a temporary file first, then moves it over the cache file.
    fun writeCached(key: String, data: ByteArray) {
        // The temporary file sits beside the final one, named after it with .tmp added, so the
        // rename stays inside one directory.
        val file = File(target as File, cacheFile(key).name + ".tmp")
        val encrypted = VaultCrypto.encrypt(data)
        val stream = FileOutputStream(file)
        try {
            stream.write(encrypted)
        } catch (e: Throwable) {
            try {
                throw e
            } finally {
                stream.close()
            }
        }
        stream.close()
        // The file moves onto the cache name only after the whole write has finished and the
        // stream is closed.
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

    constructor(context: Context) {
        kind = 1
        // mkdirs makes sure the vault directory exists before cacheFile and writeCached build
        // paths inside it.
        val file = File(context.applicationContext.filesDir, "vault")
        file.mkdirs()
        target = file
    }

    constructor(threadFactory: ThreadFactory) {
        kind = 7
        val queue = SynchronousQueue<Runnable>()
        val unit = TimeUnit.SECONDS
        // No core threads and a SynchronousQueue: each task goes to an idle thread or starts a new
        // one, up to Int.MAX_VALUE threads, and a thread left idle for 60 seconds ends.
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 10
        // 0.01F is the spring's visibility threshold; get returns this one spec for every index.
        target = FloatSpringSpec(dampingRatio, stiffness, 0.01F)
    }
}
