/*
 * Maps one input value to one output, picked by a case number fixed at construction. The cases
 * cover null checks, kotlinx serializer lookups for a class, child objects and continuation tokens
 * from YouTube JSON responses, whitespace cleanup, history filtering and prefixed string keys for
 * rows. invoke only switches on caseId, so one instance serves one mapping and holds no other
 * state. Callers reach it through the ChannelCallback interface and must pass the type that the
 * chosen case casts to.
 */
package unnamed

import android.util.Log

import com.fenravel.tv.data.model.YoutubeChannel
import com.fenravel.tv.data.model.YoutubeChannelPlaylist
import com.fenravel.tv.data.model.YoutubeChannelShort
import com.fenravel.tv.data.model.YoutubeHistoryEntry
import com.fenravel.tv.data.model.YoutubePlaylist
import com.fenravel.tv.data.model.YoutubeSavedEntry
import com.fenravel.tv.data.model.YoutubeVideo

import com.fenravel.player.core.media.YoutubeQualitySelection
import com.fenravel.tv.data.model.YoutubeChannelTab
import java.util.regex.Pattern
import kotlin.reflect.KClass

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializerOrNull

/**
 * One mapping function per caseId. Each case casts value to the type it expects, so a wrong type
 * throws ClassCastException. The program creates the YouTube client's logger (11), the quality
 * panel's height filter (13), the library's resumable history (15, 16), the search's keys (20, 21,
 * 24) and a channel's short and tab keys (27, 28). 10 and 14 stay in src/pending (README says why).
 */
@OptIn(InternalSerializationApi::class)
class YoutubeFieldMapper(val caseId: Int) : ChannelCallback {

    /**
     * The client argument is accepted and dropped; only caseId is kept, so both constructors yield
     * the same kind of mapper.
     */
    constructor(api: YoutubeClient, caseId: Int) : this(caseId)

    override fun invoke(value: Any?): Any? {
        val caseId = this.caseId
        val unit = Unit
        // found starts as null and is what the lookup cases return when nothing matches, so a miss
        // gives null rather than throwing.
        var found: Any? = null
        when (caseId) {
            // Case 0 answers true only for null, and false for any other value.
            0 -> return value == null
            1 -> {
                // A registered serializer wins. For an interface type a PolymorphicSerializer is built
                // instead; otherwise the result is null.
                val type = value as KClass<Any>
                // serializerOrNull returns null instead of throwing when the class has no
                // serializer, which is what lets the interface fallback run.
                val serializer = type.serializerOrNull()
                if (serializer == null) {
                    if (type.java.isInterface) {
                        found = PolymorphicSerializer(type)
                    }
                } else {
                    found = serializer
                }
                return found
            }
            2 -> {
                val type = value as KClass<Any>
                var serializer: KSerializer<Any>? = type.serializerOrNull()
                if (serializer == null) {
                    serializer = if (type.java.isInterface) PolymorphicSerializer(type) else null
                }
                // This is the same lookup as case 1, but a found serializer is wrapped by nullable
                // so that it also handles null values; with no serializer and no interface type
                // the result is null.
                return if (serializer != null) serializer.nullable else found
            }
            3 -> {
                // The cast is kept only for its check: a non-String throws, and otherwise the
                // value is ignored and Unit is returned.
                value as String
                return unit
            }
            4 -> {
                val json = value as JsonObject
                // Cases 4 to 6 each return one named child object of the given response object
                // through YoutubeClient.getObject.
                return YoutubeClient.getObject("commentThreadRenderer", json)
            }
            5 -> {
                val json = value as JsonObject
                return YoutubeClient.getObject("commentEntityPayload", json)
            }
            6 -> {
                val json = value as JsonObject
                return YoutubeClient.getObject("commentRenderer", json)
            }
            7 -> {
                val json = value as JsonObject
                // The token is first read from
                // continuationItemRenderer.continuationEndpoint.continuationCommand.token. Only if
                // a step there is null or has no token does it try
                // continuationItemRenderer.button.buttonRenderer.command.continuationCommand.token.
                // If both paths fail, the result is null.
                val renderer = YoutubeClient.getObject("continuationItemRenderer", json)
                if (renderer != null) {
                    val endpoint = YoutubeClient.getObject("continuationEndpoint", renderer)
                    if (endpoint != null) {
                        val command = YoutubeClient.getObject("continuationCommand", endpoint)
                        if (command != null) {
                            val token = YoutubeClient.stringOf("token", command)
                            if (token != null) return token
                        }
                    }
                    val button = YoutubeClient.getObject("button", renderer)
                    if (button != null) {
                        val buttonRenderer = YoutubeClient.getObject("buttonRenderer", button)
                        if (buttonRenderer != null) {
                            val buttonCommand = YoutubeClient.getObject("command", buttonRenderer)
                            if (buttonCommand != null) {
                                val continuation = YoutubeClient.getObject("continuationCommand", buttonCommand)
                                if (continuation != null) {
                                    found = YoutubeClient.stringOf("token", continuation)
                                }
                            }
                        }
                    }
                }
                return found
            }
            8 -> {
                val json = value as JsonObject
                val data = YoutubeClient.getObject("nextContinuationData", json)
                // Reads nextContinuationData.continuation; the result is null when that child
                // object is absent.
                return if (data != null) YoutubeClient.stringOf("continuation", data) else found
            }
            9 -> {
                val element = value as JsonElement
                // The text field is read only when the element converts to an object; a missing
                // object or a missing field gives an empty string, never null.
                val json = YoutubeClient.asObject(element)
                if (json != null) found = YoutubeClient.stringOf("text", json)
                return if (found != null) found else ""
            }
            11 -> {
                val text = value as String
                // Logs the text at info level under the tag YoutubeMetadata and returns Unit.
                Log.i("YoutubeMetadata", text)
                return unit
            }
            12 -> {
                val text = value as String
                val trimmed = StringUtils.trim(text).toString()
                // After trimming, each run of whitespace becomes a single space, so "a \t\n b"
                // turns into "a b".
                val pattern = Pattern.compile("\\s+")
                return pattern.matcher(trimmed).replaceAll(" ")
            }
            13 -> return YoutubeQualitySelection.isPositiveHeight(value as Int)
            // These two case numbers are never mapped here; any call with them throws
            // IllegalArgumentException naming the case.
            10, 14 -> throw IllegalArgumentException("YoutubeFieldMapper case $caseId stays in src/pending")
            15 -> {
                val entry = value as YoutubeHistoryEntry
                // An entry counts as resumable only when it is not live and at least 5 seconds in.
                // It must also have no positive duration or be below 95 percent. For example, 120
                // of 600 seconds gives 0.2 and passes, 580 of 600 gives about 0.967 and fails, and
                // 10 seconds with duration 0 passes.
                return !entry.video.isLive &&
                        entry.positionSeconds >= 5 &&
                        (entry.durationSeconds <= 0 ||
                                entry.positionSeconds.toDouble() / entry.durationSeconds < 0.95)
            }
            16 -> {
                val entry = value as YoutubeHistoryEntry
                // Returns the entry's video with position, duration and watchedAt replaced by the
                // entry's own values, so a history row carries its own progress.
                return entry.video.copy(
                    positionSeconds = entry.positionSeconds,
                    durationSeconds = entry.durationSeconds,
                    watchedAt = entry.watchedAt,
                )
            }
            17, 18 -> {
                val list = value as List<*>
                // Only the first element decides the key; an empty list makes first() throw
                // NoSuchElementException.
                return (list.first() as YoutubeVideo).id
            }
            19 -> {
                val list = value as List<*>
                // The prefix keeps saved-row keys apart from bare video ids: a first entry whose
                // video id is abc gives saved-row:abc.
                return "saved-row:" + (list.first() as YoutubeSavedEntry).video.id
            }
            20 -> {
                // The two prefixes keep recent searches and autocomplete suggestions with the same
                // text apart: cat becomes recent-search:cat or autocomplete:cat.
                val text = value as String
                return "recent-search:$text"
            }
            21 -> {
                val text = value as String
                return "autocomplete:$text"
            }
            22, 23 -> {
                val list = value as List<*>
                return (list.first() as YoutubeVideo).id
            }
            24 -> {
                val channel = value as YoutubeChannel
                // A channel with id c9 gives the key channel-c9.
                return "channel-" + channel.id
            }
            25, 26 -> {
                val playlist = value as YoutubePlaylist
                return playlist.id
            }
            27 -> {
                val channelShort = value as YoutubeChannelShort
                return channelShort.id
            }
            28 -> {
                val request = value as YoutubeChannelTab
                return request.params
            }
            else -> {
                // Every case number not listed above, including negative numbers and 29 or more,
                // lands here and expects a YoutubeChannelPlaylist.
                val playlist = value as YoutubeChannelPlaylist
                return playlist.id
            }
        }
    }
}
