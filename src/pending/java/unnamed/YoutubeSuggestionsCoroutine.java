package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.json.JsonNull;

/**
 * kind picks one of three jobs for query. 0 fetches search suggestions, 1 loads a comments
 * continuation, and 2 loads related videos for a video id.
 */
public final class YoutubeSuggestionsCoroutine extends SuspendLambda implements Function2 {

    public final int kind;

    public final YouTubeDeviceApi repository;

    public final String query;

    public YoutubeSuggestionsCoroutine(String query, YouTubeDeviceApi repository, Continuation c, int kind) {
        super(2, c);
        this.kind = kind;
        this.query = query;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope argument is ignored. Only kind, query and repository go into the copy, so the
        // copy runs the same branch.
        int kind = this.kind;
        YouTubeDeviceApi repository = this.repository;
        String query = this.query;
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
        YouTubeDeviceApi repository = this.repository;
        List list = EmptyList.INSTANCE;
        switch (kind) {
            case 0: {
                ParsedUrl parsedUrl = repository.config;
                UiHelpers.throwIfFailure(obj);
                // The query is trimmed and cut to 100 characters, so "  cats  " becomes "cats". If
                // it is blank after that, the empty list comes back and no request is made.
                CharSequence trimmed = StringUtils.trim(query);
                String limitedQuery = StringUtils.take(100, trimmed.toString());
                if (StringUtils.isBlank(limitedQuery)) {
                    return list;
                }
                ParsedUrlBuilder urlBuilder = parsedUrl.newBuilder();
                // Loopback hosts are left unchanged
                if (!CollectionUtils.areEqual(parsedUrl.host, "127.0.0.1") && !CollectionUtils.areEqual(parsedUrl.host, "localhost")) {
                    urlBuilder.host("suggestqueries-clients6.youtube.com");
                }
                String path = "/complete/search";
                if (!NumberParser.startsWith("/complete/search", "/", false)) {
                    ComposeAssert.throwIllegalArgument("unexpected encodedPath: ".concat(path));
                    return null;
                }
                urlBuilder.resolvePath(0, path.length(), "/complete/search");
                urlBuilder.addQueryParameter("client", "youtube");
                urlBuilder.addQueryParameter("ds", "yt");
                urlBuilder.addQueryParameter("q", limitedQuery);
                urlBuilder.addQueryParameter("oe", "utf-8");
                ParsedUrl url = urlBuilder.build();
                RequestBuilder requestBuilder = new RequestBuilder();
                requestBuilder.url = url;
                requestBuilder.header("User-Agent", "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 Chrome/138 Mobile Safari/537.36");
                requestBuilder.get();
                HttpRequest httpRequest = requestBuilder.build();
                HttpResponse httpResponse;
                // If the call fails to execute, the result is the empty list and nothing is
                // thrown.
                try {
                    HttpClientHolder httpClientHolder = repository.client;
                    httpClientHolder.getClass();
                    httpResponse = new HttpCall(httpClientHolder, httpRequest).execute();
                } catch (Exception e) {
                    return list;
                }
                // Any failure while reading or closing the response yields the empty list
                try {
                    List result = list;
                    try {
                        // A non-successful status, a missing body, or a root array with fewer than
                        // two elements leaves the result empty.
                        if (httpResponse.isSuccessful()) {
                            MediaBase mediaBase = httpResponse.body;
                            if (mediaBase != null) {
                                String text = mediaBase.readString();
                                List root = JsonNumberUtils.jsonArray(repository.parser.parseElement(text)).d;
                                // Suggestions are read from root[1]. For an array entry its first
                                // element is taken, and a primitive entry is taken as is. Example:
                                // ["cat",[["cats",0],"cat toys",null,[]]] gives ["cats","cat
                                // toys"].
                                if (root.size() > 1) {
                                    kotlinx.serialization.json.a suggestionArray = JsonNumberUtils.jsonArray((kotlinx.serialization.json.b) root.get(1));
                                    ArrayList candidates = new ArrayList();
                                    Iterator it = ((List) suggestionArray.d).iterator();
                                    while (it.hasNext()) {
                                        kotlinx.serialization.json.d primitive = null;
                                        kotlinx.serialization.json.b element = (kotlinx.serialization.json.b) it.next();
                                        if (element instanceof kotlinx.serialization.json.a && !((Collection) element).isEmpty()) {
                                            primitive = JsonNumberUtils.jsonPrimitive((kotlinx.serialization.json.b) ((kotlinx.serialization.json.a) element).d.get(0));
                                        } else if (element instanceof kotlinx.serialization.json.d) {
                                            primitive = (kotlinx.serialization.json.d) element;
                                        }
                                        // JSON nulls and empty array entries give no candidate.
                                        String value = (primitive == null || (primitive instanceof JsonNull)) ? null : primitive.a();
                                        if (value != null) {
                                            candidates.add(value);
                                        }
                                    }
                                    ArrayList suggestions = new ArrayList();
                                    Iterator it2 = candidates.iterator();
                                    while (it2.hasNext()) {
                                        String candidate = (String) it2.next();
                                        // Blank strings are dropped in a second pass.
                                        if (!StringUtils.isBlank(candidate)) {
                                            suggestions.add(candidate);
                                        }
                                    }
                                    result = suggestions;
                                }
                            }
                        }
                    } catch (Throwable th) {
                        // The response is closed with the failure attached and the failure is
                        // rethrown. The outer catch turns Exceptions into the empty list, but
                        // Errors still escape.
                        CloseableUtils.closeFinally(httpResponse, th);
                        throw th;
                    }
                    // The success path closes the response before returning. If close itself
                    // throws an Exception, the result is still the empty list.
                    httpResponse.close();
                    return result;
                } catch (Exception e) {
                    return list;
                }
            }

            case 1: {
                UiHelpers.throwIfFailure(obj);
                // The query must match tokenPattern. Otherwise requireFailed is called and nothing
                // is loaded.
                if (YouTubeDeviceApi.tokenPattern.matches(query)) {
                    return repository.pageCache.load(new TabSelectionAction(query, repository, 13));
                }
                ComposeAssert.requireFailed("Invalid YouTube comments continuation");
                return null;
            }
            default: {
                UiHelpers.throwIfFailure(obj);
                if (YouTubeDeviceApi.videoIdPattern.matches(query)) {
                    // The cache key is "related:" plus the id plus ":", so id abc gives
                    // "related:abc:". It is passed with 120000 ms, that is two minutes.
                    return YouTubeDeviceApi.cachedOrLoad(repository, "related:" + query + ":", 120000L, new InnertubeRequest(repository, null, query, 4));
                }
                ComposeAssert.requireFailed("Invalid YouTube video id");
                return null;
            }
        }
    }
}
