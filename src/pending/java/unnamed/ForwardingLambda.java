/*
 * Adapts one method per kind to the single-argument ChannelCallback shape. The constructor passes
 * its first seven arguments to FunctionAdapter and keeps the last as kind. invoke switches on kind
 * and casts this.receiver and the argument to that kind's types, so a mismatched pairing throws
 * ClassCastException. Kinds 0 to 3 register listeners and move focus between Compose and Android
 * views, kind 4 cancels a task, and kinds 5 to 7 control playback. Kind 8 turns a hardware key
 * event into typed text or an editing command. Kinds 9 to 15 and the default parse YouTube JSON
 * items into models, returning null when fields are missing.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.collection.MutableVector;
import androidx.media3.ui.PlayerView;

import com.fenravel.tv.data.model.LiveVariant;
import com.fenravel.tv.data.model.MediaItem;

import java.util.Iterator;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class ForwardingLambda extends FunctionAdapter implements ChannelCallback {
    /**
     * Chosen at construction and read on every invoke. Values not listed in the switch are parsed
     * as video items.
     */
    public final int kind;

    public ForwardingLambda(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        super(i, obj, cls, str, str2, i2, i3);
        this.kind = i4;
    }

    @Override // unnamed.ChannelCallback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Adds the callback to the view's end-of-apply-changes listeners. The contains
                // check means the same listener object is never stored twice, however often this
                // kind runs.
                Callback0 listener = (Callback0) obj;
                MutableVector listeners = ((AndroidComposeView) this.receiver).endApplyChangesListeners;
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Moves Android focus out of the Compose view in the given direction. It returns
                // TRUE only when another view accepted focus.
                int direction = ((FocusDirection) obj).value;
                AndroidComposeView composeView = (AndroidComposeView) this.receiver;
                boolean moved = false;
                // Directions 7 and 8 never reach the Android FocusFinder and simply report FALSE.
                if (direction != 7 && direction != 8) {
                    Integer androidDirection = FocusInterop.toAndroidFocusDirection(direction);
                    // A direction with no Android equivalent goes to ErrorUtils.fail, and the
                    // branch then returns null rather than a Boolean.
                    if (androidDirection == null) {
                        ErrorUtils.fail("Invalid focus direction");
                        return null;
                    }
                    int intValue = androidDirection.intValue();
                    Rect rect = null;
                    ComposeRect bounds = composeView.calculateFocusedRect();
                    if (bounds != null) {
                        rect = CommonUtils.toAndroidRect(bounds);
                    }
                    FocusFinder finder = FocusFinder.getInstance();
                    View next;
                    // Without a focused rectangle, the search starts from whichever view currently
                    // holds focus. With a rectangle, the search starts from it, and the same
                    // rectangle is passed on to the focus request.
                    if (rect == null) {
                        next = finder.findNextFocus(composeView, composeView.findFocus(), intValue);
                    } else {
                        next = finder.findNextFocusFromRect(composeView, rect, intValue);
                    }
                    if (next != null) {
                        moved = FocusInterop.requestInteropFocus(next, intValue, rect);
                    }
                }
                return Boolean.valueOf(moved);
            }
            case 2: {
                // Entering a focus group. If the group's view neither is focused nor contains
                // focus, Android focus is requested on it, using the direction and the focused
                // rect. The result is DEFAULT when that request succeeds and CANCEL when it fails;
                // a view that already has focus simply gets DEFAULT.
                int direction = ((FocusDirection) obj).value;
                FocusGroupNode node = (FocusGroupNode) this.receiver;
                View view = FocusGroupUtils.getView(node);
                FocusRequester result;
                if (!view.isFocused() && !view.hasFocus()) {
                    FocusOwner focusOwner = ((AndroidComposeView) CollectionUtils.requireOwner(node)).getFocusOwner();
                    View hostView = (View) CollectionUtils.requireOwner(node);
                    result = FocusInterop.requestInteropFocus(view, FocusInterop.toAndroidFocusDirection(direction),
                            FocusGroupUtils.getFocusedRect(focusOwner, hostView, view))
                            ? FocusRequester.DEFAULT : FocusRequester.CANCEL;
                } else {
                    result = FocusRequester.DEFAULT;
                }
                return result;
            }
            case 3: {
                // Leaving a focus group. A group view without focus returns DEFAULT at once.
                // Otherwise the host searches for the next focusable view, and only a target
                // inside the group's own view is focused, returning CANCEL. Every other outcome
                // hands focus back to the host with DEFAULT. A host that refuses focus reaches
                // ErrorUtils.fail, and result stays null.
                int direction = ((FocusDirection) obj).value;
                FocusGroupNode node = (FocusGroupNode) this.receiver;
                View view = FocusGroupUtils.getView(node);
                FocusRequester result = null;
                if (!view.hasFocus()) {
                    result = FocusRequester.DEFAULT;
                } else {
                    FocusOwner focusOwner = ((AndroidComposeView) CollectionUtils.requireOwner(node)).getFocusOwner();
                    View hostView = (View) CollectionUtils.requireOwner(node);
                    // A group view that is not a ViewGroup has no children to search, so focus
                    // goes straight back to the host view.
                    if (!(view instanceof ViewGroup)) {
                        if (hostView.requestFocus()) {
                            result = FocusRequester.DEFAULT;
                        } else {
                            ErrorUtils.fail("host view did not take focus");
                        }
                    } else {
                        Rect focusedRect = FocusGroupUtils.getFocusedRect(focusOwner, hostView, view);
                        Integer androidDirection = FocusInterop.toAndroidFocusDirection(direction);
                        int intValue;
                        if (androidDirection != null) {
                            intValue = androidDirection.intValue();
                        } else {
                            // View.FOCUS_DOWN
                            intValue = 130;
                        }
                        FocusFinder finder = FocusFinder.getInstance();
                        View focusedChild = node.focusedChild;
                        View next;
                        // With a recorded focused child, the search steps from that child. Without
                        // one, it starts from the focused rectangle computed above.
                        if (focusedChild != null) {
                            next = finder.findNextFocus((ViewGroup) hostView, focusedChild, intValue);
                        } else {
                            next = finder.findNextFocusFromRect((ViewGroup) hostView, focusedRect, intValue);
                        }
                        // A target outside the group's view is ignored, so this branch never moves
                        // focus into another part of the host.
                        if (next != null && FocusGroupUtils.containsDescendant(view, next)) {
                            next.requestFocus(intValue, focusedRect);
                            result = FocusRequester.CANCEL;
                        } else if (hostView.requestFocus()) {
                            result = FocusRequester.DEFAULT;
                        } else {
                            ErrorUtils.fail("host view did not take focus");
                        }
                    }
                }
                return result;
            }
            // Passes the Throwable argument to cancelWith on the receiver task and returns Unit.
            case 4:
                ((CancellableTask) this.receiver).cancelWith((Throwable) obj);
                return Unit.INSTANCE;
            // The argument must be a PlayerView. It is bound to the receiver's PlayerViewBinder.
            case 5:
                ((PlayerViewBinder) this.receiver).attach((PlayerView) obj);
                return Unit.INSTANCE;
            case 6: {
                // The argument is a requested height, or null for the channel's own stream. TRUE
                // means a new play request replaced the current one.
                Integer height = (Integer) obj;
                HomeViewModel homeViewModel = (HomeViewModel) this.receiver;
                PlayRequest playback = homeViewModel.getPlayback();
                // Only a live playback can change quality. Anything else, including no playback,
                // returns FALSE and leaves the player running.
                if (playback == null || !playback.isLive) {
                    return Boolean.FALSE;
                }
                long channelId = playback.id;
                LiveVariant variant = null;
                if (height != null) {
                    int intValue = height.intValue();
                    // The first variant whose height matches exactly wins. For example, 480 among
                    // 1080, 720 and 480 selects the last, while a height with no match falls back
                    // to the channel id.
                    Iterator iterator = playback.variants.iterator();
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
                // An id of zero or below from either source stops here, before anything is
                // released.
                if (id <= 0L) {
                    return Boolean.FALSE;
                }
                ContentRepository repository = homeViewModel.repository;
                String url;
                // A channel without a variant needs its MediaItem found in the repository to
                // produce the live URL, or FALSE is returned. A variant's URL is built straight
                // from its id as an m3u8 live stream.
                if (variant == null) {
                    MediaItem item = repository.findItem(MediaKind.LIVE, channelId);
                    if (item == null) {
                        return Boolean.FALSE;
                    }
                    url = repository.liveStreamUrl(item);
                } else {
                    url = repository.api.buildStreamUrl("live", id, "m3u8", true, true);
                }
                // The player is released first, and only then is a copy of the request with the
                // new URL stored as the playback.
                homeViewModel.releasePlayer();
                homeViewModel.setPlayback(PlayRequest.copy(playback, url, 0L, null, null, null, 33554430));
                return Boolean.TRUE;
            }
            case 7:
                // Returns the result of createPlayer for the URL string argument.
                return ((HomeViewModel) this.receiver).createPlayer((String) obj);
            case 8: {
                // Turns a hardware key event into input. A printable key press becomes a
                // one-character CharInput. Otherwise, an event for which KeyEvents.type gives 2 is
                // classified into a command that is run against the session.
                KeyEvent event = ((KeyEventHolder) obj).event;
                InterceptorChain interceptorChain = (InterceptorChain) this.receiver;
                KeyState keyState = interceptorChain.policy;
                boolean strictMode = interceptorChain.strictMode;
                CharInput charInput = null;
                // Action 0 is KeyEvent.ACTION_DOWN, so releases never produce text. Keys without a
                // character report 0 from getUnicodeChar, which isISOControl rejects together with
                // characters such as tab and newline.
                if (event.getAction() == 0 && !Character.isISOControl(event.getUnicodeChar())) {
                    DeadKeyState deadKeyState = interceptorChain.timeouts;
                    int unicodeChar = event.getUnicodeChar();
                    Integer codePoint;
                    // The sign bit is KeyCharacterMap.COMBINING_ACCENT. Masking it off with
                    // MAX_VALUE leaves the accent character, which is stored and produces no text
                    // yet.
                    if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                        // dead key: remember the accent and combine it with the next key
                        deadKeyState.pending = Integer.valueOf(unicodeChar & Integer.MAX_VALUE);
                        codePoint = null;
                    } else {
                        // The pending accent is used up by the next key whatever happens.
                        // getDeadChar returns 0 when the pair has no combined form, and then the
                        // plain character is typed and the accent is dropped.
                        Integer pending = deadKeyState.pending;
                        if (pending != null) {
                            deadKeyState.pending = null;
                            int deadChar = KeyCharacterMap.getDeadChar(pending.intValue(), unicodeChar);
                            if (deadChar != 0) {
                                codePoint = Integer.valueOf(deadChar);
                            } else {
                                codePoint = Integer.valueOf(unicodeChar);
                            }
                        } else {
                            codePoint = Integer.valueOf(unicodeChar);
                        }
                    }
                    if (codePoint != null) {
                        // appendCodePoint also handles characters outside the Basic Multilingual
                        // Plane, writing a surrogate pair for them.
                        String text = new StringBuilder().appendCodePoint(codePoint.intValue()).toString();
                        charInput = new CharInput(text, 1);
                    }
                }
                if (charInput != null) {
                    // A character is consumed only in strictMode, where it is dispatched and
                    // keyState.state is cleared. Without strictMode the branch returns FALSE and
                    // dispatches nothing.
                    if (strictMode) {
                        interceptorChain.dispatch(CommonUtils.listOf(charInput));
                        keyState.state = null;
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                }
                if (KeyEvents.type(event) == 2) {
                    int classify = interceptorChain.dispatcher.classify(event);
                    // A classification of 0 returns FALSE and runs no command.
                    if (classify != 0) {
                        boolean editsText;
                        // The listed values divide commands into two groups by editsText. Any
                        // value outside 1 to 48 reaches throw null, which raises a
                        // NullPointerException.
                        switch (classify) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                                editsText = false;
                                break;
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                                editsText = true;
                                break;
                            default:
                                throw null;
                        }
                        // Commands that do not edit text always run. Editing commands run only in
                        // strictMode; otherwise the branch returns FALSE.
                        if (!editsText || strictMode) {
                            // inputResult starts as consumed and is handed to KeyAction. Whatever
                            // consumed holds after the action becomes the return value.
                            InputResult inputResult = new InputResult();
                            inputResult.consumed = true;
                            KeyAction keyAction = new KeyAction(classify, interceptorChain, inputResult);
                            SearchContext searchContext = interceptorChain.session;
                            Scope scope = interceptorChain.resolver;
                            TransportHandle newTransport = interceptorChain.owner.newTransport();
                            // The accumulator collects the session, scope, a fresh transport and
                            // keyState. KeyAction applies the classified command to it.
                            KeyAccumulator keyAccumulator = new KeyAccumulator(searchContext, scope, newTransport, keyState);
                            keyAction.invoke(keyAccumulator);
                            // The callback is called only when the range or the selection differs
                            // from the session's. It receives a copy of the session carrying the
                            // new selection and range.
                            boolean sameRange = TextRange.areEqual(keyAccumulator.range, searchContext.range);
                            Selection selection = keyAccumulator.selection;
                            if (!sameRange || !CollectionUtils.sameValue(selection, searchContext.selection)) {
                                interceptorChain.callback.invoke(SearchContext.copy(searchContext, selection, keyAccumulator.range, 4));
                            }
                            // After every executed command, a present result handle is marked
                            // changed, even when the callback was not called.
                            ResultHandle resultHandle = interceptorChain.transport;
                            if (resultHandle != null) {
                                resultHandle.changed = true;
                            }
                            return Boolean.valueOf(inputResult.consumed);
                        }
                        return Boolean.FALSE;
                    }
                    return Boolean.FALSE;
                }
                return Boolean.FALSE;
            }
            case 9:
                // Kinds 9 and 13 are identical, as are kinds 10 and 14. Each calls a static parser
                // with the receiver passed explicitly.
                return YouTubeDeviceApi.parseVideo((YouTubeDeviceApi) this.receiver, (JsonObject) obj);
            case 10:
                return YouTubeDeviceApi.parseLockupVideo((YouTubeDeviceApi) this.receiver, (JsonObject) obj);
            case 11: {
                // Builds PlaylistData from a playlist lockup. It returns null unless the content
                // type is the playlist type, the id starts with PL case-sensitively, and the
                // metadata chain ends in a non-blank title.
                JsonObject item = (JsonObject) obj;
                JsonObject lockup = YouTubeDeviceApi.getObject("lockupViewModel", item);
                if (lockup == null || !CollectionUtils.sameValue(YouTubeDeviceApi.getString("contentType", lockup), "LOCKUP_CONTENT_TYPE_PLAYLIST")) {
                    return null;
                }
                String playlistId = YouTubeDeviceApi.getString("contentId", lockup);
                if (playlistId == null || !NumberParser.startsWith(playlistId, "PL", false)) {
                    return null;
                }
                JsonObject metadata = YouTubeDeviceApi.getObject("metadata", lockup);
                if (metadata == null) {
                    return null;
                }
                JsonObject metadataModel = YouTubeDeviceApi.getObject("lockupMetadataViewModel", metadata);
                if (metadataModel == null) {
                    return null;
                }
                JsonObject titleObject = YouTubeDeviceApi.getObject("title", metadataModel);
                if (titleObject == null) {
                    return null;
                }
                String title = YouTubeDeviceApi.getString("content", titleObject);
                if (title == null || StringUtils.isBlank(title)) {
                    return null;
                }
                JsonObject contentImage = YouTubeDeviceApi.getObject("contentImage", lockup);
                JsonObject collectionThumbnail;
                JsonObject primaryThumbnail;
                JsonObject thumbnail;
                // The thumbnail view model is three levels down. Missing any level leaves it null,
                // which gives an empty image URL and skips the badge search.
                if (contentImage != null
                        && (collectionThumbnail = YouTubeDeviceApi.getObject("collectionThumbnailViewModel", contentImage)) != null
                        && (primaryThumbnail = YouTubeDeviceApi.getObject("primaryThumbnail", collectionThumbnail)) != null) {
                    thumbnail = YouTubeDeviceApi.getObject("thumbnailViewModel", primaryThumbnail);
                } else {
                    thumbnail = null;
                }
                // first badge text found on any overlay
                String badgeText = null;
                if (thumbnail != null) {
                    Iterable overlays = YouTubeDeviceApi.getArray("overlays", thumbnail);
                    Iterator iterator = (overlays == null ? EmptyList.INSTANCE : overlays).iterator();
                    // Each loop condition checks badgeText, so the search stops at the first badge
                    // that yields text. Non-object overlays, overlays without a badge view model
                    // and badges without text are passed over.
                    while (badgeText == null && iterator.hasNext()) {
                        JsonObject overlay = YouTubeDeviceApi.asObject((JsonElement) iterator.next());
                        if (overlay == null) {
                            continue;
                        }
                        JsonObject badgeModel = YouTubeDeviceApi.getObject("thumbnailOverlayBadgeViewModel", overlay);
                        if (badgeModel == null) {
                            continue;
                        }
                        JsonArray badges = YouTubeDeviceApi.getArray("thumbnailBadges", badgeModel);
                        if (badges == null) {
                            continue;
                        }
                        Iterator badgeIterator = badges.content.iterator();
                        while (badgeText == null && badgeIterator.hasNext()) {
                            JsonObject badge = YouTubeDeviceApi.asObject((JsonElement) badgeIterator.next());
                            JsonObject badgeViewModel;
                            if (badge != null && (badgeViewModel = YouTubeDeviceApi.getObject("thumbnailBadgeViewModel", badge)) != null) {
                                badgeText = YouTubeDeviceApi.getString("text", badgeViewModel);
                            }
                        }
                    }
                }
                // A missing badge text and a missing video id each become an empty string rather
                // than rejecting the playlist.
                if (badgeText == null) {
                    badgeText = "";
                }
                JsonObject itemPlayback = YouTubeDeviceApi.getObject("itemPlayback", lockup);
                JsonObject inlinePlayerData;
                JsonObject onSelect;
                JsonObject innertubeCommand;
                JsonObject watchEndpoint;
                String videoId;
                // The video id needs all five nested objects. Any gap leaves it empty.
                if (itemPlayback != null
                        && (inlinePlayerData = YouTubeDeviceApi.getObject("inlinePlayerData", itemPlayback)) != null
                        && (onSelect = YouTubeDeviceApi.getObject("onSelect", inlinePlayerData)) != null
                        && (innertubeCommand = YouTubeDeviceApi.getObject("innertubeCommand", onSelect)) != null
                        && (watchEndpoint = YouTubeDeviceApi.getObject("watchEndpoint", innertubeCommand)) != null) {
                    videoId = YouTubeDeviceApi.getString("videoId", watchEndpoint);
                } else {
                    videoId = null;
                }
                if (videoId == null) {
                    videoId = "";
                }
                // The title and badge go through truncate with 300 and 100, and a missing image
                // URL becomes an empty string.
                String truncate = StringUtils.truncate(300, title);
                String extractImageUrl = thumbnail != null ? YouTubeDeviceApi.extractImageUrl(thumbnail) : null;
                return new PlaylistData(playlistId, truncate, extractImageUrl != null ? extractImageUrl : "", StringUtils.truncate(100, badgeText), videoId);
            }
            case 12: {
                JsonObject item = (JsonObject) obj;
                // Builds a DeviceShort from a shorts lockup. A missing lockup, a missing entityId,
                // an id failing the video id pattern or a blank title gives null.
                JsonObject shortsLockup = YouTubeDeviceApi.getObject("shortsLockupViewModel", item);
                if (shortsLockup == null) {
                    return null;
                }
                String entityId = YouTubeDeviceApi.getString("entityId", shortsLockup);
                if (entityId == null) {
                    return null;
                }
                // The shelf prefix is removed before validation, so the pattern check applies to
                // the remaining id.
                String videoId = StringUtils.removePrefix(entityId, "shorts-shelf-item-");
                if (!YouTubeDeviceApi.VIDEO_ID_PATTERN.matches(videoId)) {
                    return null;
                }
                JsonObject overlayMetadata = YouTubeDeviceApi.getObject("overlayMetadata", shortsLockup);
                JsonObject primaryText;
                String title;
                // When the overlay's primary text is missing at any level, the title falls back to
                // the part of accessibilityText selected by substringBefore with a comma. If
                // accessibilityText is also absent, the item is dropped.
                if (overlayMetadata == null
                        || (primaryText = YouTubeDeviceApi.getObject("primaryText", overlayMetadata)) == null
                        || (title = YouTubeDeviceApi.getString("content", primaryText)) == null) {
                    String accessibilityText = YouTubeDeviceApi.getString("accessibilityText", shortsLockup);
                    if (accessibilityText == null) {
                        return null;
                    }
                    title = StringUtils.substringBefore(accessibilityText, ',');
                }
                // The blank check covers both sources. A blank primary text does not fall back to
                // accessibilityText.
                if (StringUtils.isBlank(title)) {
                    return null;
                }
                JsonObject thumbnail = YouTubeDeviceApi.getObject("thumbnailViewModel", shortsLockup);
                String extractImageUrl = thumbnail != null ? YouTubeDeviceApi.extractImageUrl(thumbnail) : null;
                if (extractImageUrl == null) {
                    extractImageUrl = "";
                }
                // The subtitle is optional, and a missing thumbnail image is optional too. Both
                // default to empty strings.
                String subtitle = null;
                if (overlayMetadata != null) {
                    JsonObject secondaryText = YouTubeDeviceApi.getObject("secondaryText", overlayMetadata);
                    if (secondaryText != null) {
                        subtitle = YouTubeDeviceApi.getString("content", secondaryText);
                    }
                }
                if (subtitle == null) {
                    subtitle = "";
                }
                return new DeviceShort(videoId, StringUtils.truncate(300, title), extractImageUrl, StringUtils.truncate(100, subtitle));
            }
            case 13:
                return YouTubeDeviceApi.parseVideo((YouTubeDeviceApi) this.receiver, (JsonObject) obj);
            case 14:
                return YouTubeDeviceApi.parseLockupVideo((YouTubeDeviceApi) this.receiver, (JsonObject) obj);
            case 15: {
                // Builds ChannelInfo from a channelRenderer. It needs a channel id matching the
                // channel id pattern and a non-blank trimmed title, or it returns null.
                JsonObject item = (JsonObject) obj;
                YouTubeDeviceApi youTubeDeviceApi = (YouTubeDeviceApi) this.receiver;
                JsonObject channel = YouTubeDeviceApi.getObject("channelRenderer", item);
                if (channel == null) {
                    return null;
                }
                String channelId = YouTubeDeviceApi.getString("channelId", channel);
                if (channelId == null || !YouTubeDeviceApi.CHANNEL_ID_PATTERN.matches(channelId)) {
                    return null;
                }
                // getText is called on the receiver, so this branch needs a YouTubeDeviceApi
                // instance and not only the static helpers.
                String text = youTubeDeviceApi.getText("title", channel);
                String title;
                if (text != null) {
                    title = StringUtils.trim(text).toString();
                } else {
                    title = null;
                }
                // Turning a null title into an empty string lets the blank check below reject both
                // cases.
                if (title == null) {
                    title = "";
                }
                if (StringUtils.isBlank(title)) {
                    return null;
                }
                String truncate = StringUtils.truncate(200, title);
                String thumbnailUrl = null;
                JsonObject thumbnail = YouTubeDeviceApi.getObject("thumbnail", channel);
                if (thumbnail != null) {
                    JsonArray thumbnails = YouTubeDeviceApi.getArray("thumbnails", thumbnail);
                    if (thumbnails != null) {
                        // Only the first thumbnail entry counts. An empty list, a non-object
                        // element or a missing url leaves null, which normalizeUrl receives
                        // unchanged.
                        JsonElement first = (JsonElement) IterableUtils.firstOrNull(thumbnails);
                        if (first != null) {
                            JsonObject firstObject = YouTubeDeviceApi.asObject(first);
                            if (firstObject != null) {
                                thumbnailUrl = YouTubeDeviceApi.getString("url", firstObject);
                            }
                        }
                    }
                }
                String normalizeUrl = YouTubeDeviceApi.normalizeUrl(thumbnailUrl);
                String subscribers = youTubeDeviceApi.getText("subscriberCountText", channel);
                // The subscriber text, video count and description each default to an empty
                // string. They are passed to truncate with 100, 100 and 500.
                String truncateSubscribers = StringUtils.truncate(100, subscribers == null ? "" : subscribers);
                String videoCount = youTubeDeviceApi.getText("videoCountText", channel);
                String truncateVideoCount = StringUtils.truncate(100, videoCount == null ? "" : videoCount);
                String description = youTubeDeviceApi.getText("descriptionSnippet", channel);
                String truncateDescription = StringUtils.truncate(500, description != null ? description : "");
                return new ChannelInfo(channelId, truncate, normalizeUrl, truncateSubscribers, truncateVideoCount, truncateDescription, 8);
            }
            default:
                // Kinds outside the listed ones are treated as video items.
                return YouTubeDeviceApi.parseVideo((YouTubeDeviceApi) this.receiver, (JsonObject) obj);
        }
    }
}
