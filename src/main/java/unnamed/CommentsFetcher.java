/*
 * Loads one video's details by video id from a JSON web client and fills in comments and a
 * description when the first parse lacks them. A kind-0 instance only runs a kind-1 instance
 * through the client's page cache. The kind-1 instance builds one request body and posts it to
 * "next", parsing the reply and falling back to "player" when that parse yields nothing. It then
 * looks for a comments continuation in the "next" reply's engagement panels and, if the
 * description is blank, posts to "player" once more. Most network and parse failures are caught as
 * Result failures and turned into null, an empty list or an empty string, so a partial video is
 * still returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Iterator;
import java.util.Map;

import com.fenravel.tv.data.model.YoutubeVideo;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonElementKt;

public final class CommentsFetcher implements Function0 {
    public final YoutubeClient client;
    /**
     * Only passed on to the kind-1 instance; invoke never launches work in it.
     */
    public final CoroutineScope context;
    public final String videoId;
    /**
     * Set by constructor argument order: 0 when the client comes first and 1 when the scope comes
     * first; invoke dispatches on it.
     */
    public final int kind;

    public CommentsFetcher(CoroutineScope coroutineScope, YoutubeClient youTubeDeviceApi, String str) {
        this.kind = 1;
        this.context = coroutineScope;
        this.client = youTubeDeviceApi;
        this.videoId = str;
    }

    public CommentsFetcher(YoutubeClient youTubeDeviceApi, CoroutineScope coroutineScope, String str) {
        this.kind = 0;
        this.client = youTubeDeviceApi;
        this.context = coroutineScope;
        this.videoId = str;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 runs the fetch itself.
        switch (this.kind) {
            case 0:
                // The wrapped fetcher carries the same video id and client as kind 1, so
                // pageCache.execute decides whether the fetch runs; its result is cast to
                // YoutubeVideo.
                return (YoutubeVideo) this.client.pageCache.execute(new CommentsFetcher(this.context, this.client, this.videoId));
            default: {
                String str = this.videoId;
                YoutubeClient youTubeDeviceApi = this.client;
                // index walks the filtered panels and keeps its place across each continue of the
                // panels loop.
                int index = 0;
                // One request body serves every "next" and "player" call below: the client
                // context, the video id, and both contentCheckOk and racyCheckOk set to true.
                Map jsonObjectBuilder = new LinkedHashMap<>();
                jsonObjectBuilder.put("context", YoutubeClient.Companion.buildClientContext());
                jsonObjectBuilder.put("videoId", JsonElementKt.JsonPrimitive(str));
                Boolean bool = Boolean.TRUE;
                jsonObjectBuilder.put("contentCheckOk", JsonElementKt.JsonPrimitive(bool));
                jsonObjectBuilder.put("racyCheckOk", JsonElementKt.JsonPrimitive(bool));
                kotlinx.serialization.json.JsonObject request = new kotlinx.serialization.json.JsonObject(jsonObjectBuilder);
                Object nextResult;
                // A failed "next" call becomes a Result failure and then null, so the "player"
                // fallback below still runs.
                try {
                    nextResult = youTubeDeviceApi.postJson("next", request);
                } catch (Throwable th) {
                    nextResult = ResultKt.createFailure(th);
                }
                kotlinx.serialization.json.JsonObject nextResponse = (kotlinx.serialization.json.JsonObject) (nextResult instanceof Result.Failure ? null : nextResult);
                YoutubeVideo deviceVideo;
                resolved: {
                    if (nextResponse != null) {
                        Object parsed;
                        try {
                            // First attempt with no player data; a throw or a null result leads to
                            // the fallback.
                            parsed = youTubeDeviceApi.parseVideoDetails(nextResponse, str, null);
                        } catch (Throwable th) {
                            parsed = ResultKt.createFailure(th);
                        }
                        deviceVideo = (YoutubeVideo) (parsed instanceof Result.Failure ? null : parsed);
                        if (deviceVideo != null) {
                            // A usable video from the first parse skips the player request
                            // entirely.
                            break resolved;
                        }
                    }
                    // This "player" call and its parse sit outside any try, so an exception here
                    // leaves invoke and reaches the caller.
                    YoutubeVideo playerVideo = youTubeDeviceApi.parseVideoDetails(youTubeDeviceApi.postJson("player", request), str, null);
                    if (nextResponse != null) {
                        Object parsed;
                        try {
                            // A second parse of the "next" reply merges in the player result; if
                            // that fails again, the player video alone is used.
                            parsed = youTubeDeviceApi.parseVideoDetails(nextResponse, str, playerVideo);
                        } catch (Throwable th) {
                            parsed = ResultKt.createFailure(th);
                        }
                        deviceVideo = (YoutubeVideo) (parsed instanceof Result.Failure ? null : parsed);
                        if (deviceVideo == null) {
                            deviceVideo = playerVideo;
                        }
                    } else {
                        deviceVideo = playerVideo;
                    }
                }
                // Comments are fetched separately only when the parse gave none and a "next" reply
                // exists to search.
                if (deviceVideo.getComments().isEmpty() && nextResponse != null) {
                    kotlinx.serialization.json.JsonArray array = YoutubeClient.Companion.getArray("engagementPanels", nextResponse);
                    String continuation;
                    found: {
                        if (array != null) {
                            // Panel entries that are not JSON objects are dropped before scanning.
                            ArrayList arrayList = new ArrayList<>();
                            for (kotlinx.serialization.json.JsonElement element : array) {
                                kotlinx.serialization.json.JsonObject object = YoutubeClient.Companion.asObject(element);
                                if (object != null) {
                                    arrayList.add(object);
                                }
                            }
                            int size = arrayList.size();
                            // Scans panels in order and stops at the first one that qualifies;
                            // panels without an engagementPanelSectionListRenderer are skipped.
                            // Only that first qualifying panel is searched for a continuation, so
                            // a later comments panel is never tried even when the first yields
                            // none.
                            panels: while (true) {
                                Object panel;
                                if (index < size) {
                                    panel = arrayList.get(index);
                                    index++;
                                    // For example, a panel whose panelIdentifier is "My-Comments"
                                    // matches through the case-insensitive "comment" test without
                                    // its sections being looked at.
                                    kotlinx.serialization.json.JsonObject renderer = YoutubeClient.Companion.getObject("engagementPanelSectionListRenderer", (kotlinx.serialization.json.JsonObject) panel);
                                    String identifier;
                                    // a panel counts when its identifier mentions comments or it holds the comment item section
                                    if (renderer == null || (identifier = YoutubeClient.Companion.stringOf("panelIdentifier", renderer)) == null || !StringsKt.contains(identifier, "comment", true)) {
                                        if (renderer == null) {
                                            continue;
                                        }
                                        // Without a matching identifier, the panel still qualifies
                                        // if any object under the renderer has sectionIdentifier
                                        // "comment-item-section"; once those objects run out, the
                                        // scan moves to the next panel.
                                        Iterator sections = YoutubeClient.Companion.extractJsonObjects(renderer).iterator();
                                        do {
                                            if (!sections.hasNext()) {
                                                continue panels;
                                            }
                                        } while (!Intrinsics.areEqual(YoutubeClient.Companion.stringOf("sectionIdentifier", (kotlinx.serialization.json.JsonObject) sections.next()), "comment-item-section"));
                                    }
                                } else {
                                    panel = null;
                                }
                                kotlinx.serialization.json.JsonObject commentsPanel = (kotlinx.serialization.json.JsonObject) panel;
                                if (commentsPanel != null) {
                                    // The renderer is looked up again from the chosen panel
                                    // because the scan's local does not outlive the loop.
                                    kotlinx.serialization.json.JsonObject panelRenderer = YoutubeClient.Companion.getObject("engagementPanelSectionListRenderer", commentsPanel);
                                    if (panelRenderer != null) {
                                        kotlinx.serialization.json.JsonObject header = YoutubeClient.Companion.getObject("header", panelRenderer);
                                        kotlinx.serialization.json.JsonObject titleHeader;
                                        kotlinx.serialization.json.JsonObject menu;
                                        kotlinx.serialization.json.JsonObject sortMenu;
                                        kotlinx.serialization.json.JsonArray subMenuItems;
                                        // The sort menu is tried first; each step of header, title
                                        // header, menu and sort submenu must be present, or this
                                        // route is dropped.
                                        if (header != null
                                                && (titleHeader = YoutubeClient.Companion.getObject("engagementPanelTitleHeaderRenderer", header)) != null
                                                && (menu = YoutubeClient.Companion.getObject("menu", titleHeader)) != null
                                                && (sortMenu = YoutubeClient.Companion.getObject("sortFilterSubMenuRenderer", menu)) != null) {
                                            subMenuItems = YoutubeClient.Companion.getArray("subMenuItems", sortMenu);
                                        } else {
                                            subMenuItems = null;
                                        }
                                        if (subMenuItems != null) {
                                            // Only the first sort option is read, and its
                                            // continuation is used whenever extractContinuation
                                            // finds one.
                                            kotlinx.serialization.json.JsonElement firstItem = (kotlinx.serialization.json.JsonElement) CollectionsKt.firstOrNull(subMenuItems);
                                            if (firstItem != null) {
                                                kotlinx.serialization.json.JsonObject firstObject = YoutubeClient.Companion.asObject(firstItem);
                                                if (firstObject != null) {
                                                    continuation = YoutubeClient.Companion.extractContinuation(firstObject);
                                                    if (continuation != null) {
                                                        break found;
                                                    }
                                                }
                                            }
                                        }
                                        // Otherwise the first item section under content and
                                        // sectionListRenderer that has a continuation is taken; if
                                        // none has one, the scan ends without a continuation.
                                        kotlinx.serialization.json.JsonObject content = YoutubeClient.Companion.getObject("content", panelRenderer);
                                        if (content != null) {
                                            kotlinx.serialization.json.JsonObject sectionList = YoutubeClient.Companion.getObject("sectionListRenderer", content);
                                            if (sectionList != null) {
                                                Iterator items = YoutubeClient.Companion.extractJsonObjects(sectionList).iterator();
                                                do {
                                                    if (!items.hasNext()) {
                                                        break panels;
                                                    }
                                                    kotlinx.serialization.json.JsonObject itemSection = YoutubeClient.Companion.getObject("itemSectionRenderer", (kotlinx.serialization.json.JsonObject) items.next());
                                                    if (itemSection != null) {
                                                        continuation = YoutubeClient.Companion.extractContinuation(itemSection);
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
                        // Reached when the array is missing, no panel qualified, or the chosen
                        // panel offered neither route.
                        continuation = null;
                    }
                    List emptyList = CollectionsKt.emptyList();
                    List list;
                    // Without a continuation the list stays null and becomes the empty list, so
                    // the video is left unchanged.
                    if (continuation != null) {
                        Object fetched;
                        try {
                            // The continuation request carries only the client context and the
                            // token, not the video id.
                            Map map = new LinkedHashMap<>();
                            map.put("context", YoutubeClient.Companion.buildClientContext());
                            map.put("continuation", JsonElementKt.JsonPrimitive(continuation));
                            // Any exception while posting or parsing yields the empty list
                            // instead.
                            fetched = youTubeDeviceApi.parseComments(youTubeDeviceApi.postJson("next", new kotlinx.serialization.json.JsonObject(map)), true);
                        } catch (Throwable th) {
                            fetched = ResultKt.createFailure(th);
                        }
                        list = (List) (fetched instanceof Result.Failure ? emptyList : fetched);
                    } else {
                        list = null;
                    }
                    if (list == null) {
                        list = emptyList;
                    }
                    // An empty result leaves the video as it was; otherwise a copy that keeps
                    // every other field swaps in the fetched comments.
                    if (!list.isEmpty()) {
                        deviceVideo = deviceVideo.copy(deviceVideo.getId(), deviceVideo.getTitle(), deviceVideo.getChannelId(), deviceVideo.getChannelTitle(), deviceVideo.getChannelThumbnail(), deviceVideo.getSubscriberCountText(), deviceVideo.getThumbnail(), deviceVideo.getDurationSeconds(), deviceVideo.getPublishedAt(), deviceVideo.getViewCount(), deviceVideo.isLive(), deviceVideo.isShort(), deviceVideo.getTopics(), deviceVideo.getDescription(), list, deviceVideo.getPositionSeconds(), deviceVideo.getProgressDurationSeconds(), deviceVideo.getWatchedAt(), deviceVideo.getCaptionTracks(), deviceVideo.getAudioTracks(), deviceVideo.getLoudnessDb(), deviceVideo.getBannerThumbnail());
                    }
                }
                // A blank description triggers one more "player" call with the original request
                // body, and extractDescription reads the text from that reply.
                if (StringsKt.isBlank(deviceVideo.getDescription())) {
                    Object description;
                    try {
                        description = YoutubeClient.Companion.extractDescription(str, youTubeDeviceApi.postJson("player", request));
                    } catch (Throwable th) {
                        description = ResultKt.createFailure(th);
                    }
                    // The copy is made even when that call fails, with an empty description, so
                    // the result is still blank in that case.
                    deviceVideo = deviceVideo.copy(deviceVideo.getId(), deviceVideo.getTitle(), deviceVideo.getChannelId(), deviceVideo.getChannelTitle(), deviceVideo.getChannelThumbnail(), deviceVideo.getSubscriberCountText(), deviceVideo.getThumbnail(), deviceVideo.getDurationSeconds(), deviceVideo.getPublishedAt(), deviceVideo.getViewCount(), deviceVideo.isLive(), deviceVideo.isShort(), deviceVideo.getTopics(), (String) (description instanceof Result.Failure ? "" : description), deviceVideo.getComments(), deviceVideo.getPositionSeconds(), deviceVideo.getProgressDurationSeconds(), deviceVideo.getWatchedAt(), deviceVideo.getCaptionTracks(), deviceVideo.getAudioTracks(), deviceVideo.getLoudnessDb(), deviceVideo.getBannerThumbnail());
                }
                return deviceVideo;
            }
        }
    }
}
