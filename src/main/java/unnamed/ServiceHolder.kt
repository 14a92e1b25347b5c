package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.fenravel.player.core.security.CookieStorage
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.Arrays

/**
 * One class serves many unrelated roles, chosen by kind. Each method casts target to the type its
 * role stores, so a call made on the wrong kind throws ClassCastException.
 */
class ServiceHolder : CookieStorage {
    // Selects which role this instance plays and how [target] is interpreted.
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    /**
     * Values are stored as Base64 text (flag 2 is NO_WRAP) of encrypted UTF bytes. A missing key
     * returns null.
     */
    override fun getString(key: String): String? {
        val prefs = target as SharedPreferences
        val string = prefs.getString(key, null)
        if (string == null) {
            return null
        }
        try {
            val cryptoKey = VaultCrypto.KEY
            val encrypted = Base64.decode(string, 2)
            val plain = VaultCrypto.decrypt(encrypted)
            return String(plain, Charsets.UTF_8)
        } catch (e: Exception) {
            // A value that fails to decode or decrypt is deleted, so the next read returns null
            // without decrypting again.
            prefs.edit().remove(key).apply()
            return null
        }
    }

    // Cache file named after the first 40 hex characters of the key's SHA-256 digest.
    fun cacheFile(key: String): File {
        // SHA-256 yields 32 bytes, which become 64 hex characters. For example, any key maps to a
        // 40-character name plus ".bin", so names never depend on the key's own characters.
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
            // A Byte formatted with %02x always gives two lowercase digits, with negatives taken
            // modulo 256 (-1 gives "ff").
            builder.append(String.format("%02x", *Arrays.copyOf(arrayOf<Any?>(b), 1)))
        }
        builder.append("")
        val name = builder.toString().take(40)
        // Requires kind 1, whose target is the vault directory.
        return File(target as File, name + ".bin")
    }

    /**
     * Returns null when the file is absent or its last-modified time is more than maxAgeMillis
     * ago. For example, with maxAgeMillis 60000 a file written 90 s ago is treated as absent.
     */
    fun readCached(key: String, maxAgeMillis: Long): ByteArray? {
        val file = cacheFile(key)
        if (!file.exists() || System.currentTimeMillis() - file.lastModified() > maxAgeMillis) {
            return null
        }
        try {
            val cryptoKey = VaultCrypto.KEY
            return VaultCrypto.decrypt(file.readBytes())
        } catch (e: Exception) {
            // An unreadable or undecryptable file is deleted, so the next read returns null
            // without decrypting again.
            file.delete()
            return null
        }
    }

    override fun putString(key: String, value: String?) {
        val prefs = target as SharedPreferences
        // A null value removes the key, matching getString returning null for absent keys.
        if (value == null) {
            prefs.edit().remove(key).apply()
            return
        }
        val cryptoKey = VaultCrypto.KEY
        val bytes = value.toByteArray(Charsets.UTF_8)
        // NO_WRAP keeps the stored string on one line. apply() commits asynchronously.
        val encoded = Base64.encodeToString(VaultCrypto.encrypt(bytes), 2)
        prefs.edit().putString(key, encoded).apply()
    }

    // Writes to a temporary file first, then moves it over the cache file.
    fun writeCached(key: String, data: ByteArray) {
        // The temporary file sits in the same directory as the final name, so readers never see a
        // partly written cache file.
        val file = File(target as File, cacheFile(key).name + ".tmp")
        val encrypted = VaultCrypto.encrypt(data)
        val stream = FileOutputStream(file)
        try {
            stream.write(encrypted)
        } catch (e: Throwable) {
            try {
                // On a write failure the stream is closed, the exception propagates, and no rename
                // happens.
                throw e
            } finally {
                stream.close()
            }
        }
        stream.close()
        // The renamed file keeps the temporary file's modification time, which readCached uses as
        // the entry's age.
        file.renameTo(cacheFile(key))
    }

    override fun remove(key: String) {
        (target as SharedPreferences).edit().remove(key).apply()
    }

    /**
     * Mode 0 is MODE_PRIVATE. The application context avoids holding the caller's context.
     */
    constructor(context: Context, name: String) {
        kind = 2
        target = context.applicationContext.getSharedPreferences(name, 0)
    }

    constructor(context: Context) {
        kind = 1
        val file = File(context.applicationContext.filesDir, "vault")
        // mkdirs does nothing if the directory exists. It must run before cache files are created
        // inside it.
        file.mkdirs()
        target = file
    }
}
