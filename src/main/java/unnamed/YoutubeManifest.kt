/*
 * Turns a YouTube player response into a playable source. A refused response, or one without
 * streaming data, throws. A live response returns its HLS URL. Any other response gets a static
 * DASH manifest of the adaptive formats that carry a url, returned as a base64 data URI. Video is
 * capped at maxHeight, audio is narrowed to the requested, default or any track, and the kept
 * video heights become the quality list.
 */
package unnamed

import android.util.Base64
import com.fenravel.tv.data.model.YoutubePlaybackQuality
import com.fenravel.tv.data.model.YoutubePlaybackResponse
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/** What a player response plays (MediaSuspendTask 5 asks each client config in turn). */
object YoutubeManifest {
    /**
     * The playback of a player response: a refused or empty one throws, so the next client config
     * is asked. A live video plays its HLS manifest; any other the DASH manifest written here (a
     * data URI) of its video formats up to maxHeight and the audio of audioTrackId, else of the
     * default track.
     */
    @JvmStatic
    fun requestPlayback(videoId: String, player: JsonObject, nowSeconds: Long, audioTrackId: String?, maxHeight: Int?): YoutubePlaybackResponse {
        val status = player["playabilityStatus"]?.jsonObject
        val state = status?.get("status")?.jsonPrimitive?.contentOrNull
        // Any status other than OK throws with its reason, including a missing playabilityStatus,
        // where state is null and the message reads "YouTube playback null: ".
        if (state != "OK") {
            throw IllegalStateException("YouTube playback $state: " + status?.get("reason")?.jsonPrimitive?.contentOrNull.orEmpty())
        }
        val streaming = player["streamingData"]?.jsonObject ?: throw IllegalStateException("YouTube playback without streaming data")
        // expiresInSeconds is read as a string. A missing or non-numeric value gives 0, so
        // expiresAt equals nowSeconds; with now 1000 and "21540" it is 22540.
        val expiresAt = nowSeconds + (streaming["expiresInSeconds"]?.jsonPrimitive?.contentOrNull?.toLongOrNull() ?: 0L)
        val hls = streaming["hlsManifestUrl"]?.jsonPrimitive?.contentOrNull
        // An HLS URL wins over adaptive formats and marks the response live without reading them.
        if (hls != null) {
            return YoutubePlaybackResponse(videoId = videoId, manifestUrl = hls, manifestType = "hls", expiresAt = expiresAt, live = true)
        }
        // Formats without a url are dropped before any video or audio choice.
        val formats = streaming["adaptiveFormats"]?.jsonArray.orEmpty().map { it.jsonObject }
            .filter { it["url"]?.jsonPrimitive?.contentOrNull != null }
        // mime keeps the part before parameters, so "video/mp4; codecs=x" becomes "video/mp4". A
        // missing height counts as 0.
        fun mime(format: JsonObject) = format["mimeType"]?.jsonPrimitive?.contentOrNull.orEmpty().substringBefore(';').trim()
        fun height(format: JsonObject) = format["height"]?.jsonPrimitive?.intOrNull ?: 0
        fun track(format: JsonObject) = format["audioTrack"]?.jsonObject
        // With heights 1080, 720 and 360 and maxHeight 480, only 360 is kept. With maxHeight 240
        // nothing fits, so every format of the smallest height, 360, is kept.
        val video = formats.filter { mime(it).startsWith("video/") }
        // Above maxHeight only when nothing is at or below it: then the smallest.
        val allowed = video.filter { maxHeight == null || height(it) <= maxHeight }
            .ifEmpty { video.filter { height(it) == video.minOfOrNull(::height) } }
        val audio = formats.filter { mime(it).startsWith("audio/") }
        // Audio falls back in three steps: first the formats whose track id equals audioTrackId,
        // then those flagged audioIsDefault, then every audio format. A null audioTrackId skips
        // the first step.
        val chosenAudio = audio.filter { audioTrackId != null && track(it)?.get("id")?.jsonPrimitive?.contentOrNull == audioTrackId }
            .ifEmpty { audio.filter { track(it)?.get("audioIsDefault")?.jsonPrimitive?.booleanOrNull == true } }
            .ifEmpty { audio }
        // Throws only when both lists are empty, so a video-only or audio-only manifest is still
        // built.
        if (allowed.isEmpty() && chosenAudio.isEmpty()) throw IllegalStateException("YouTube playback without adaptive formats")
        // Duration comes from the first format carrying approxDurationMs, else from lengthSeconds
        // times 1000, else 0.
        val durationMs = formats.firstNotNullOfOrNull { it["approxDurationMs"]?.jsonPrimitive?.contentOrNull?.toLongOrNull() }
            ?: ((player["videoDetails"]?.jsonObject?.get("lengthSeconds")?.jsonPrimitive?.contentOrNull?.toLongOrNull() ?: 0L) * 1000L)
        val mpd = StringBuilder()
        // The duration is written in seconds as a Double; for example, 212345 ms becomes
        // PT212.345S.
        mpd.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" profiles=\"urn:mpeg:dash:profile:isoff-on-demand:2011\"")
            .append(" type=\"static\" minBufferTime=\"PT1.5S\" mediaPresentationDuration=\"PT").append(durationMs / 1000.0).append("S\"><Period>")
        // One adaptation set per container and kind, e.g. video/mp4 and audio/mp4.
        for ((type, group) in (allowed + chosenAudio).groupBy(::mime)) {
            // The language is the first track id in the group, cut at its first dot. A group
            // without track ids gets no lang attribute.
            val language = group.firstNotNullOfOrNull { track(it)?.get("id")?.jsonPrimitive?.contentOrNull }?.substringBefore('.')
            // Mime and language go into attribute values, so both are XML-escaped.
            mpd.append("<AdaptationSet mimeType=\"").append(MediaResourceUtil.escapeXml(type)).append("\"")
            if (language != null) mpd.append(" lang=\"").append(MediaResourceUtil.escapeXml(language)).append("\"")
            mpd.append(" subsegmentAlignment=\"true\">")
            group.forEach { MediaResourceUtil.appendRepresentationXml(mpd, it) }
            mpd.append("</AdaptationSet>")
        }
        mpd.append("</Period></MPD>")
        // toByteArray encodes UTF-8, matching the declared encoding, and NO_WRAP keeps the base64
        // free of line breaks.
        val manifest = "data:application/dash+xml;base64," + Base64.encodeToString(mpd.toString().toByteArray(), Base64.NO_WRAP)
        // Qualities list only the allowed video formats. A missing itag gives an empty id and a
        // missing height gives "0p".
        val qualities = allowed.map {
            YoutubePlaybackQuality(it["itag"]?.jsonPrimitive?.contentOrNull.orEmpty(), "${height(it)}p", height(it), it["width"]?.jsonPrimitive?.intOrNull ?: 0, type(it))
        }
        // The first progressive format with a url becomes the fallback; if there is none,
        // fallbackUrl is empty.
        val progressive = streaming["formats"]?.jsonArray?.firstNotNullOfOrNull { it.jsonObject["url"]?.jsonPrimitive?.contentOrNull }
        return YoutubePlaybackResponse(
            videoId = videoId, manifestUrl = manifest, manifestType = "dash", fallbackUrl = progressive.orEmpty(),
            expiresAt = expiresAt, qualities = qualities,
        )
    }

    /**
     * Keeps the subtype, so "video/webm; codecs=x" gives "webm". A mime without a slash is
     * returned whole.
     */
    private fun type(format: JsonObject) = format["mimeType"]?.jsonPrimitive?.contentOrNull.orEmpty().substringBefore(';').substringAfter('/')
}
