// Stand-in for the backend's remote input (a phone typing into a TV field), NOT the real server:
// pairings that a signed-in TV makes (remote_input_create), polls and closes, each with its own
// state and a 3-minute expiry, and the phone's side: its page (/remote?t=TOKEN) and the address the
// page posts to (/_phone/send?pair=TOKEN&text=…).
package com.fenravel.stubs.backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put
import java.security.SecureRandom

/** base: the stand-in's own address, which the printed phone address starts with. */
class RemoteInput(private val base: String) {
    class Pairing(val id: String, val token: String, val owner: String, val label: String, val maxLength: Int, var value: String, val expiresAt: Long) {
        var revision = 0
        var connected = false
    }

    private val random = SecureRandom()
    private val pairings = LinkedHashMap<String, Pairing>()

    private fun now() = System.currentTimeMillis() / 1000L

    private fun token(): String = ByteArray(12).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    /** owner: the TV's session id; body: label, type, maxLength and the field's value. */
    fun create(owner: String, body: JsonObject): Reply {
        pairings.values.removeAll { now() >= it.expiresAt }
        val maxLength = (body["maxLength"] as? JsonPrimitive)?.intOrNull?.takeIf { it > 0 } ?: Int.MAX_VALUE
        val pairing = Pairing("p-" + token(), token(), owner, body.text("label"), maxLength, body.text("value").take(maxLength), now() + TTL_SECONDS)
        pairings[pairing.id] = pairing
        println("remote input \"${pairing.label}\": phone address $base/_phone/send?pair=${pairing.token}&text=")
        return Reply(200, buildJsonObject {
            put("ok", true)
            put("schema", 1)
            put("pairId", pairing.id)
            put("token", pairing.token)
            put("expiresAt", pairing.expiresAt)
            put("revision", pairing.revision)
        })
    }

    fun poll(owner: String, pairId: String): Reply {
        val pairing = owned(owner, pairId)
        return Reply(200, buildJsonObject {
            put("ok", true)
            put("schema", 1)
            put("pairId", pairing.id)
            put("value", pairing.value)
            put("revision", pairing.revision)
            put("connected", pairing.connected)
            put("expiresAt", pairing.expiresAt)
        })
    }

    fun close(owner: String, pairId: String): Reply {
        pairings.remove(owned(owner, pairId).id)
        return Reply(200, buildJsonObject { put("ok", true) })
    }

    /** The phone opened the pairing's page: the TV shows it as connected. */
    fun open(token: String): Pairing = byToken(token).also { it.connected = true }

    /** The phone sent the field's text: it replaces the value, up to the field's length, and the revision moves on. */
    fun send(token: String, text: String): Reply {
        val pairing = open(token)
        pairing.value = text.take(pairing.maxLength)
        pairing.revision++
        return Reply(200, buildJsonObject { put("ok", true); put("revision", pairing.revision) })
    }

    private fun owned(owner: String, pairId: String): Pairing {
        val pairing = pairings[pairId]?.takeIf { it.owner == owner } ?: throw Refusal(404, "pair_not_found")
        return live(pairing)
    }

    private fun byToken(token: String): Pairing =
        live(pairings.values.firstOrNull { it.token == token } ?: throw Refusal(404, "pair_not_found"))

    private fun live(pairing: Pairing): Pairing {
        if (now() < pairing.expiresAt) return pairing
        pairings.remove(pairing.id)
        throw Refusal(410, "pair_expired")
    }

    private fun JsonObject.text(key: String): String = (this[key] as? JsonPrimitive)?.contentOrNull ?: ""

    companion object {
        const val TTL_SECONDS = 180L
    }
}
