/*
 * Adapts methods of several objects to the single-argument ChannelCallback shape. The constructor
 * passes function-reference metadata, including the receiver object, to FunctionReferenceImpl, and
 * invoke switches on kind to decide what to do with the argument. Kinds 5 to 7 drive playback:
 * they bind a PlayerView, switch a live stream to a requested height, or create a player from a
 * URL. Kinds 9 to 15 and the default turn one JSON item from a YouTube response into a model
 * object, either through YoutubeClient methods or by parsing inline. The inline parsers return
 * null as soon as a required field is missing.
 */
package unnamed;

import androidx.media3.ui.PlayerView;

import com.fenravel.tv.data.model.LiveVariant;
import com.fenravel.tv.data.model.MediaItem;
import com.fenravel.tv.data.model.YoutubeChannel;
import com.fenravel.tv.data.model.YoutubeChannelPlaylist;
import com.fenravel.tv.data.model.YoutubeChannelShort;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * One callback type whose behaviour is picked by kind. Each case casts the receiver and the
 * argument to its own types, so pairing a kind with the wrong receiver fails with
 * ClassCastException.
 * Kinds 0 to 4 and 8 (Compose's and a library's internals) stay in
 * src/pending/java/unnamed/ForwardingLambda.java (see the README).
 */
public final class ForwardingLambda extends FunctionReferenceImpl implements ChannelCallback {
    /**
     * Fixed at construction. Any value not listed in the switch falls through to video parsing.
     */
    public final int kind;

    /**
     * The first six arguments go to the function reference unchanged; the seventh is not read. The
     * last one is stored as kind and selects the branch in invoke.
     */
    public ForwardingLambda(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        // The second argument becomes the receiver that every branch of invoke casts to its own
        // target type.
        super(i, obj, cls, str, str2, i2);
        this.kind = i4;
    }

    @Override // unnamed.ChannelCallback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // The argument must be a PlayerView. It is handed to the holder, and Unit is returned
            // because this kind has no result.
            case 5:
                ((PlayerViewHolder) this.receiver).attach((PlayerView) obj);
                return Unit.INSTANCE;
            case 6: {
                // The argument is a requested video height, or null for the channel's own stream.
                // The branch returns TRUE only when a new play request was installed.
                Integer height = (Integer) obj;
                HomeViewModel homeViewModel = (HomeViewModel) this.receiver;
                PlayRequest playback = homeViewModel.getPlayback();
                // Only a live playback can switch quality. No playback, or a non-live one, is
                // answered with FALSE and the player is left untouched.
                if (playback == null || !playback.isLive) {
                    return Boolean.FALSE;
                }
                long channelId = playback.id;
                LiveVariant variant = null;
                if (height != null) {
                    int intValue = height.intValue();
                    // The linear scan takes the first variant whose height equals the request
                    // exactly. For example, asking for 720 among variants of 1080, 720 and 480
                    // picks the 720 one, while asking for 900 finds none and falls back to the
                    // channel id.
                    Iterator iterator = playback.liveVariants.iterator();
                    while (iterator.hasNext()) {
                        LiveVariant candidate = (LiveVariant) iterator.next();
                        if (candidate.getHeight() == intValue) {
                            variant = candidate;
                            break;
                        }
                    }
                }
                long id;
                if (variant != null) {
                    id = variant.getId();
                } else {
                    id = channelId;
                }
                // A non-positive id, whether from the matched variant or from the channel, stops
                // here before the player is released.
                if (id <= 0L) {
                    return Boolean.FALSE;
                }
                ContentRepository repository = homeViewModel.getRepository();
                String url;
                // Without a variant, the URL is the repository's live URL for the channel item,
                // which must still be found by id, or FALSE is returned. With a variant, an m3u8
                // live URL is built directly from the variant's id.
                if (variant == null) {
                    MediaItem item = repository.findItem(MediaKind.LIVE, channelId);
                    if (item == null) {
                        return Boolean.FALSE;
                    }
                    url = repository.liveStreamUrl(item);
                } else {
                    url = repository.getApi().buildStreamUrl("live", id, "m3u8", true, true);
                }
                // The current player is released before the new request is stored. The new request
                // copies the old one with the new URL in place.
                homeViewModel.releasePlayer();
                homeViewModel.setPlayback(PlayRequest.copy(playback, url, 0L, null, null, null, 33554430));
                return Boolean.TRUE;
            }
            case 7:
                // Returns whatever createPlayer builds for the URL string argument.
                return ((HomeViewModel) this.receiver).createPlayer((String) obj);
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 8:
                // These kinds have no branch here. A ForwardingLambda built with one of them is
                // accepted by the constructor and only fails when invoke is first called.
                throw new IllegalArgumentException("ForwardingLambda kind " + this.kind + " is not built");
            case 9:
                // Kinds 9 and 13 do the same thing, as do kinds 10 and 14: each passes the JSON
                // item to the matching parser on the receiver.
                return ((YoutubeClient) this.receiver).parseVideo((JsonObject) obj);
            case 10:
                return ((YoutubeClient) this.receiver).parseChannelLockupVideo((JsonObject) obj);
            case 11: {
                // Parses a playlist lockup into a YoutubeChannelPlaylist. The chain of checks
                // returns null as soon as the item is not a playlist lockup, its content id does
                // not start with PL, or the metadata path to a non-blank title is broken.
                JsonObject item = (JsonObject) obj;
                JsonObject lockup = YoutubeClient.Companion.getObject("lockupViewModel", item);
                if (lockup == null || !CollectionUtils.areEqual(YoutubeClient.Companion.stringOf("contentType", lockup), "LOCKUP_CONTENT_TYPE_PLAYLIST")) {
                    return null;
                }
                String playlistId = YoutubeClient.Companion.stringOf("contentId", lockup);
                // The false argument makes startsWith case-sensitive, so an id beginning with
                // lowercase pl is rejected.
                if (playlistId == null || !StringsKt.startsWith(playlistId, "PL", false)) {
                    return null;
                }
                JsonObject metadata = YoutubeClient.Companion.getObject("metadata", lockup);
                if (metadata == null) {
                    return null;
                }
                JsonObject metadataModel = YoutubeClient.Companion.getObject("lockupMetadataViewModel", metadata);
                if (metadataModel == null) {
                    return null;
                }
                JsonObject titleObject = YoutubeClient.Companion.getObject("title", metadataModel);
                if (titleObject == null) {
                    return null;
                }
                String title = YoutubeClient.Companion.stringOf("content", titleObject);
                if (title == null || StringUtils.isBlank(title)) {
                    return null;
                }
                JsonObject contentImage = YoutubeClient.Companion.getObject("contentImage", lockup);
                JsonObject collectionThumbnail;
                JsonObject primaryThumbnail;
                JsonObject thumbnail;
                // The thumbnail sits three objects deep. A gap at any level leaves it null, which
                // later yields an empty image URL and no badge.
                if (contentImage != null
                        && (collectionThumbnail = YoutubeClient.Companion.getObject("collectionThumbnailViewModel", contentImage)) != null
                        && (primaryThumbnail = YoutubeClient.Companion.getObject("primaryThumbnail", collectionThumbnail)) != null) {
                    thumbnail = YoutubeClient.Companion.getObject("thumbnailViewModel", primaryThumbnail);
                } else {
                    thumbnail = null;
                }
                // first badge text found on any overlay
                String badgeText = null;
                if (thumbnail != null) {
                    Iterable overlays = YoutubeClient.Companion.getArray("overlays", thumbnail);
                    Iterator iterator = (overlays == null ? CollectionsKt.emptyList() : overlays).iterator();
                    // Both loops stop as soon as badgeText is set, so later overlays and badges
                    // are never read. Overlays and badges that are not objects or lack the
                    // expected view model are skipped. A badge view model without text leaves
                    // badgeText null, so the search continues.
                    while (badgeText == null && iterator.hasNext()) {
                        JsonObject overlay = YoutubeClient.Companion.asObject((JsonElement) iterator.next());
                        if (overlay == null) {
                            continue;
                        }
                        JsonObject badgeModel = YoutubeClient.Companion.getObject("thumbnailOverlayBadgeViewModel", overlay);
                        if (badgeModel == null) {
                            continue;
                        }
                        JsonArray badges = YoutubeClient.Companion.getArray("thumbnailBadges", badgeModel);
                        if (badges == null) {
                            continue;
                        }
                        Iterator badgeIterator = badges.iterator();
                        while (badgeText == null && badgeIterator.hasNext()) {
                            JsonObject badge = YoutubeClient.Companion.asObject((JsonElement) badgeIterator.next());
                            JsonObject badgeViewModel;
                            if (badge != null && (badgeViewModel = YoutubeClient.Companion.getObject("thumbnailBadgeViewModel", badge)) != null) {
                                badgeText = YoutubeClient.Companion.stringOf("text", badgeViewModel);
                            }
                        }
                    }
                }
                // The badge text and video id are optional. Missing values become empty strings
                // rather than dropping the item.
                if (badgeText == null) {
                    badgeText = "";
                }
                JsonObject itemPlayback = YoutubeClient.Companion.getObject("itemPlayback", lockup);
                JsonObject inlinePlayerData;
                JsonObject onSelect;
                JsonObject innertubeCommand;
                JsonObject watchEndpoint;
                String videoId;
                // The video id is reached through five nested objects. A break anywhere in the
                // chain gives an empty id, but the playlist is still returned.
                if (itemPlayback != null
                        && (inlinePlayerData = YoutubeClient.Companion.getObject("inlinePlayerData", itemPlayback)) != null
                        && (onSelect = YoutubeClient.Companion.getObject("onSelect", inlinePlayerData)) != null
                        && (innertubeCommand = YoutubeClient.Companion.getObject("innertubeCommand", onSelect)) != null
                        && (watchEndpoint = YoutubeClient.Companion.getObject("watchEndpoint", innertubeCommand)) != null) {
                    videoId = YoutubeClient.Companion.stringOf("videoId", watchEndpoint);
                } else {
                    videoId = null;
                }
                if (videoId == null) {
                    videoId = "";
                }
                String truncate = StringUtils.take(300, title);
                String extractImageUrl = thumbnail != null ? YoutubeClient.Companion.extractImageUrl(thumbnail) : null;
                // The title is passed through take with 300 and the badge with 100. The image URL
                // defaults to an empty string, and the fifth constructor argument is always an
                // empty string.
                return new YoutubeChannelPlaylist(playlistId, truncate, extractImageUrl != null ? extractImageUrl : "", StringUtils.take(100, badgeText), "", videoId);
            }
            case 12: {
                // Parses a shorts lockup into a YoutubeChannelShort. It returns null when the
                // lockup or its entityId is missing, when the derived id fails the video id
                // pattern, or when no non-blank title can be found.
                JsonObject item = (JsonObject) obj;
                JsonObject shortsLockup = YoutubeClient.Companion.getObject("shortsLockupViewModel", item);
                if (shortsLockup == null) {
                    return null;
                }
                String entityId = YoutubeClient.Companion.stringOf("entityId", shortsLockup);
                if (entityId == null) {
                    return null;
                }
                // removePrefix strips the shelf prefix only when it is present. For example,
                // shorts-shelf-item-abc becomes abc, and an id without the prefix passes through
                // unchanged. Either way, the result must match the video id pattern.
                String videoId = StringsKt.removePrefix(entityId, "shorts-shelf-item-");
                if (!YoutubeClient.Companion.getVideoIdPattern().matches(videoId)) {
                    return null;
                }
                JsonObject overlayMetadata = YoutubeClient.Companion.getObject("overlayMetadata", shortsLockup);
                JsonObject primaryText;
                String title;
                // The title comes from the overlay's primary text when all three levels exist.
                // Otherwise accessibilityText is used up to its first comma, or in full if it has
                // no comma. For example, "Clip, 1 minute" gives "Clip".
                if (overlayMetadata == null
                        || (primaryText = YoutubeClient.Companion.getObject("primaryText", overlayMetadata)) == null
                        || (title = YoutubeClient.Companion.stringOf("content", primaryText)) == null) {
                    String accessibilityText = YoutubeClient.Companion.stringOf("accessibilityText", shortsLockup);
                    if (accessibilityText == null) {
                        return null;
                    }
                    title = StringsKt.substringBefore(accessibilityText, ',', accessibilityText);
                }
                // This check applies to both sources. A primary text made only of spaces rejects
                // the item, because the accessibilityText fallback is used only when the primary
                // text is absent.
                if (StringUtils.isBlank(title)) {
                    return null;
                }
                JsonObject thumbnail = YoutubeClient.Companion.getObject("thumbnailViewModel", shortsLockup);
                String extractImageUrl = thumbnail != null ? YoutubeClient.Companion.extractImageUrl(thumbnail) : null;
                if (extractImageUrl == null) {
                    extractImageUrl = "";
                }
                // The subtitle is the overlay's secondary text. A missing thumbnail or subtitle
                // becomes an empty string instead of rejecting the item.
                String subtitle = null;
                if (overlayMetadata != null) {
                    JsonObject secondaryText = YoutubeClient.Companion.getObject("secondaryText", overlayMetadata);
                    if (secondaryText != null) {
                        subtitle = YoutubeClient.Companion.stringOf("content", secondaryText);
                    }
                }
                if (subtitle == null) {
                    subtitle = "";
                }
                return new YoutubeChannelShort(videoId, StringUtils.take(300, title), extractImageUrl, StringUtils.take(100, subtitle), "");
            }
            case 13:
                return ((YoutubeClient) this.receiver).parseVideo((JsonObject) obj);
            case 14:
                return ((YoutubeClient) this.receiver).parseChannelLockupVideo((JsonObject) obj);
            case 15: {
                // Parses a channelRenderer into a YoutubeChannel. The item is dropped when the
                // channel id is missing or fails the channel id pattern, or when the trimmed title
                // is blank.
                JsonObject item = (JsonObject) obj;
                YoutubeClient youTubeDeviceApi = (YoutubeClient) this.receiver;
                JsonObject channel = YoutubeClient.Companion.getObject("channelRenderer", item);
                if (channel == null) {
                    return null;
                }
                String channelId = YoutubeClient.Companion.stringOf("channelId", channel);
                if (channelId == null || !YoutubeClient.Companion.getChannelIdPattern().matches(channelId)) {
                    return null;
                }
                // getText is an instance method, so this branch needs the receiver to be a
                // YoutubeClient, whereas the lookups through Companion do not use it.
                String text = youTubeDeviceApi.getText("title", channel);
                String title;
                if (text != null) {
                    title = StringUtils.trim(text).toString();
                } else {
                    title = null;
                }
                // A null title becomes empty so that the single blank check below rejects both the
                // missing and the blank case.
                if (title == null) {
                    title = "";
                }
                if (StringUtils.isBlank(title)) {
                    return null;
                }
                String truncate = StringUtils.take(200, title);
                String thumbnailUrl = null;
                JsonObject thumbnail = YoutubeClient.Companion.getObject("thumbnail", channel);
                if (thumbnail != null) {
                    JsonArray thumbnails = YoutubeClient.Companion.getArray("thumbnails", thumbnail);
                    if (thumbnails != null) {
                        // Only the first thumbnail entry is read. An empty array, a non-object
                        // first element or an entry without url leaves thumbnailUrl null, and that
                        // null is passed to normalizeUrl as it is.
                        JsonElement first = (JsonElement) CollectionsKt.firstOrNull((List) thumbnails);
                        if (first != null) {
                            JsonObject firstObject = YoutubeClient.Companion.asObject(first);
                            if (firstObject != null) {
                                thumbnailUrl = YoutubeClient.Companion.stringOf("url", firstObject);
                            }
                        }
                    }
                }
                String normalizeUrl = YoutubeClient.Companion.normalizeUrl(thumbnailUrl);
                String subscribers = youTubeDeviceApi.getText("subscriberCountText", channel);
                // The subscriber text, video count and description are optional. Each defaults to
                // an empty string and is passed to take with its own limit: 100, 100 and 500.
                String truncateSubscribers = StringUtils.take(100, subscribers == null ? "" : subscribers);
                String videoCount = youTubeDeviceApi.getText("videoCountText", channel);
                String truncateVideoCount = StringUtils.take(100, videoCount == null ? "" : videoCount);
                String description = youTubeDeviceApi.getText("descriptionSnippet", channel);
                String truncateDescription = StringUtils.take(500, description != null ? description : "");
                return new YoutubeChannel(channelId, truncate, normalizeUrl, "", truncateSubscribers, truncateVideoCount, truncateDescription);
            }
            default:
                // Any unlisted kind, including a negative one, is handled as a video item by the
                // receiver's parseVideo.
                return ((YoutubeClient) this.receiver).parseVideo((JsonObject) obj);
        }
    }
}
