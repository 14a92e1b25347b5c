/*
 * Sends browse, next and search requests for a YoutubeClient as zero-argument functions selected
 * by kind. Even kinds (0, 2, 4, 6) only run the next odd kind through client.pageCache.execute
 * with the same two ids. Odd kinds build a JSON body holding a "context" entry plus either a
 * continuation token or a starting id, post it with postJson, parse the reply and pass the result
 * through a continuation prefixer. Kind 1 fetches a channel page, kind 3 a browse feed, kind 5 the
 * "next" endpoint for a video, and the default branch the "search" endpoint.
 */
package unnamed;

import com.fenravel.tv.data.model.YoutubeChannelResponse;
import com.fenravel.tv.data.model.YoutubePageResponse;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonElementKt;

public final class InnertubeRequest implements Function0 {
    public final YoutubeClient client;
    /**
     * The browse id in kind 1; the continuation token in kinds 3, 5 and the default branch.
     */
    public final String primaryId;
    /**
     * The continuation token in kind 1; otherwise the id appended after "VL" (kind 3), the video
     * id (kind 5) or the search query (default branch).
     */
    public final String secondaryId;
    /**
     * Even values wrap the next odd value; 7 and any value outside 0 to 6 take the search branch.
     */
    public final int kind;

    public InnertubeRequest(YoutubeClient youtubeClient, String str, String str2, int i) {
        this.kind = i;
        this.client = youtubeClient;
        this.primaryId = str;
        this.secondaryId = str2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        String str = this.secondaryId;
        String str2 = this.primaryId;
        YoutubeClient youtubeClient = this.client;
        switch (i) {
            case 0:
                return (YoutubeChannelResponse) youtubeClient.pageCache.execute(new InnertubeRequest(youtubeClient, str2, str, 1));
            case 1: {
                // LinkedHashMap keeps insertion order, so "context" comes before the continuation
                // or id key in the posted body.
                LinkedHashMap map = new LinkedHashMap<>();
                map.put("context", YoutubeClient.Companion.buildClientContext());
                // A null or blank token means start from the first page, so blank strings are
                // treated as absent.
                if (str != null && !StringsKt.isBlank(str)) {
                    map.put("continuation", JsonElementKt.JsonPrimitive(str));
                } else {
                    map.put("browseId", JsonElementKt.JsonPrimitive(str2));
                }
                return youtubeClient.prefixChannelContinuation(youtubeClient.parseChannelPage(str2, youtubeClient.postJson("browse", new kotlinx.serialization.json.JsonObject(map))));
            }
            case 2:
                return (YoutubePageResponse) youtubeClient.pageCache.execute(new InnertubeRequest(youtubeClient, str2, str, 3));
            case 3: {
                LinkedHashMap map = new LinkedHashMap<>();
                map.put("context", YoutubeClient.Companion.buildClientContext());
                // When there is no token, secondaryId must be non-null, because
                // String.concat(null) throws NullPointerException.
                if (str2 != null && !StringsKt.isBlank(str2)) {
                    map.put("continuation", JsonElementKt.JsonPrimitive(str2));
                } else {
                    Object value = JsonElementKt.JsonPrimitive("VL".concat(str));
                    value.getClass();
                    map.put("browseId", value);
                }
                return youtubeClient.prefixFeedContinuation(youtubeClient.parseSearchResults(null, youtubeClient.postJson("browse", new kotlinx.serialization.json.JsonObject(map))));
            }
            case 4:
                return (YoutubePageResponse) youtubeClient.pageCache.execute(new InnertubeRequest(youtubeClient, str2, str, 5));
            case 5: {
                LinkedHashMap map = new LinkedHashMap<>();
                map.put("context", YoutubeClient.Companion.buildClientContext());
                if (str2 != null && !StringsKt.isBlank(str2)) {
                    map.put("continuation", JsonElementKt.JsonPrimitive(str2));
                } else {
                    map.put("videoId", JsonElementKt.JsonPrimitive(str));
                }
                // The video id is also passed to parseSearchResults, whereas the browse feed in
                // kind 3 passes null there.
                return youtubeClient.prefixFeedContinuation(youtubeClient.parseSearchResults(str, youtubeClient.postJson("next", new kotlinx.serialization.json.JsonObject(map))));
            }
            case 6:
                return (YoutubePageResponse) youtubeClient.pageCache.execute(new InnertubeRequest(youtubeClient, str2, str, 7));
            default: {
                LinkedHashMap map = new LinkedHashMap<>();
                map.put("context", YoutubeClient.Companion.buildClientContext());
                if (str2 != null && !StringsKt.isBlank(str2)) {
                    map.put("continuation", JsonElementKt.JsonPrimitive(str2));
                } else {
                    map.put("query", JsonElementKt.JsonPrimitive(str));
                }
                return youtubeClient.prefixFeedContinuation(youtubeClient.parseSearchResponse(youtubeClient.postJson("search", new kotlinx.serialization.json.JsonObject(map)), str2 != null));
            }
        }
    }
}
