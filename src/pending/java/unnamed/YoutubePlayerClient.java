package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.serialization.json.JsonObject;

/**
 * Sends player requests that identify as one of the configured clients, and fetches the visitor
 * data those requests carry.
 */
public final class YoutubePlayerClient {
    public static final List clientConfigs;
    public static final ParseResult jsonMediaType;
    public static final List visitorDataPatterns;
    public static volatile VisitorCache cachedSession;
    public static final Object lock;

    /**
     * Posts a player request for videoId and returns the parsed JSON object. A non-2xx status or a
     * missing body throws IllegalStateException. The response is closed on both the success and
     * the failure path.
     */
    public static final JsonObject fetchPlayerResponse(String videoId, String visitorData, ClientConfig clientConfig) throws IOException {
        JsonObjectBuilder clientBuilder = new JsonObjectBuilder(0);
        Map contextPairs = new LinkedHashMap();
        JsonObjectBuilder contextClientBuilder = new JsonObjectBuilder(0);
        contextClientBuilder.put("clientName", JsonNumberUtils.ofString(clientConfig.clientName));
        String clientVersion = clientConfig.clientVersion;
        contextClientBuilder.put("clientVersion", JsonNumberUtils.ofString(clientVersion));
        contextClientBuilder.put("osName", JsonNumberUtils.ofString(clientConfig.osName));
        contextClientBuilder.put("osVersion", JsonNumberUtils.ofString(clientConfig.osVersion));

        // Only the Android entries carry an SDK version. The iOS entry passes null, so the field
        // is left out.
        Integer androidSdkVersion = clientConfig.androidSdkVersion;
        if (androidSdkVersion != null) {
            contextClientBuilder.put("androidSdkVersion", JsonNumberUtils.ofNumber(androidSdkVersion.intValue()));
        }
        contextClientBuilder.put("deviceMake", JsonNumberUtils.ofString(clientConfig.deviceMake));
        contextClientBuilder.put("deviceModel", JsonNumberUtils.ofString(clientConfig.deviceModel));
        // Language and region are fixed to pt/BR. This matches the bootstrap page URL and the
        // pt_BR locale in every user agent.
        contextClientBuilder.put("hl", JsonNumberUtils.ofString("pt"));
        contextClientBuilder.put("gl", JsonNumberUtils.ofString("BR"));
        // The same visitor data goes in the body and in the X-Goog-Visitor-Id header.
        contextClientBuilder.put("visitorData", JsonNumberUtils.ofString(visitorData));

        contextPairs.put("client", contextClientBuilder.build());
        clientBuilder.put("context", new JsonObject(contextPairs));

        clientBuilder.put("videoId", JsonNumberUtils.ofString(videoId));
        ScopeProvider.putBoolean(clientBuilder, "contentCheckOk", Boolean.TRUE);
        ScopeProvider.putBoolean(clientBuilder, "racyCheckOk", Boolean.TRUE);
        JsonObject payload = clientBuilder.build();
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        requestBuilder.url("https://www.youtube.com/youtubei/v1/player?prettyPrint=false");
        requestBuilder.header("Content-Type", "application/json");
        requestBuilder.header("User-Agent", clientConfig.userAgent);
        requestBuilder.header("X-YouTube-Client-Name", clientConfig.clientId);
        // The header and the body read the same clientVersion variable, so they always agree.
        requestBuilder.header("X-YouTube-Client-Version", clientVersion);
        requestBuilder.header("X-Goog-Visitor-Id", visitorData);
        requestBuilder.method("POST", PlaylistShape.createBody(payload.toString(), jsonMediaType));
        HttpRequest request = requestBuilder.build();
        HttpClientHolder client = AppContainer.httpClient();
        HttpResponse response = new HttpCall(client, request).execute();

        JsonObject result;
        try {
            if (!response.isSuccessful()) {
                String message = "YouTube player HTTP " + response.code;
                throw new IllegalStateException(message.toString());
            }

            BootstrapDecoder decoder = AppContainer.jsonDecoder;
            MediaBase body = response.body;
            if (body == null) {
                throw new IllegalStateException("YouTube player returned an empty response");
            }

            result = JsonNumberUtils.asObject(decoder.parseToElement(body.readString()));
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                ActiveCheck.closeFinally(response, e);
            }
        }

        response.close();
        return result;
    }

    /**
     * Loads the home page with the first client's user agent and takes the visitor data out of the
     * HTML. It fails if the status is not 2xx, if the body is missing, or if no pattern matches.
     */
    public static String fetchVisitorData() throws IOException {
        String userAgent = ((ClientConfig) CollectionUtils2.first(clientConfigs)).userAgent;
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        requestBuilder.url("https://www.youtube.com/?hl=pt&gl=BR");
        requestBuilder.header("User-Agent", userAgent);
        requestBuilder.get();
        HttpRequest request = requestBuilder.build();
        HttpClientHolder client = AppContainer.httpClient();
        HttpResponse response = new HttpCall(client, request).execute();

        String html;
        try {
            if (!response.isSuccessful()) {
                String message = "YouTube bootstrap HTTP " + response.code;
                throw new IllegalStateException(message.toString());
            }

            MediaBase body = response.body;
            if (body == null) {
                throw new IllegalStateException("YouTube bootstrap returned an empty response");
            }

            html = body.readString();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                ActiveCheck.closeFinally(response, e);
            }
        }

        response.close();

        // first capture group of the first pattern that matches the page
        Iterator iterator = visitorDataPatterns.iterator();
        String match;
        // The loop ends with match still null only after every pattern has been tried without a
        // group 1 value.
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }

            SectionDefaults visitorPattern = (SectionDefaults) iterator.next();
            Matcher matcher = visitorPattern.pattern.matcher(html);
            MatchResult matchResult = CollectionUtils.findMatch(matcher, 0, html);
            match = matchResult != null ? (String) CollectionUtils2.getOrNull(1, matchResult.groupValues()) : null;
        } while (match == null);

        if (match != null) {
            return match;
        }
        ErrorUtils.fail("YouTube visitor data unavailable");
        return null;
    }

    static {
        // The first entry's user agent is also sent on the bootstrap page request, so reordering
        // this list changes that request too.
        clientConfigs = CollectionsKt.listOf(new ClientConfig[]{new ClientConfig("ANDROID_VR", "28", "1.61.48", "Android", "12", 32, "Oculus", "Quest 3", "com.google.android.apps.youtube.vr.oculus/1.61.48 (Linux; U; Android 12; pt_BR; Quest 3; Build/SQ3A.220605.009.A1; Cronet/132.0.6808.3)"), new ClientConfig("ANDROID_VR", "28", "1.43.32", "Android", "12", 32, "Oculus", "Quest 3", "com.google.android.apps.youtube.vr.oculus/1.43.32 (Linux; U; Android 12; pt_BR; Quest 3; Build/SQ3A.220605.009.A1; Cronet/132.0.6808.3)"), new ClientConfig("ANDROID", "3", "20.10.38", "Android", "14", 34, "Samsung", "SM-S918B", "com.google.android.youtube/20.10.38 (Linux; U; Android 14; pt_BR; SM-S918B Build/UP1A.231005.007; Cronet/132.0.6808.3)"), new ClientConfig("IOS", "5", "20.10.4", "iOS", "18.3.1", (Integer) null, "Apple", "iPhone16,2", "com.google.ios.youtube/20.10.4 (iPhone16,2; U; CPU iOS 18_3_1 like Mac OS X; pt_BR)")});
        Pattern pattern = ParseResult.typeSubtypePattern;
        jsonMediaType = ActiveCheck.parseMediaType("application/json; charset=utf-8");
        // Group 1 of each pattern captures the non-empty text between the quotes that follow the
        // key.
        visitorDataPatterns = CollectionsKt.listOf(new SectionDefaults[]{new SectionDefaults("\"VISITOR_DATA\":\"([^\"]+)\""), new SectionDefaults("\"visitorData\":\"([^\"]+)\"")});
        lock = new Object();
    }
}
