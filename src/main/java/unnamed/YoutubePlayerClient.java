/*
 * Requests YouTube player data over blocking HTTP calls on the shared client. fetchVisitorData
 * loads the home page with the first profile's user agent and extracts a visitor-data token from
 * the HTML using the listed patterns, tried in order. fetchPlayerResponse sends such a token in
 * the JSON body and again in a header, together with one client profile's identity fields and
 * headers, and returns the response parsed as a JsonObject. Both throw IllegalStateException on a
 * non-success status or a missing body. The bootstrap call also throws when no pattern yields a
 * token.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class YoutubePlayerClient {
    /**
     * Client profiles in a fixed order of four. Only the fourth has no SDK level (null), so its
     * requests omit androidSdkVersion.
     */
    public static final List clientConfigs;
    public static final MediaType jsonMediaType;
    /**
     * Tried in list order; the first pattern whose match yields group 1 decides the token.
     */
    public static final List visitorDataPatterns;
    /**
     * volatile makes a value written by one thread visible to others without locking.
     */
    public static volatile VisitorCache cachedSession;
    public static final Object lock;

    /**
     * Builds {context:{client:{...}}, videoId, contentCheckOk, racyCheckOk}, posts it to
     * youtubei/v1/player and returns the body parsed as a JsonObject. It blocks the calling thread
     * and throws IOException on transport failure.
     */
    public static final JsonObject fetchPlayerResponse(String videoId, String visitorData, ClientConfig clientConfig) throws IOException {
        JsonObjectBuilder clientBuilder = new JsonObjectBuilder();
        Map contextPairs = new LinkedHashMap();
        JsonObjectBuilder contextClientBuilder = new JsonObjectBuilder();
        contextClientBuilder.put("clientName", JsonElementKt.JsonPrimitive(clientConfig.clientName));
        String clientVersion = clientConfig.clientVersion;
        contextClientBuilder.put("clientVersion", JsonElementKt.JsonPrimitive(clientVersion));
        contextClientBuilder.put("osName", JsonElementKt.JsonPrimitive(clientConfig.osName));
        contextClientBuilder.put("osVersion", JsonElementKt.JsonPrimitive(clientConfig.osVersion));

        Integer androidSdkVersion = clientConfig.androidSdkVersion;
        // Only profiles with an SDK level send androidSdkVersion; the fourth profile passes null,
        // so the key is left out for it.
        if (androidSdkVersion != null) {
            contextClientBuilder.put("androidSdkVersion", JsonElementKt.JsonPrimitive(androidSdkVersion));
        }
        contextClientBuilder.put("deviceMake", JsonElementKt.JsonPrimitive(clientConfig.deviceMake));
        contextClientBuilder.put("deviceModel", JsonElementKt.JsonPrimitive(clientConfig.deviceModel));
        // Language and region are fixed to pt and BR, the same values as the bootstrap query in
        // fetchVisitorData.
        contextClientBuilder.put("hl", JsonElementKt.JsonPrimitive("pt"));
        contextClientBuilder.put("gl", JsonElementKt.JsonPrimitive("BR"));
        contextClientBuilder.put("visitorData", JsonElementKt.JsonPrimitive(visitorData));

        contextPairs.put("client", contextClientBuilder.build());
        clientBuilder.put("context", new JsonObject(contextPairs));

        clientBuilder.put("videoId", JsonElementKt.JsonPrimitive(videoId));
        // Both check flags are serialized as JSON true.
        JsonElementBuildersKt.put(clientBuilder, "contentCheckOk", Boolean.TRUE);
        JsonElementBuildersKt.put(clientBuilder, "racyCheckOk", Boolean.TRUE);
        JsonObject payload = clientBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        // The host is the setting fenravel.youtube.base (YoutubeClient.defaultConfig).
        requestBuilder.url(YoutubeClient.Companion.getDefaultConfig().resolve("youtubei/v1/player?prettyPrint=false"));
        requestBuilder.header("Content-Type", "application/json");
        requestBuilder.header("User-Agent", clientConfig.userAgent);
        requestBuilder.header("X-YouTube-Client-Name", clientConfig.clientId);
        // The header carries the same version string as the body's clientVersion.
        requestBuilder.header("X-YouTube-Client-Version", clientVersion);
        requestBuilder.header("X-Goog-Visitor-Id", visitorData);
        requestBuilder.method("POST", RequestBody.create(payload.toString(), jsonMediaType));
        Request request = requestBuilder.build();
        HttpClientHolder client = AppContainer.httpClient();
        // execute() is synchronous and runs before the try, so a transport failure throws with no
        // response to close.
        Response response = client.newCall(request).execute();

        JsonObject result;
        try {
            if (!response.isSuccessful()) {
                String message = "YouTube player HTTP " + response.code();
                throw new IllegalStateException(message.toString());
            }

            Json decoder = AppContainer.jsonDecoder;
            ResponseBody body = response.body();
            if (body == null) {
                throw new IllegalStateException("YouTube player returned an empty response");
            }

            // The whole body is read into memory; getJsonObject throws if the top-level value is
            // not a JSON object.
            result = JsonElementKt.getJsonObject(decoder.parseToJsonElement(body.string()));
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(response, e);
            }
        }

        response.close();
        return result;
    }

    /**
     * Returns the first visitor-data token found in the home page HTML. Throws IOException on
     * transport failure and IllegalStateException on a bad status, a missing body or no token.
     */
    public static String fetchVisitorData() throws IOException {
        // first() would throw on an empty list; this one always holds four profiles.
        String userAgent = ((ClientConfig) CollectionsKt.first(clientConfigs)).userAgent;
        Request.Builder requestBuilder = new Request.Builder();
        // Uses the same pt/BR language and region as the player request body.
        requestBuilder.url(YoutubeClient.Companion.getDefaultConfig().resolve("/?hl=pt&gl=BR"));
        requestBuilder.header("User-Agent", userAgent);
        requestBuilder.get();
        Request request = requestBuilder.build();
        HttpClientHolder client = AppContainer.httpClient();
        Response response = client.newCall(request).execute();

        String html;
        try {
            if (!response.isSuccessful()) {
                String message = "YouTube bootstrap HTTP " + response.code();
                throw new IllegalStateException(message.toString());
            }

            ResponseBody body = response.body();
            if (body == null) {
                throw new IllegalStateException("YouTube bootstrap returned an empty response");
            }

            html = body.string();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(response, e);
            }
        }

        response.close();

        // first capture group of the first pattern that matches the page
        Iterator iterator = visitorDataPatterns.iterator();
        String match;
        // Ends when a pattern yields a group or the patterns run out, which leaves match null. A
        // page holding only "visitorData":"abc" fails the first pattern and gives abc from the
        // second.
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }

            Regex visitorPattern = (Regex) iterator.next();
            MatchResult matchResult = visitorPattern.find(html, 0);
            // getOrNull returns null if group 1 is absent instead of throwing.
            match = matchResult != null ? (String) CollectionsKt.getOrNull(matchResult.getGroupValues(), 1) : null;
        } while (match == null);

        if (match != null) {
            return match;
        }
        throw new IllegalStateException("YouTube visitor data unavailable");
    }

    static {
        clientConfigs = CollectionsKt.listOf(new ClientConfig[]{new ClientConfig("ANDROID_VR", "28", "1.61.48", "Android", "12", 32, "Oculus", "Quest 3", "com.google.android.apps.youtube.vr.oculus/1.61.48 (Linux; U; Android 12; pt_BR; Quest 3; Build/SQ3A.220605.009.A1; Cronet/132.0.6808.3)"), new ClientConfig("ANDROID_VR", "28", "1.43.32", "Android", "12", 32, "Oculus", "Quest 3", "com.google.android.apps.youtube.vr.oculus/1.43.32 (Linux; U; Android 12; pt_BR; Quest 3; Build/SQ3A.220605.009.A1; Cronet/132.0.6808.3)"), new ClientConfig("ANDROID", "3", "20.10.38", "Android", "14", 34, "Samsung", "SM-S918B", "com.google.android.youtube/20.10.38 (Linux; U; Android 14; pt_BR; SM-S918B Build/UP1A.231005.007; Cronet/132.0.6808.3)"), new ClientConfig("IOS", "5", "20.10.4", "iOS", "18.3.1", (Integer) null, "Apple", "iPhone16,2", "com.google.ios.youtube/20.10.4 (iPhone16,2; U; CPU iOS 18_3_1 like Mac OS X; pt_BR)")});
        // The charset in this media type makes RequestBody.create encode the JSON text as UTF-8.
        jsonMediaType = MediaType.get("application/json; charset=utf-8");
        // Each pattern captures the non-quote characters inside the quoted value after its key;
        // the uppercase key is tried first.
        visitorDataPatterns = CollectionsKt.listOf(new Regex[]{new Regex("\"VISITOR_DATA\":\"([^\"]+)\""), new Regex("\"visitorData\":\"([^\"]+)\"")});
        lock = new Object();
    }
}
