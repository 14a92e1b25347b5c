package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The browse request of a channel's tab, as MediaSuspendTask 4 caches it. Kind 0 loads through
 * the client's pageCache, with a request of kind 1 as the loader; kind 1 builds and sends it.
 */
class DeviceApiTask(
    private val api: YoutubeClient,
    private val channelId: String,
    private val cursor: String?,
    private val params: String,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        if (kind == 0) return api.pageCache.execute(DeviceApiTask(api, channelId, cursor, params, 1))
        val map = LinkedHashMap<String, JsonElement>()
        map["context"] = YoutubeClient.buildClientContext()
        // A continuation replaces the browse id and the tab's params.
        if (!cursor.isNullOrBlank()) {
            map["continuation"] = JsonPrimitive(cursor)
        } else {
            map["browseId"] = JsonPrimitive(channelId)
            map["params"] = JsonPrimitive(params)
        }
        return api.prefixChannelContinuation(api.parseChannelPage(channelId, api.postJson("browse", JsonObject(map))))
    }
}
