package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Kind 0 passes a kind-1 fetcher for the same video to the client's page cache. Kind 1 does the
 * network work. Argument order in the two constructors selects the kind.
 */
public final class CommentsFetcher implements BackAction {
    public final YouTubeDeviceApi client;
    public final CoroutineScope context;
    public final String videoId;
    public final int kind;

    public CommentsFetcher(CoroutineScope coroutineScope, YouTubeDeviceApi youTubeDeviceApi, String str) {
        this.kind = 1;
        this.context = coroutineScope;
        this.client = youTubeDeviceApi;
        this.videoId = str;
    }

    public CommentsFetcher(YouTubeDeviceApi youTubeDeviceApi, CoroutineScope coroutineScope, String str) {
        this.kind = 0;
        this.client = youTubeDeviceApi;
        this.context = coroutineScope;
        this.videoId = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (DeviceVideo) this.client.pageCache.get(new CommentsFetcher(this.context, this.client, this.videoId));
            default: {
                String str = this.videoId;
                YouTubeDeviceApi youTubeDeviceApi = this.client;
                int index = 0;
                // One request body, with both check flags set to true, is sent to the next and
                // player endpoints.
                JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder(0);
                jsonObjectBuilder.put("context", YouTubeDeviceApi.buildClientContext());
                jsonObjectBuilder.put("videoId", JsonNumberUtils.primitiveOf(str));
                Boolean bool = Boolean.TRUE;
                ScopeProvider.put(jsonObjectBuilder, "contentCheckOk", bool);
                ScopeProvider.put(jsonObjectBuilder, "racyCheckOk", bool);
                kotlinx.serialization.json.JsonObject request = jsonObjectBuilder.build();
                Object nextResult;
                // If the next call fails, its response counts as missing and the player path takes
                // over.
                try {
                    nextResult = YouTubeDeviceApi.fetchMetadata(youTubeDeviceApi, "next", request);
                } catch (Throwable th) {
                    nextResult = new FailureResult(th);
                }
                kotlinx.serialization.json.JsonObject nextResponse = (kotlinx.serialization.json.JsonObject) (nextResult instanceof FailureResult ? null : nextResult);
                DeviceVideo deviceVideo;
                // Details parsed from next alone are preferred. Otherwise player is fetched, and
                // next is parsed again on top of the player result. The player call is not caught,
                // so its failure propagates.
                resolved: {
                    if (nextResponse != null) {
                        Object parsed;
                        try {
                            parsed = youTubeDeviceApi.parseVideoDetails(nextResponse, str, null);
                        } catch (Throwable th) {
                            parsed = new FailureResult(th);
                        }
                        deviceVideo = (DeviceVideo) (parsed instanceof FailureResult ? null : parsed);
                        if (deviceVideo != null) {
                            break resolved;
                        }
                    }
                    DeviceVideo playerVideo = youTubeDeviceApi.parseVideoDetails(YouTubeDeviceApi.fetchMetadata(youTubeDeviceApi, "player", request), str, null);
                    if (nextResponse != null) {
                        Object parsed;
                        try {
                            parsed = youTubeDeviceApi.parseVideoDetails(nextResponse, str, playerVideo);
                        } catch (Throwable th) {
                            parsed = new FailureResult(th);
                        }
                        deviceVideo = (DeviceVideo) (parsed instanceof FailureResult ? null : parsed);
                        // If the merged parse also fails, the player details are used alone.
                        if (deviceVideo == null) {
                            deviceVideo = playerVideo;
                        }
                    } else {
                        deviceVideo = playerVideo;
                    }
                }
                // Comments are searched for only when parsing found none and a next response
                // exists.
                if (deviceVideo.comments.isEmpty() && nextResponse != null) {
                    kotlinx.serialization.json.JsonArray array = YouTubeDeviceApi.getArray("engagementPanels", nextResponse);
                    String continuation;
                    found: {
                        if (array != null) {
                            ArrayList arrayList = new ArrayList<>();
                            for (kotlinx.serialization.json.JsonElement element : array) {
                                kotlinx.serialization.json.JsonObject object = YouTubeDeviceApi.asObject(element);
                                if (object != null) {
                                    arrayList.add(object);
                                }
                            }
                            int size = arrayList.size();
                            // index walks the object panels once. Running past the end leaves
                            // panel null, and the search ends without a continuation.
                            panels: while (true) {
                                Object panel;
                                if (index < size) {
                                    panel = arrayList.get(index);
                                    index++;
                                    kotlinx.serialization.json.JsonObject renderer = YouTubeDeviceApi.getObject("engagementPanelSectionListRenderer", (kotlinx.serialization.json.JsonObject) panel);
                                    String identifier;
                                    // a panel counts when its identifier mentions comments or it holds the comment item section
                                    if (renderer == null || (identifier = YouTubeDeviceApi.stringOf("panelIdentifier", renderer)) == null || !StringUtils.contains(identifier, "comment", true)) {
                                        if (renderer == null) {
                                            continue;
                                        }
                                        SequenceIterator sections = DelayHelper.sequenceIterator((Function2) YouTubeDeviceApi.lazySequence(renderer).block);
                                        do {
                                            if (!sections.hasNext()) {
                                                continue panels;
                                            }
                                        } while (!CollectionUtils.areEqual(YouTubeDeviceApi.stringOf("sectionIdentifier", (kotlinx.serialization.json.JsonObject) sections.next()), "comment-item-section"));
                                    }
                                } else {
                                    panel = null;
                                }
                                kotlinx.serialization.json.JsonObject commentsPanel = (kotlinx.serialization.json.JsonObject) panel;
                                if (commentsPanel != null) {
                                    kotlinx.serialization.json.JsonObject panelRenderer = YouTubeDeviceApi.getObject("engagementPanelSectionListRenderer", commentsPanel);
                                    if (panelRenderer != null) {
                                        kotlinx.serialization.json.JsonObject header = YouTubeDeviceApi.getObject("header", panelRenderer);
                                        kotlinx.serialization.json.JsonObject titleHeader;
                                        kotlinx.serialization.json.JsonObject menu;
                                        kotlinx.serialization.json.JsonObject sortMenu;
                                        kotlinx.serialization.json.JsonArray subMenuItems;
                                        // The first sort-menu entry is tried first for a
                                        // continuation. After that, each item section of the
                                        // content list is tried in order.
                                        if (header != null
                                                && (titleHeader = YouTubeDeviceApi.getObject("engagementPanelTitleHeaderRenderer", header)) != null
                                                && (menu = YouTubeDeviceApi.getObject("menu", titleHeader)) != null
                                                && (sortMenu = YouTubeDeviceApi.getObject("sortFilterSubMenuRenderer", menu)) != null) {
                                            subMenuItems = YouTubeDeviceApi.getArray("subMenuItems", sortMenu);
                                        } else {
                                            subMenuItems = null;
                                        }
                                        if (subMenuItems != null) {
                                            kotlinx.serialization.json.JsonElement firstItem = (kotlinx.serialization.json.JsonElement) CollectionUtils2.firstOrNull(subMenuItems);
                                            if (firstItem != null) {
                                                kotlinx.serialization.json.JsonObject firstObject = YouTubeDeviceApi.asObject(firstItem);
                                                if (firstObject != null) {
                                                    continuation = YouTubeDeviceApi.extractContinuation(firstObject);
                                                    if (continuation != null) {
                                                        break found;
                                                    }
                                                }
                                            }
                                        }
                                        kotlinx.serialization.json.JsonObject content = YouTubeDeviceApi.getObject("content", panelRenderer);
                                        if (content != null) {
                                            kotlinx.serialization.json.JsonObject sectionList = YouTubeDeviceApi.getObject("sectionListRenderer", content);
                                            if (sectionList != null) {
                                                SequenceIterator items = DelayHelper.sequenceIterator((Function2) YouTubeDeviceApi.lazySequence(sectionList).block);
                                                do {
                                                    if (!items.hasNext()) {
                                                        // Only the first matching panel is searched. If none
                                                        // of its sections gives a continuation, later panels
                                                        // are not examined.
                                                        break panels;
                                                    }
                                                    kotlinx.serialization.json.JsonObject itemSection = YouTubeDeviceApi.getObject("itemSectionRenderer", (kotlinx.serialization.json.JsonObject) items.next());
                                                    if (itemSection != null) {
                                                        continuation = YouTubeDeviceApi.extractContinuation(itemSection);
                                                    } else {
                                                        continuation = null;
                                                    }
                                                } while (continuation == null);
                                                break found;
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                        }
                        // Reached whenever the matching panel, its renderer or its content list is
                        // missing, or no continuation was found in it.
                        continuation = null;
                    }
                    EmptyList emptyList = EmptyList.INSTANCE;
                    List list;
                    if (continuation != null) {
                        Object fetched;
                        try {
                            // The continuation request carries only the client context and the
                            // token, not the video id.
                            Map map = new LinkedHashMap<>();
                            map.put("context", YouTubeDeviceApi.buildClientContext());
                            map.put("continuation", JsonNumberUtils.primitiveOf(continuation));
                            fetched = youTubeDeviceApi.parseComments(YouTubeDeviceApi.fetchMetadata(youTubeDeviceApi, "next", new kotlinx.serialization.json.JsonObject(map)), true);
                        } catch (Throwable th) {
                            fetched = new FailureResult(th);
                        }
                        // A failed comment fetch gives an empty list, which leaves the video
                        // unchanged.
                        list = (List) (fetched instanceof FailureResult ? emptyList : fetched);
                    } else {
                        list = null;
                    }
                    if (list == null) {
                        list = emptyList;
                    }
                    if (!list.isEmpty()) {
                        // The video is copied with the fetched comments only when at least one
                        // came back.
                        deviceVideo = DeviceVideo.copy(deviceVideo, null, null, null, null, false, null, null, list, null, null, 0.0f, 253951);
                    }
                }
                // The player endpoint is queried again here, even if it was already used above. A
                // failure sets the description to an empty string instead of propagating.
                if (StringUtils.isBlank(deviceVideo.description)) {
                    Object description;
                    try {
                        description = YouTubeDeviceApi.extractDescription(str, YouTubeDeviceApi.fetchMetadata(youTubeDeviceApi, "player", request));
                    } catch (Throwable th) {
                        description = new FailureResult(th);
                    }
                    deviceVideo = DeviceVideo.copy(deviceVideo, null, null, null, null, false, (String) (description instanceof FailureResult ? "" : description), null, null, null, null, 0.0f, 260095);
                }
                return deviceVideo;
            }
        }
    }
}
