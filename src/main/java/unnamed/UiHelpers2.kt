package unnamed

import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object UiHelpers2 {
    /**
     * The code a backend error body carries ({"ok":false,"error":"<code>"}); a body without one
     * gives "http_<status>".
     */
    @JvmStatic
    fun parseErrorCode(status: Int, body: String): String =
        runCatching { AppContainer.json.parseToJsonElement(body).jsonObject["error"]?.jsonPrimitive?.contentOrNull }.getOrNull()
            ?: "http_$status"
}
