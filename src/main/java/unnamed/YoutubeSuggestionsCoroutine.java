/*
 * Runs one of three YouTube lookups as a coroutine body, chosen by kind: 0 fetches search
 * suggestions over HTTP, 1 loads a comments page for a continuation token, and 2 loads related
 * videos for a video id. create clones the lambda with the same query, client and kind for a new
 * completion, and invoke creates that clone and starts it with Unit. Kind 0 turns blank input,
 * network failures and parse failures into an empty list. Kinds 1 and 2 reject malformed input
 * with IllegalArgumentException before making any call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class YoutubeSuggestionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Selects the branch in create, invoke and invokeSuspend. Any value other than 0 or 1 takes
     * the related-videos branch.
     */
    public final int kind;

    public final YoutubeClient repository;

    public final String query;

    public YoutubeSuggestionsCoroutine(String query, YoutubeClient repository, Continuation c, int kind) {
        super(2, c);
        this.kind = kind;
        this.query = query;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        int kind = this.kind;
        YoutubeClient repository = this.repository;
        String query = this.query;
        // Each clone keeps the same kind, so a restarted coroutine repeats the same lookup.
        switch (kind) {
            case 0:
                return new YoutubeSuggestionsCoroutine(query, repository, completion, 0);
            case 1:
                return new YoutubeSuggestionsCoroutine(query, repository, completion, 1);
            default:
                return new YoutubeSuggestionsCoroutine(query, repository, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) completion;
        switch (kind) {
            case 0:
                return ((YoutubeSuggestionsCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 1:
                return ((YoutubeSuggestionsCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                return ((YoutubeSuggestionsCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        String query = this.query;
        YoutubeClient repository = this.repository;
        // Shared empty result that kind 0 returns for every soft failure.
        List list = CollectionsKt.emptyList();
        switch (kind) {
            case 0: {
                HttpUrl parsedUrl = repository.config;
                // Rethrows if the coroutine was resumed with a failure result, before any work is
                // done.
                ResultKt.throwOnFailure(obj);
                CharSequence trimmed = StringsKt.trim((CharSequence) query);
                // The query is trimmed, then capped at 100 characters. For example, "  lo-fi beats
                // " becomes "lo-fi beats". A query of only spaces becomes empty and returns at
                // once, without a request.
                String limitedQuery = StringsKt.take(trimmed.toString(), 100);
                if (StringsKt.isBlank(limitedQuery)) {
                    return list;
                }
                // Starts from the configured URL, so the scheme, port and any existing query
                // parameters are kept. Only the host (for non-loopback hosts) and the path are
                // replaced, and the four parameters are appended.
                HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();
                // Loopback hosts are left unchanged
                if (!CollectionUtils.areEqual(parsedUrl.host(), "127.0.0.1") && !CollectionUtils.areEqual(parsedUrl.host(), "localhost")) {
                    urlBuilder.host("suggestqueries-clients6.youtube.com");
                }
                String path = "/complete/search";
                urlBuilder.encodedPath(path);
                urlBuilder.addQueryParameter("client", "youtube");
                urlBuilder.addQueryParameter("ds", "yt");
                urlBuilder.addQueryParameter("q", limitedQuery);
                urlBuilder.addQueryParameter("oe", "utf-8");
                HttpUrl url = urlBuilder.build();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                requestBuilder.header("User-Agent", "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 Chrome/138 Mobile Safari/537.36");
                requestBuilder.get();
                Request httpRequest = requestBuilder.build();
                Response httpResponse;
                try {
                    OkHttpClient httpClientHolder = repository.client;
                    httpClientHolder.getClass();
                    // This is a blocking call on the current thread. Connection or timeout errors
                    // reach the catch below and give the empty list.
                    httpResponse = httpClientHolder.newCall(httpRequest).execute();
                } catch (Exception e) {
                    return list;
                }
                // Any failure while reading or closing the response yields the empty list
                try {
                    List result = list;
                    try {
                        // A non-2xx status or a missing body leaves result as the empty list.
                        if (httpResponse.isSuccessful()) {
                            ResponseBody mediaBase = httpResponse.body();
                            if (mediaBase != null) {
                                String text = mediaBase.string();
                                // The top-level value must be a JSON array, otherwise getJsonArray
                                // throws and the outer catch returns empty. Element 0 is ignored;
                                // only element 1 is read for suggestions.
                                List root = JsonElementKt.getJsonArray(repository.parser.parseToJsonElement(text));
                                if (root.size() > 1) {
                                    JsonArray suggestionArray = JsonElementKt.getJsonArray((JsonElement) root.get(1));
                                    ArrayList candidates = new ArrayList();
                                    Iterator it = ((List) suggestionArray).iterator();
                                    while (it.hasNext()) {
                                        JsonPrimitive primitive = null;
                                        JsonElement element = (JsonElement) it.next();
                                        // Entries may be arrays or bare values. For example, ["q",
                                        // ["cat", ["dog", 0], null, ""]] yields "cat" from the
                                        // primitive and "dog" from the first element of its array.
                                        // The JSON null is skipped, and "" is dropped as blank by
                                        // the second pass, giving [cat, dog]. An empty inner array
                                        // adds nothing. An inner array whose first element is not
                                        // a primitive makes getJsonPrimitive throw, which empties
                                        // the whole result.
                                        if (element instanceof JsonArray && !((Collection) element).isEmpty()) {
                                            primitive = JsonElementKt.getJsonPrimitive((JsonElement) ((JsonArray) element).get(0));
                                        } else if (element instanceof JsonPrimitive) {
                                            primitive = (JsonPrimitive) element;
                                        }
                                        String value = (primitive == null || (primitive instanceof JsonNull)) ? null : primitive.getContent();
                                        if (value != null) {
                                            candidates.add(value);
                                        }
                                    }
                                    ArrayList suggestions = new ArrayList();
                                    Iterator it2 = candidates.iterator();
                                    while (it2.hasNext()) {
                                        String candidate = (String) it2.next();
                                        if (!StringsKt.isBlank(candidate)) {
                                            suggestions.add(candidate);
                                        }
                                    }
                                    result = suggestions;
                                }
                            }
                        }
                    } catch (Throwable th) {
                        // Closes the response while keeping the original exception, then rethrows
                        // it to the outer catch.
                        CloseableKt.closeFinally(httpResponse, th);
                        throw th;
                    }
                    // If close throws an Exception, the outer catch returns the empty list even
                    // when a list was already parsed.
                    httpResponse.close();
                    return result;
                } catch (Exception e) {
                    return list;
                }
            }

            case 1: {
                ResultKt.throwOnFailure(obj);
                // The token must fully match the client's token pattern. The page request then
                // runs through pageCache.execute.
                if (YoutubeClient.Companion.getTokenPattern().matches(query)) {
                    return repository.pageCache.execute(new ActionDispatcher(query, repository, 13));
                }
                throw new IllegalArgumentException("Invalid YouTube comments continuation");
            }
            default: {
                ResultKt.throwOnFailure(obj);
                if (YoutubeClient.Companion.getVideoIdPattern().matches(query)) {
                    // Related videos go through cached, with a key built as "related:" plus the id
                    // plus a trailing colon.
                    return repository.cached("related:" + query + ":", 120000L, new InnertubeRequest(repository, null, query, 4));
                }
                throw new IllegalArgumentException("Invalid YouTube video id");
            }
        }
    }
}
