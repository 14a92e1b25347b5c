package unnamed;

import java.util.LinkedHashMap;

/**
 * Even kinds load through pageCache, with a request of the next odd kind as the loader. Odd kinds
 * build and send the request.
 */
public final class InnertubeRequest implements Callback0 {
    public final YoutubeClient client;
    public final String primaryId;
    public final String secondaryId;
    public final int kind;

    public InnertubeRequest(YoutubeClient youtubeClient, String str, String str2, int i) {
        this.kind = i;
        this.client = youtubeClient;
        this.primaryId = str;
        this.secondaryId = str2;
    }

    @Override // unnamed.Callback0
    public final Object invoke() {
        int i = this.kind;
        String str = this.secondaryId;
        String str2 = this.primaryId;
        YoutubeClient youtubeClient = this.client;
        // Kind 1 treats secondaryId as the continuation token. Kinds 3, 5 and 7 treat primaryId
        // that way, so the cached and the direct requests keep the same argument order.
        switch (i) {
            case 0:
                return (ChannelData) youtubeClient.pageCache.load(new InnertubeRequest(youtubeClient, str2, str, 1));
            case 1: {
                // A LinkedHashMap keeps context as the first key in the JSON body.
                LinkedHashMap map = new LinkedHashMap<>();
                map.put("context", YoutubeClient.buildClientContext());
                // A null or blank token means a first page, keyed by browseId instead.
                if (str != null && !StringChecks.isBlank(str)) {
                    RequestParams.put(str, map, "continuation");
                } else {
                    RequestParams.put(str2, map, "browseId");
                }
                return YoutubeClient.withDeviceChannel(youtubeClient, youtubeClient.parseChannel2(str2, YoutubeClient.fetchMetadata(youtubeClient, "browse", new kotlinx.serialization.json.JsonObject(map))));
            }
            case 2:
                return (SearchResult) youtubeClient.pageCache.load(new InnertubeRequest(youtubeClient, str2, str, 3));
            case 3: {
                LinkedHashMap map = new LinkedHashMap<>();
                map.put("context", YoutubeClient.buildClientContext());
                if (str2 != null && !StringChecks.isBlank(str2)) {
                    RequestParams.put(str2, map, "continuation");
                } else {
                    // The playlist browseId is secondaryId with "VL" prefixed, for example "VLabc"
                    // for "abc".
                    Object value = JsonElementFactory.create("VL".concat(str));
                    value.getClass();
                    map.put("browseId", value);
                }
                return YoutubeClient.withDeviceSearch(youtubeClient, youtubeClient.parseSearchResults(null, YoutubeClient.fetchMetadata(youtubeClient, "browse", new kotlinx.serialization.json.JsonObject(map))));
            }
            case 4:
                return (SearchResult) youtubeClient.pageCache.load(new InnertubeRequest(youtubeClient, str2, str, 5));
            case 5: {
                LinkedHashMap map = new LinkedHashMap<>();
                map.put("context", YoutubeClient.buildClientContext());
                if (str2 != null && !StringChecks.isBlank(str2)) {
                    RequestParams.put(str2, map, "continuation");
                } else {
                    RequestParams.put(str, map, "videoId");
                }
                return YoutubeClient.withDeviceSearch(youtubeClient, youtubeClient.parseSearchResults(str, YoutubeClient.fetchMetadata(youtubeClient, "next", new kotlinx.serialization.json.JsonObject(map))));
            }
            case 6:
                return (SearchResult) youtubeClient.pageCache.load(new InnertubeRequest(youtubeClient, str2, str, 7));
            // Handles kind 7 and any other value not matched above.
            default: {
                LinkedHashMap map = new LinkedHashMap<>();
                map.put("context", YoutubeClient.buildClientContext());
                if (str2 != null && !StringChecks.isBlank(str2)) {
                    RequestParams.put(str2, map, "continuation");
                } else {
                    RequestParams.put(str, map, "query");
                }
                // The continuation flag is true whenever primaryId is non-null, even if it is
                // blank.
                return YoutubeClient.withDeviceSearch(youtubeClient, youtubeClient.parseSearchResponse(YoutubeClient.fetchMetadata(youtubeClient, "search", new kotlinx.serialization.json.JsonObject(map)), str2 != null));
            }
        }
    }
}
