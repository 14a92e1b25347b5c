// Live side of the backend stand-in, NOT the real media gateway: a channel plays as live HLS, a
// master playlist of its two variants (360p and 180p, each its own stream id) over sliding media
// playlists whose media sequence moves with the clock, and as the MPEG-TS stream that `ext=ts`
// asks for. The segments are 2 s MPEG-TS files (resources/media/live<height>_<n>.ts, made once
// with Debian's ffmpeg, 12 s a variant) played round and round, their clock moved on each round.
package com.fenravel.stubs.backend

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object LiveStreams {
    private const val SEGMENT_MS = 2000L
    private const val FILES = 6
    private const val WINDOW = 6
    private const val PACKET = 188
    private const val MASK33 = (1L shl 33) - 1
    private val HEIGHTS = listOf(360, 180)

    /** A channel's variants as the catalog lists them: ids channel * 10 + 1 and + 2. */
    fun variants(channel: Long) = JsonArray(HEIGHTS.mapIndexed { index, height ->
        buildJsonObject {
            put("id", channel * 10 + index + 1)
            put("height", height)
            put("width", height * 16 / 9)
            put("label", "${height}p")
            put("bandwidth", height * 1000)
        }
    })

    /** The height a stream id plays: a variant's own, the first variant's for the channel. */
    fun height(channel: Long, id: Long): Int = if (id == channel) HEIGHTS[0] else HEIGHTS[(id % 10 - 1).toInt()]

    /** The last segment already whole at this time. */
    fun latest(nowMs: Long = System.currentTimeMillis()): Long = nowMs / SEGMENT_MS - 1

    fun master(channel: Long): String = buildString {
        append("#EXTM3U\n")
        HEIGHTS.forEachIndexed { index, height ->
            append("#EXT-X-STREAM-INF:BANDWIDTH=${height * 1000},RESOLUTION=${height * 16 / 9}x$height\n")
            append("api.php?action=stream&t=live&id=${channel * 10 + index + 1}&ext=m3u8\n")
        }
    }

    /** The sliding window: the last WINDOW whole segments, the first one's number as media sequence. */
    fun media(id: Long): String = buildString {
        val last = latest()
        append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:${SEGMENT_MS / 1000}\n")
        append("#EXT-X-MEDIA-SEQUENCE:${last - WINDOW + 1}\n")
        for (sequence in last - WINDOW + 1..last) {
            append("#EXTINF:${SEGMENT_MS / 1000}.0,\napi.php?action=stream&t=live&id=$id&seg=$sequence\n")
        }
    }

    /** Segment `sequence` of a variant: file sequence mod FILES, its clock moved on by the rounds before. */
    fun segment(height: Int, sequence: Long): ByteArray {
        if (sequence < 0 || sequence > latest()) throw Refusal(404, "segment_not_found")
        val bytes = Streams::class.java.getResource("media/live${height}_${sequence % FILES}.ts")!!.readBytes()
        return shift(bytes, sequence / FILES * FILES * SEGMENT_MS * 90)
    }

    /** The MPEG-TS stream: from two segments behind the live edge on, each segment as it is made. */
    fun sendTs(exchange: HttpExchange, height: Int, failing: () -> Boolean) {
        exchange.responseHeaders.add("Content-Type", "video/mp2t")
        exchange.sendResponseHeaders(200, 0)
        var sequence = latest() - 1
        runCatching {
            exchange.responseBody.use { out ->
                while (!failing()) {
                    val wait = (sequence + 1) * SEGMENT_MS - System.currentTimeMillis()
                    if (wait > 0) Thread.sleep(wait)
                    out.write(segment(height, sequence++))
                    out.flush()
                }
            }
        }
    }

    /** Every PCR, PTS and DTS of the packets moved on by offset (90 kHz ticks), as the encoder's clock ran on. */
    fun shift(ts: ByteArray, offset: Long): ByteArray {
        val out = ts.copyOf()
        for (at in 0..out.size - PACKET step PACKET) {
            if (out[at] != 0x47.toByte()) continue
            val control = (u(out, at + 3) shr 4) and 3
            var payload = at + 4
            if (control and 2 != 0) {
                val length = u(out, at + 4)
                if (length > 0 && u(out, at + 5) and 0x10 != 0) {
                    val b = at + 6
                    val base = ((u(out, b).toLong() shl 25) or (u(out, b + 1).toLong() shl 17) or (u(out, b + 2).toLong() shl 9) or
                        (u(out, b + 3).toLong() shl 1) or (u(out, b + 4).toLong() shr 7)) + offset and MASK33
                    out[b] = (base shr 25).toByte()
                    out[b + 1] = (base shr 17).toByte()
                    out[b + 2] = (base shr 9).toByte()
                    out[b + 3] = (base shr 1).toByte()
                    out[b + 4] = ((base and 1 shl 7) or (u(out, b + 4) and 0x7f).toLong()).toByte()
                }
                payload = at + 5 + length
            }
            // A PES header starts the payload of a packet that opens a unit (00 00 01, stream id, …).
            val opens = u(out, at + 1) and 0x40 != 0
            if (opens && control and 1 != 0 && payload + 19 <= at + PACKET && u(out, payload) == 0 && u(out, payload + 1) == 0 && u(out, payload + 2) == 1) {
                val flags = u(out, payload + 7) shr 6
                if (flags and 2 != 0) moveTimestamp(out, payload + 9, offset)
                if (flags == 3) moveTimestamp(out, payload + 14, offset)
            }
        }
        return out
    }

    private fun moveTimestamp(out: ByteArray, at: Int, offset: Long) {
        val value = (((u(out, at).toLong() shr 1) and 7) shl 30 or (u(out, at + 1).toLong() shl 22) or ((u(out, at + 2).toLong() shr 1) shl 15) or
            (u(out, at + 3).toLong() shl 7) or (u(out, at + 4).toLong() shr 1)) + offset and MASK33
        out[at] = ((u(out, at) and 0xF1) or ((value shr 30 and 7).toInt() shl 1)).toByte()
        out[at + 1] = (value shr 22).toByte()
        out[at + 2] = ((value shr 15 and 0x7f).toInt() shl 1 or 1).toByte()
        out[at + 3] = (value shr 7).toByte()
        out[at + 4] = ((value and 0x7f).toInt() shl 1 or 1).toByte()
    }

    private fun u(bytes: ByteArray, at: Int) = bytes[at].toInt() and 0xff
}
