/*
 * Turns a backend error body into its error code and draws a live channel's name with its current
 * and next programme. parseErrorCode falls back to "http_<status>" when the body is not JSON, is
 * not an object, or has no error value or a JSON null one; for example, status 502 with an HTML
 * body gives "http_502".
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenravel.tv.data.model.MediaItem
import com.fenravel.tv.data.model.Programme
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

    /**
     * The TV ao Vivo strip: the chosen channel and what it shows now and next, from its guide.
     */
    @JvmStatic
    @Composable
    fun LiveEpgStrip(channel: MediaItem?, now: Programme?, next: Programme?) {
        // A null channel draws nothing, even when now or next is set.
        if (channel == null) return
        Column(Modifier.padding(start = 24.dp, top = 12.dp)) {
            // Color(ULong) takes Compose's packed colour value, so the stored colour is passed as
            // its raw bits.
            Text(channel.displayTitle, color = Color(PlaylistBackgroundColor.primaryTextColor.toULong()), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            if (now != null) {
                Text("Agora: " + now.title, color = Color(PlaylistBackgroundColor.primaryTextColor.toULong()), fontSize = 14.sp)
            }
            // Each guide line shows only when its programme is known, with next in the secondary
            // colour.
            if (next != null) {
                Text("A seguir: " + next.title, color = Color(PlaylistBackgroundColor.secondaryTextColor.toULong()), fontSize = 14.sp)
            }
        }
    }
}
