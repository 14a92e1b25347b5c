/*
 * Coroutine body for four YouTube lookups chosen by kind and sharing the query, lang and client
 * fields: 0 loads a channel, 1 downloads captions, 2 loads a playlist and any other value runs a
 * search. The channel, playlist and search lookups validate the query and accept lang only as null
 * or a "device:" cursor. They return the client's cached result for a key built from the lookup
 * type, the query and lang, computed by an InnertubeRequest. Caption loading builds a URL, fetches
 * it with OkHttp and parses the body as JSON or VTT. create copies the fields into a fresh
 * instance, which invoke then runs.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class YoutubeLookupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final String query;
    /**
     * In caption mode this is a translation language code; in the other modes it is a paging
     * cursor.
     */
    public final String lang;
    public final YoutubeClient repository;

    public YoutubeLookupCoroutine(String query, String lang, YoutubeClient repository, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.query = query;
        this.lang = lang;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each branch builds a copy with the same fields; any unknown kind becomes 3, which runs
        // the search branch just as before.
        switch (this.kind) {
            case 0:
                YoutubeClient repository = this.repository;
                return new YoutubeLookupCoroutine(this.query, this.lang, repository, continuation, 0);
            case 1:
                YoutubeClient repository2 = this.repository;
                return new YoutubeLookupCoroutine(this.query, this.lang, repository2, continuation, 1);
            case 2:
                YoutubeClient repository3 = this.repository;
                return new YoutubeLookupCoroutine(this.query, this.lang, repository3, continuation, 2);
            default:
                YoutubeClient repository4 = this.repository;
                return new YoutubeLookupCoroutine(this.query, this.lang, repository4, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) p0;
        Continuation continuation = (Continuation) p1;
        // All branches do the same thing: they create a fresh instance bound to the continuation
        // and run its body with Unit as the resume result.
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
        // The empty string serves both as the cache-key suffix for a null lang and as the trimmed
        // body when no non-whitespace character is found.
        String empty = "";
        CharSequence trimmedBody = empty;
        String query = this.query;
        String lang = this.lang;
        YoutubeClient repository = this.repository;
        String deviceCursor = null;
        Object loaded = null;
        switch (kind) {
            case 0:
                // A failure passed in as the resume result is rethrown before any work.
                ResultKt.throwOnFailure(result);
                String channelId = StringsKt.trim((CharSequence) query).toString();
                if (!StringsKt.isBlank(channelId)) {
                    // only cursors handed out by the device client can be continued here
                    if (lang == null || StringsKt.startsWith(lang, "device:", false)) {
                        if (lang != null) {
                            loaded = StringsKt.removePrefix(lang, (CharSequence) "device:");
                            deviceCursor = (String) loaded;
                        }
                        // The cache key keeps the full lang, prefix included, or nothing when lang
                        // is null: channel id UC1 with no cursor gives "channel:UC1:". Entries
                        // last 180000 ms.
                        return repository.cached("channel:" + channelId + ":" + (lang != null ? lang : empty), 180000L, new InnertubeRequest(repository, channelId, deviceCursor, 0));
                    }
                    throw new IllegalArgumentException("Cursor belongs to server fallback");
                }
                throw new IllegalArgumentException("Empty channel id");
            case 1:
                ResultKt.throwOnFailure(result);
                // A blank caption URL yields an empty list without any request.
                if (StringsKt.isBlank(query)) {
                    return CollectionsKt.emptyList();
                }
                String url = query;
                // A URL such as //host/path gets "https:" prepended; one already starting with
                // http is left alone.
                if (!StringsKt.startsWith(url, "http", false)) {
                    url = "https:" + url;
                }
                // Unless json3 or vtt is already requested, "&fmt=json3" is appended, so "...?v=x"
                // becomes "...?v=x&fmt=json3".
                if (!StringsKt.contains(url, "fmt=json3", false) && !StringsKt.contains(url, "fmt=vtt", false)) {
                    url = url + "&fmt=json3";
                }
                // A non-blank lang adds a tlang parameter unless the URL already has one.
                if (lang != null && !StringsKt.isBlank(lang) && !StringsKt.contains(url, "tlang=", false)) {
                    url = url + "&tlang=" + lang;
                }
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                requestBuilder.header("User-Agent", "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 Chrome/138 Mobile Safari/537.36");
                requestBuilder.get();
                Request request = requestBuilder.build();
                try {
                    OkHttpClient httpClientHolder = repository.client;
                    httpClientHolder.getClass();
                    // execute blocks the calling thread until the response arrives.
                    Response httpResponse = httpClientHolder.newCall(request).execute();
                    // A non-successful status or a missing body leaves the result as an empty
                    // list.
                    Object entries = CollectionsKt.emptyList();
                    try {
                        if (httpResponse.isSuccessful()) {
                            ResponseBody responseBody = httpResponse.body();
                            if (responseBody != null) {
                                String bodyText = responseBody.string();
                                // A URL that already asks for json3 is parsed as JSON directly;
                                // only other URLs have their content sniffed.
                                if (!StringsKt.contains(url, "fmt=json3", false)) {
                                    // the first non-blank character tells JSON apart from VTT
                                    int length = bodyText.length();
                                    for (int i = 0; i < length; i++) {
                                        if (!CharsKt.isWhitespace(bodyText.charAt(i))) {
                                            trimmedBody = bodyText.subSequence(i, bodyText.length());
                                            break;
                                        }
                                    }
                                    // trimmedBody starts empty, so an all-whitespace body goes to
                                    // the VTT parser. Each parser receives the untrimmed bodyText.
                                    if (!StringsKt.startsWith(trimmedBody.toString(), "{", false)) {
                                        entries = repository.parseVttCaptions(bodyText);
                                    } else {
                                        entries = repository.parseJsonCaptions(bodyText);
                                    }
                                } else {
                                    entries = repository.parseJsonCaptions(bodyText);
                                }
                            }
                        }
                    } catch (Throwable error) {
                        // Closes the response with the original error attached, then rethrows it;
                        // an Exception then reaches the outer catch and yields an empty list.
                        try {
                            throw error;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(httpResponse, error);
                            throw rethrown;
                        }
                    }
                    // On the normal path the response is closed after its body has been read.
                    httpResponse.close();
                    return entries;
                } catch (Exception ignored) {
                    return CollectionsKt.emptyList();
                }
            case 2:
                ResultKt.throwOnFailure(result);
                // Trims the query and drops a leading "VL", so "VLPL123" and "PL123" give the same
                // id and cache key.
                String playlistId = StringsKt.removePrefix(StringsKt.trim((CharSequence) query).toString(), (CharSequence) "VL");
                // An id that fails the client's playlist pattern is rejected before any cache
                // lookup.
                if (YoutubeClient.Companion.getPlaylistIdPattern().matches(playlistId)) {
                    if (lang == null || StringsKt.startsWith(lang, "device:", false)) {
                        if (lang != null) {
                            loaded = StringsKt.removePrefix(lang, (CharSequence) "device:");
                            deviceCursor = (String) loaded;
                        }
                        // Here the cursor comes before the id in the InnertubeRequest arguments,
                        // unlike the channel branch.
                        return repository.cached("playlist:" + playlistId + ":" + (lang != null ? lang : empty), 180000L, new InnertubeRequest(repository, deviceCursor, playlistId, 2));
                    }
                    throw new IllegalArgumentException("Cursor belongs to server fallback");
                }
                throw new IllegalArgumentException("Invalid YouTube playlist id");
            default:
                ResultKt.throwOnFailure(result);
                // The query is trimmed and cut to its first 120 characters, so two long queries
                // with the same prefix share one cache entry.
                String searchQuery = StringsKt.take(StringsKt.trim((CharSequence) query).toString(), 120);
                if (searchQuery.length() > 0) {
                    if (lang == null || StringsKt.startsWith(lang, "device:", false)) {
                        if (lang != null) {
                            loaded = StringsKt.removePrefix(lang, (CharSequence) "device:");
                            deviceCursor = (String) loaded;
                        }
                        // Search results are cached for 120000 ms, shorter than the 180000 ms used
                        // for channels and playlists.
                        return repository.cached("search:" + searchQuery + ":" + (lang != null ? lang : empty), 120000L, new InnertubeRequest(repository, deviceCursor, searchQuery, 6));
                    }
                    throw new IllegalArgumentException("Cursor belongs to server fallback");
                }
                throw new IllegalArgumentException("Empty YouTube query");
        }
    }
}
