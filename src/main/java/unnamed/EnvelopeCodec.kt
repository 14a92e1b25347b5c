package unnamed

/**
 * The backend's encrypted envelope, as far as ApiClient drives it. No envelope cipher is built
 * here, so the client offers no key and the first handshake turns the envelope off, whatever the
 * backend answers (one without the envelope answers 404): requests then go plain.
 */
object EnvelopeCodec {
    @Volatile
    var enabled: Boolean = true
        private set

    // The key the backend answered the handshake with; null until a handshake has run.
    @Volatile
    var session: String? = null

    suspend fun ensureHandshake(handshake: suspend (String) -> String?) {
        if (session == null) rehandshake(handshake)
    }

    suspend fun rehandshake(handshake: suspend (String) -> String?) {
        try {
            session = handshake("")
        } finally {
            enabled = false
        }
    }

    fun isEnveloped(headers: Map<String, List<String>>): Boolean =
        headers.keys.any { it.equals("X-Fenravel-Envelope", ignoreCase = true) }

    fun decrypt(body: ByteArray, headers: Map<String, List<String>>): String =
        throw IllegalStateException("envelope_unsupported")
}
