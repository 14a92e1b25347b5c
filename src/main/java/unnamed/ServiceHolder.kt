package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.fenravel.player.core.security.CookieStorage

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
}
