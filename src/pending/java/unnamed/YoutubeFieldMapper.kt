/*
 * Turns one input value into one result, picked by a fixed case number. The results are a check, a
 * serializer, a JSON child object or continuation token, cleaned text, a quality selection, a
 * copied video or a row key. invoke casts value to the type its case expects, so a wrong type
 * throws ClassCastException, and the side-effect cases return Unit. The instance keeps only
 * caseId, so one instance serves one mapping through the ChannelCallback interface.
 */
package unnamed

import android.util.Log

import com.fenravel.player.core.media.YoutubeQualitySelection
import com.fenravel.tv.data.model.YoutubeChannel
import com.fenravel.tv.data.model.YoutubeChannelPlaylist
import com.fenravel.tv.data.model.YoutubeChannelShort
import com.fenravel.tv.data.model.YoutubeHistoryEntry
import com.fenravel.tv.data.model.YoutubePlaylist
import com.fenravel.tv.data.model.YoutubeSavedEntry
import com.fenravel.tv.data.model.YoutubeVideo

import java.util.regex.Pattern

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializersKt
import kotlinx.serialization.builtins.BuiltinSerializersKt

class YoutubeFieldMapper(val caseId: Int) : ChannelCallback {

    /**
     * api is dropped; only caseId is kept.
     */
    constructor(api: YouTubeDeviceApi, caseId: Int) : this(caseId)

    override fun invoke(value: Any?): Any? {
        val caseId = this.caseId
        val unit = UnitValue.INSTANCE
        // found stays null unless a lookup succeeds, so a miss returns null.
        var found: Any? = null
        when (caseId) {
            // True only for null.
            0 -> return value == null
            1 -> {
                val type = value as ClassRef
                // A serializer found for the class is used. Otherwise an interface type gets a
                // ClassSerializer, and any other class yields null.
                val serializer = SerializersKt.b(type)
                if (serializer == null) {
                    if (CollectionUtils.javaClassOf(type).isInterface) {
                        found = ClassSerializer(type)
                    }
                } else {
                    found = serializer
                }
                return found
            }
            2 -> {
                val type = value as ClassRef
                var serializer: KSerializer<*>? = SerializersKt.b(type)
                if (serializer == null) {
                    serializer = if (CollectionUtils.javaClassOf(type).isInterface) ClassSerializer(type) else null
                }
                // Uses the same lookup as case 1, then passes a found serializer through
                // BuiltinSerializersKt.c; with nothing found it returns null.
                return if (serializer != null) BuiltinSerializersKt.c(serializer) else found
            }
            3 -> {
                // Only the String cast matters here; a non-String throws, and otherwise the value
                // is unused.
                value as String
                return unit
            }
            4 -> {
                val json = value as kotlinx.serialization.json.c
                return YouTubeDeviceApi.childObject("commentThreadRenderer", json)
            }
            5 -> {
                val json = value as kotlinx.serialization.json.c
                return YouTubeDeviceApi.childObject("commentEntityPayload", json)
            }
            6 -> {
                val json = value as kotlinx.serialization.json.c
                return YouTubeDeviceApi.childObject("commentRenderer", json)
            }
            7 -> {
                val json = value as kotlinx.serialization.json.c
                // The token comes from
                // continuationItemRenderer.continuationEndpoint.continuationCommand.token when
                // every step there exists. Otherwise the button path,
                // button.buttonRenderer.command.continuationCommand.token, is tried. Null results
                // if both fail.
                val renderer = YouTubeDeviceApi.childObject("continuationItemRenderer", json)
                if (renderer != null) {
                    val endpoint = YouTubeDeviceApi.childObject("continuationEndpoint", renderer)
                    if (endpoint != null) {
                        val command = YouTubeDeviceApi.childObject("continuationCommand", endpoint)
                        if (command != null) {
                            val token = YouTubeDeviceApi.stringField("token", command)
                            if (token != null) return token
                        }
                    }
                    val button = YouTubeDeviceApi.childObject("button", renderer)
                    if (button != null) {
                        val buttonRenderer = YouTubeDeviceApi.childObject("buttonRenderer", button)
                        if (buttonRenderer != null) {
                            val buttonCommand = YouTubeDeviceApi.childObject("command", buttonRenderer)
                            if (buttonCommand != null) {
                                val continuation = YouTubeDeviceApi.childObject("continuationCommand", buttonCommand)
                                if (continuation != null) {
                                    found = YouTubeDeviceApi.stringField("token", continuation)
                                }
                            }
                        }
                    }
                }
                return found
            }
            8 -> {
                val json = value as kotlinx.serialization.json.c
                val data = YouTubeDeviceApi.childObject("nextContinuationData", json)
                // The result is null when nextContinuationData is absent.
                return if (data != null) YouTubeDeviceApi.stringField("continuation", data) else found
            }
            9 -> {
                val element = value as kotlinx.serialization.json.b
                val json = YouTubeDeviceApi.asObject(element)
                // An element that is not an object, or has no text field, yields an empty string
                // rather than null.
                if (json != null) found = YouTubeDeviceApi.stringField("text", json)
                return if (found != null) found else ""
            }
            10 -> {
                val video = value as DeviceVideo
                // A video qualifies only when its title is not blank and it has at least one
                // stream.
                return !StringUtils.isBlank(video.title) && !video.streams.isEmpty()
            }
            11 -> {
                val text = value as String
                // Logged at info level under the tag YoutubeMetadata.
                Log.i("YoutubeMetadata", text)
                return unit
            }
            12 -> {
                val text = value as String
                val trimmed = StringUtils.trim(text).toString()
                // Each whitespace run in the trimmed text becomes one space, so "Live \t\n now"
                // gives "Live now".
                val pattern = Pattern.compile("\\s+")
                return pattern.matcher(trimmed).replaceAll(" ")
            }
            // The nullable cast lets a null value through to fromValue; a value that is not an Int
            // throws.
            13 -> return YoutubeQualitySelection.fromValue(value as Int?)
            14 -> {
                val video = value as YoutubeVideo
                return HomeSectionBuilder.INSTANCE.keyFor(video.id)
            }
            15 -> {
                val entry = value as YoutubeHistoryEntry
                // Resumable means not live and at least 5 seconds watched. The position must also
                // be under 95 percent of a positive duration, though any position passes when the
                // duration is 0 or less. For example, 300 of 1000 seconds passes at 0.3, 960 of
                // 1000 fails at 0.96, and 4 seconds fails whatever the duration.
                return !entry.video.isLive &&
                        entry.positionSeconds >= 5 &&
                        (entry.durationSeconds <= 0 ||
                                entry.positionSeconds.toDouble() / entry.durationSeconds < 0.95)
            }
            16 -> {
                val entry = value as YoutubeHistoryEntry
                // The copy takes position, duration and watchedAt from the history entry and
                // leaves the other video fields as they are.
                return entry.video.copy(
                    positionSeconds = entry.positionSeconds,
                    durationSeconds = entry.durationSeconds,
                    watchedAt = entry.watchedAt,
                )
            }
            17, 18 -> {
                val list = value as List<*>
                // Only the first element of the list is used for the key.
                return (ListUtils.first(list) as YoutubeVideo).id
            }
            19 -> {
                val list = value as List<*>
                // A first saved entry for video x1 gives saved-row:x1.
                return NodeChannel.concat("saved-row:", (ListUtils.first(list) as YoutubeSavedEntry).video.id)
            }
            20 -> {
                // The prefixes recent-search: and autocomplete: keep the two kinds of key apart
                // for the same text.
                val text = value as String
                return "recent-search:$text"
            }
            21 -> {
                val text = value as String
                return "autocomplete:$text"
            }
            22, 23 -> {
                val list = value as List<*>
                return (ListUtils.first(list) as YoutubeVideo).id
            }
            24 -> {
                val channel = value as YoutubeChannel
                // A channel with id c9 gives channel-c9.
                return NodeChannel.concat("channel-", channel.id)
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
                val request = value as ChannelRequest
                return request.id
            }
            else -> {
                // Any other case number, including negative numbers, expects a
                // YoutubeChannelPlaylist.
                val playlist = value as YoutubeChannelPlaylist
                return playlist.id
            }
        }
    }
}
