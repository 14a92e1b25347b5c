package unnamed;

/**
 * One suspend lambda for four lookups chosen by kind: 0 channel, 1 transcript fetch, 2 playlist,
 * any other search. The meaning of query and lang depends on kind.
 */
public final class YoutubeLookupCoroutine extends SuspendLambda implements Function2 {
    public final int kind;
    public final String query;
    public final String lang;
    public final YouTubeDeviceApi repository;

    public YoutubeLookupCoroutine(String query, String lang, YouTubeDeviceApi repository, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.query = query;
        this.lang = lang;
        this.repository = repository;
    }

    /**
     * Each call builds a fresh instance with the same kind and captured arguments; the passed
     * value is not used.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                YouTubeDeviceApi repository = this.repository;
                return new YoutubeLookupCoroutine(this.query, this.lang, repository, continuation, 0);
            case 1:
                YouTubeDeviceApi repository2 = this.repository;
                return new YoutubeLookupCoroutine(this.query, this.lang, repository2, continuation, 1);
            case 2:
                YouTubeDeviceApi repository3 = this.repository;
                return new YoutubeLookupCoroutine(this.query, this.lang, repository3, continuation, 2);
            default:
                YouTubeDeviceApi repository4 = this.repository;
                return new YoutubeLookupCoroutine(this.query, this.lang, repository4, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) p0;
        Continuation continuation = (Continuation) p1;
        switch (kind) {
            case 0:
                return ((YoutubeLookupCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 1:
                return ((YoutubeLookupCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 2:
                return ((YoutubeLookupCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                return ((YoutubeLookupCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        String empty = "";
        CharSequence trimmedBody = empty;
        String query = this.query;
        String lang = this.lang;
        YouTubeDeviceApi repository = this.repository;
        String deviceCursor = null;
        Object loaded = null;
        switch (kind) {
            case 0:
                // For kind 0, lang is a paging cursor and query is the channel id.
                UiHelpers.throwIfFailure(result);
                String channelId = StringUtils.trim(query).toString();
                if (!StringUtils.isBlank(channelId)) {
                    // only cursors handed out by the device client can be continued here
                    if (lang == null || NumberParser.startsWith(lang, "device:", false)) {
                        if (lang != null) {
                            loaded = StringUtils.removePrefix(lang, "device:");
                            deviceCursor = (String) loaded;
                        }
                        // The cache key includes the raw cursor, so each page is cached separately
                        // for 180000 ms (3 minutes), e.g. "channel:UC1:device:abc".
                        return YouTubeDeviceApi.cachedOrLoad(repository, "channel:" + channelId + ":" + (lang != null ? lang : empty), 180000L, new InnertubeRequest(repository, channelId, deviceCursor, 0));
                    }
                    ComposeAssert.warn("Cursor belongs to server fallback");
                } else {
                    ComposeAssert.warn("Empty channel id");
                }
                // loaded is still null here, so blank ids and server cursors yield null.
                return loaded;
            case 1:
                UiHelpers.throwIfFailure(result);
                // For kind 1, query is a caption URL and lang is an optional translation language.
                if (StringUtils.isBlank(query)) {
                    return EmptyList.INSTANCE;
                }
                String url = query;
                if (!NumberParser.startsWith(url, "http", false)) {
                    url = "https:" + url;
                }
                // With no format given, json3 is requested. "&" is appended, so the URL must
                // already carry a query string.
                if (!StringUtils.contains(url, "fmt=json3", false) && !StringUtils.contains(url, "fmt=vtt", false)) {
                    url = url + "&fmt=json3";
                }
                // A tlang already present in the URL takes precedence over lang.
                if (lang != null && !StringUtils.isBlank(lang) && !StringUtils.contains(url, "tlang=", false)) {
                    url = url + "&tlang=" + lang;
                }
                HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
                requestBuilder.url(url);
                requestBuilder.header("User-Agent", "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 Chrome/138 Mobile Safari/537.36");
                requestBuilder.validate();
                HttpRequest request = requestBuilder.build();
                try {
                    HttpClientHolder httpClientHolder = repository.client;
                    httpClientHolder.getClass();
                    HttpResponse httpResponse = new HttpCall(httpClientHolder, request).execute();
                    // Non-success responses and missing bodies leave the result as an empty list.
                    Object entries = EmptyList.INSTANCE;
                    try {
                        if (httpResponse.isSuccessful()) {
                            ResponseBody responseBody = httpResponse.body;
                            if (responseBody != null) {
                                String bodyText = responseBody.string();
                                // Only vtt requests reach this check; json3 requests are parsed as
                                // transcript events directly.
                                if (!StringUtils.contains(url, "fmt=json3", false)) {
                                    // the first non-blank character tells JSON apart from VTT
                                    int length = bodyText.length();
                                    for (int i = 0; i < length; i++) {
                                        if (!UiHelpers.isWhitespaceOrSpace(bodyText.charAt(i))) {
                                            trimmedBody = bodyText.subSequence(i, bodyText.length());
                                            break;
                                        }
                                    }
                                    if (!NumberParser.startsWith(trimmedBody.toString(), "{", false)) {
                                        entries = YouTubeDeviceApi.parseVtt(repository, bodyText);
                                    } else {
                                        entries = YouTubeDeviceApi.parseTranscriptEvents(repository, bodyText);
                                    }
                                } else {
                                    entries = YouTubeDeviceApi.parseTranscriptEvents(repository, bodyText);
                                }
                            }
                        }
                    } catch (Throwable error) {
                        // The response is closed with the error recorded as suppressed, and the
                        // error is then rethrown to the outer handler.
                        try {
                            throw error;
                        } catch (Throwable rethrown) {
                            ActiveCheck.closeSuppressed(httpResponse, error);
                            throw rethrown;
                        }
                    }
                    httpResponse.close();
                    return entries;
                } catch (Exception ignored) {
                    return EmptyList.INSTANCE;
                }
            case 2:
                UiHelpers.throwIfFailure(result);
                // A leading "VL" is stripped, so "VLPL12" and "PL12" validate and cache as the
                // same id.
                String playlistId = StringUtils.removePrefix(StringUtils.trim(query).toString(), "VL");
                if (YouTubeDeviceApi.playlistIdPattern.matches(playlistId)) {
                    if (lang == null || NumberParser.startsWith(lang, "device:", false)) {
                        if (lang != null) {
                            loaded = StringUtils.removePrefix(lang, "device:");
                            deviceCursor = (String) loaded;
                        }
                        // Playlist pages are cached for 180000 ms, keyed by id and cursor.
                        return YouTubeDeviceApi.cachedOrLoad(repository, "playlist:" + playlistId + ":" + (lang != null ? lang : empty), 180000L, new InnertubeRequest(repository, deviceCursor, playlistId, 2));
                    }
                    ComposeAssert.warn("Cursor belongs to server fallback");
                } else {
                    ComposeAssert.warn("Invalid YouTube playlist id");
                }
                return loaded;
            default:
                UiHelpers.throwIfFailure(result);
                // Trimmed queries are capped at 120 characters, so longer queries share a cache
                // entry with their first 120 characters.
                String searchQuery = StringUtils.take(120, StringUtils.trim(query).toString());
                if (searchQuery.length() > 0) {
                    if (lang == null || NumberParser.startsWith(lang, "device:", false)) {
                        if (lang != null) {
                            loaded = StringUtils.removePrefix(lang, "device:");
                            deviceCursor = (String) loaded;
                        }
                        // Search results use a shorter lifetime of 120000 ms (2 minutes).
                        return YouTubeDeviceApi.cachedOrLoad(repository, "search:" + searchQuery + ":" + (lang != null ? lang : empty), 120000L, new InnertubeRequest(repository, deviceCursor, searchQuery, 6));
                    }
                    ComposeAssert.warn("Cursor belongs to server fallback");
                } else {
                    ComposeAssert.warn("Empty YouTube query");
                }
                return loaded;
        }
    }
}
