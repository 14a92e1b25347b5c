package unnamed

import android.util.Base64
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.spec.ECGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The backend's encrypted envelope, as ApiClient drives it. A handshake hands the backend the
 * public half of a new EC P-256 key pair (X.509, Base64) and takes its public key back; the
 * session key is SHA-256 of their ECDH secret, an AES-256 key. An enveloped answer is the 12-byte
 * GCM nonce followed by the sealed body. A backend that does not offer the envelope answers the
 * handshake with 404 (the handshake gives null), which turns the envelope off: requests then go
 * plain.
 */
object EnvelopeCodec {
    private const val HEADER = "X-Fenravel-Envelope"

    @Volatile
    var enabled: Boolean = true
        private set

    // The session's AES key; null until a handshake has run, and after a failed one.
    @Volatile
    var session: SecretKey? = null

    // The key the last handshake replaced: an answer sealed before the backend took the new one
    // still opens with it.
    @Volatile
    private var previous: SecretKey? = null

    // One handshake at a time, so concurrent requests do not replace each other's session.
    private val lock = Mutex()

    // A request that waited while another found the envelope off asks no more.
    suspend fun ensureHandshake(handshake: suspend (String) -> String?) = lock.withLock {
        if (session == null && enabled) handshakeLocked(handshake)
    }

    /** Renews the session, unless another request renewed it while this one waited for the lock. */
    suspend fun rehandshake(handshake: suspend (String) -> String?) {
        val seen = session
        lock.withLock {
            if (session === seen) handshakeLocked(handshake)
        }
    }

    private suspend fun handshakeLocked(handshake: suspend (String) -> String?) {
        val pair = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val pub = handshake(Base64.encodeToString(pair.public.encoded, Base64.NO_WRAP))
        if (pub == null) {
            session = null
            enabled = false
            return
        }
        val theirs = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(Base64.decode(pub, Base64.NO_WRAP)))
        val agreement = KeyAgreement.getInstance("ECDH")
        agreement.init(pair.private)
        agreement.doPhase(theirs, true)
        previous = session
        session = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret()), "AES")
    }

    fun isEnveloped(headers: Map<String, List<String>>): Boolean =
        headers.any { (name, values) -> name.equals(HEADER, ignoreCase = true) && "1" in values }

    /**
     * Opens an enveloped body with the session's key, or else the one it replaced; a body sealed
     * under any other key fails its tag.
     */
    fun decrypt(body: ByteArray, headers: Map<String, List<String>>): String {
        val key = session ?: throw IllegalStateException("envelope_no_session")
        return try {
            open(key, body)
        } catch (error: GeneralSecurityException) {
            open(previous ?: throw error, body)
        }
    }

    private fun open(key: SecretKey, body: ByteArray): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, body, 0, 12))
        return String(cipher.doFinal(body, 12, body.size - 12), Charsets.UTF_8)
    }
}
