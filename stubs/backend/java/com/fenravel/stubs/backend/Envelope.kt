// The backend's encrypted envelope, as this stand-in offers it (not the real server's scheme): a
// client POSTs its EC P-256 public key (X.509, Base64) to envelope_handshake and gets the server's
// in return; both take SHA-256 of the ECDH secret as the AES-256 key of that session cookie. An
// answer to a request carrying X-Fenravel-Envelope: 1 is then the 12-byte GCM nonce followed by the
// sealed JSON, under the same header.
package com.fenravel.stubs.backend

import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.spec.ECGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** enabled: false when the setting fenravel.stub.envelope is "off"; the handshake is then unknown (404). */
class Envelope(val enabled: Boolean) {
    private val random = SecureRandom()
    // The envelope session of each session cookie.
    private val keys = HashMap<String, SecretKey>()

    fun handshake(sid: String, pub: String): Reply {
        if (!enabled) throw Refusal(404, "unknown_action")
        val theirs = runCatching {
            KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(pub)))
        }.getOrElse { throw Refusal(400, "invalid_pub") }
        val pair = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val agreement = KeyAgreement.getInstance("ECDH").apply {
            init(pair.private)
            doPhase(theirs, true)
        }
        keys[sid] = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret()), "AES")
        return Reply(200, buildJsonObject {
            put("ok", true)
            put("pub", Base64.getEncoder().encodeToString(pair.public.encoded))
        })
    }

    fun knows(sid: String?) = sid != null && sid in keys

    fun seal(sid: String, plain: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val nonce = ByteArray(12).also(random::nextBytes)
        cipher.init(Cipher.ENCRYPT_MODE, keys.getValue(sid), GCMParameterSpec(128, nonce))
        return nonce + cipher.doFinal(plain)
    }

    /** Operator side (stub only): forgets every envelope session, so clients are answered 428. */
    fun forget(): Int = keys.size.also { keys.clear() }

    /** Operator side (stub only): seals with a new key that no client has, so their answers fail to open. */
    fun rekey(): Int {
        keys.replaceAll { _, _ -> SecretKeySpec(ByteArray(32).also(random::nextBytes), "AES") }
        return keys.size
    }

    companion object {
        const val HEADER = "X-Fenravel-Envelope"
    }
}
