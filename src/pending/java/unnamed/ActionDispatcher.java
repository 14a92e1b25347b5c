/*
 * Runs one of many small actions selected by id on two captured values, cast per case. Some cases
 * forward a value to a callback or state and return Unit. Others build and return a result, such
 * as a rail list, a name-to-index map, a serial descriptor, a regex match or a page-limited
 * comment list. The player cases work with a holder, a HomeViewModel and a PlayRequest. Every id
 * outside 0 to 16 goes to the default, which resolves a rail name into a state. Instances have
 * only final fields.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.fenravel.tv.data.model.MediaItem;
import com.fenravel.tv.data.model.Profile;
import com.fenravel.tv.data.model.YoutubeAudioTrack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * The switch in invoke is all of the behaviour, and first and second mean something different in
 * each case.
 */
public final class ActionDispatcher implements BackAction {
    public final int id;
    public final Object first;
    public final Object second;

    /**
     * Arguments arrive as first, second, id, so the case number is passed last.
     */
    public ActionDispatcher(Object first, Object second, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (id) {
            case 0: {
                MediaItem mediaItem = (MediaItem) first;
                ((MutableState) second).setValue(mediaItem);
                return unit;
            }
            case 1: {
                FocusEntry entry = (FocusEntry) first;
                TransformWrapper wrapper = (TransformWrapper) second;
                // Wraps the entry and the wrapper into one pair and returns it as a single-element
                // list.
                return ListFactory.listOf(new FocusEntryPair(entry, wrapper));
            }
            case 2: {
                PlayerViewHolder holder = (PlayerViewHolder) first;
                Player player = (Player) holder.player;
                // The view is compared by reference, so only the exact view the holder bound
                // triggers a detach; a different view, or no held player, goes to onRelease
                // instead.
                if (player != null && (PlayerView) holder.playerView == second) {
                    // Both fields are cleared before detach runs, so the holder no longer refers
                    // to the player or the view while and after it is detached.
                    holder.player = null;
                    holder.playerView = null;
                    PlayerBinding.detach.invoke(player, second, null);
                } else {
                    ((UiMappingLambda) holder.onRelease).invoke(second);
                }
                return unit;
            }
            case 3: {
                ((ChannelCallback) first).invoke((ComposableHolder) second);
                return unit;
            }
            case 4: {
                EnumHolder enumHolder = (EnumHolder) first;
                String name = (String) second;
                Enum[] values;
                // The builder is named by the caller's string and sized by the enum's constant
                // count.
                GeneratedDescriptor builder = new EnumDescriptorBuilder(name, (values = enumHolder.values).length);
                // Elements are added in declaration order, each under its constant's name, with
                // false as the second argument.
                for (Enum value : values) {
                    builder.addElement(value.name(), false);
                }
                return builder;
            }
            case 5: {
                SerialDescriptor descriptor = (SerialDescriptor) first;
                BootstrapDecoder decoder = (BootstrapDecoder) second;
                // Maps each alternate name to the index of the element that declares it.
                Map map = new LinkedHashMap<>();
                JsonCodecHolder codec = decoder.codec;
                AppUtils.checkDescriptor(decoder, descriptor);
                int elementCount = descriptor.getElementsCount();
                for (int i = 0; i < elementCount; i++) {
                    Iterable iterable = descriptor.getElementAnnotations(i);
                    ArrayList list = new ArrayList<>();
                    for (Object next : iterable) {
                        if (next instanceof SerializedNames) {
                            list.add(next);
                        }
                    }
                    // An element counts only when exactly one SerializedNames annotation is found;
                    // none or several leave it with no alternate names.
                    SerializedNames serializedNames = (SerializedNames) (list.size() == 1 ? list.get(0) : null);
                    if (serializedNames != null) {
                        String[] names = serializedNames.names();
                        if (names != null) {
                            for (String str : names) {
                                String kind;
                                // The wording of the error depends on whether the descriptor's
                                // kind is the enum kind.
                                if (CollectionUtils.isEnumKind(descriptor.getKind(), DescriptorKind.ENUM)) {
                                    kind = "enum value";
                                } else {
                                    kind = "property";
                                }
                                // A name already mapped throws, whether it came from another
                                // element or earlier in the same element's list. Example: element
                                // 0 names a and b, and element 2 names b; at element 2's b the map
                                // already holds b to 0, so the message cites elements 2 and 0.
                                if (map.containsKey(str)) {
                                    throw new JsonSchemaException("The suggested name '" + str + "' for " + kind + " " + descriptor.g(i)
                                            + " is already one of the names for " + kind + " "
                                            + descriptor.g(((Number) MapCapacity.getValue(map, str)).intValue()) + " in "
                                            + descriptor);
                                }
                                map.put(str, Integer.valueOf(i));
                            }
                        }
                    }
                }
                // An empty result is replaced by the shared EmptyMap instead of the new map.
                return map.isEmpty() ? EmptyMap.INSTANCE : map;
            }
            case 6: {
                ((ChannelCallback) first).invoke(((RailItem) second).value);
                return unit;
            }
            case 7:
                // Reports the request's key with the reason startup_timeout, and reportError's
                // return value becomes invoke's result.
                return ((HomeViewModel) first).reportError(((PlayRequest) second).key, "startup_timeout");
            case 8: {
                String section = (String) first;
                ContentRepository repository = (ContentRepository) second;
                int hashCode = section.hashCode();
                MediaKind series = MediaKind.SERIES;
                MediaKind movie = MediaKind.MOVIE;
                MediaKind live = MediaKind.LIVE;
                // Hash first, then equals: a string with a matching hash but different text breaks
                // out to the empty list.
                switch (hashCode) {
                    case -1068259517: {
                        if (!section.equals("movies")) {
                            break;
                        }
                        // Rows are gathered in a ListBuilder and finished by buildList before
                        // returning.
                        ListBuilder rows = ListFactory.newListBuilder();
                        rows.add(new ListHolder("releases", "Lan\u00e7amentos", ContentRepository.releasesFor(repository, movie), 248));
                        rows.addAll(repository.categoryRows(movie));
                        return ListFactory.buildList(rows);
                    }
                    case -1059321782:
                        if (!section.equals("mylist")) {
                            break;
                        }
                        // My list is a single rail built from the repository's list items.
                        return ListFactory.listOf(new ListHolder("mylist", "Minha Lista", repository.myListItems(), 248));
                    case -905838985: {
                        if (!section.equals("series")) {
                            break;
                        }
                        ListBuilder rows = ListFactory.newListBuilder();
                        rows.add(new ListHolder("releases", "Lan\u00e7amentos", ContentRepository.releasesFor(repository, series), 248));
                        rows.addAll(repository.categoryRows(series));
                        return ListFactory.buildList(rows);
                    }
                    case 3208415:
                        if (section.equals("home")) {
                            ListBuilder rows = ListFactory.newListBuilder();
                            // Home holds movie releases, featured series, cached top series and
                            // featured live channels, then the movie category rows passed through
                            // take with 6.
                            rows.add(new ListHolder("releases", "Lan\u00e7amentos", ContentRepository.releasesFor(repository, movie), 248));
                            rows.add(new ListHolder("featured-series", "S\u00e9ries em destaque", ContentRepository.featuredFor(repository, series), 248));
                            rows.add(new ListHolder("top-series", "Em alta em S\u00e9ries",
                                    repository.cached("top:series:30", new MediaListProvider(repository)), 248));
                            // The live-now rail passes 224 where the other home rails pass 248,
                            // and the live section's featured rail uses 224 as well.
                            rows.add(new ListHolder("live-now", "Canais ao vivo", ContentRepository.featuredFor(repository, live), 224));
                            rows.addAll(CollectionUtils2.take(repository.categoryRows(movie), 6));
                            return ListFactory.buildList(rows);
                        }
                        break;
                    case 3322092: {
                        if (!section.equals("live")) {
                            break;
                        }
                        ListBuilder rows = ListFactory.newListBuilder();
                        // Live opens with a cached rail under the key featured:20.
                        rows.add(new ListHolder("featured", "Canais em destaque", repository.cached("featured:20", new MediaListProvider(repository, 0)),
                                224));
                        Iterable iterable = repository.categoryRows(live);
                        ArrayList list = new ArrayList<>(ListFactory.sizeOrDefault(iterable, 10));
                        for (ListHolder row : (Iterable<ListHolder>) iterable) {
                            // Each live category row goes through ListHolder.copy with null, 0,
                            // null and 231 instead of being added as it is.
                            list.add(ListHolder.copy(row, null, 0, null, 231));
                        }
                        rows.addAll(list);
                        return ListFactory.buildList(rows);
                    }
                    default:
                        break;
                }
                // Unknown sections return the shared EmptyList.
                return EmptyList.INSTANCE;
            }
            case 9: {
                PlayRequest request = (PlayRequest) first;
                MutableState state = (MutableState) second;
                // Only turns the flag on, and only when the request has entries; an empty request
                // leaves the state untouched, and nothing here turns it off.
                if (!request.entries.isEmpty()) {
                    PlayerScreenKt.setFlag(state, true);
                }
                return unit;
            }
            case 10: {
                ChannelCallback callback = (ChannelCallback) first;
                PlayRequest request = (PlayRequest) second;
                // A null callback is skipped; otherwise it receives the opposite of the request's
                // active flag, so active true sends false.
                if (callback != null) {
                    callback.invoke(!request.active);
                }
                return unit;
            }
            case 11: {
                ((ChannelCallback) first).invoke((Profile) second);
                return unit;
            }
            case 12: {
                SectionDefaults defaults = (SectionDefaults) first;
                CharSequence charSequence = (CharSequence) second;
                // getClass throws NullPointerException on a null sequence before any matching
                // starts.
                charSequence.getClass();
                Matcher matcher = defaults.pattern.matcher(charSequence);
                matcher.getClass();
                // Searches from index 0 and returns whatever find gives for that first match.
                return CollectionUtils.find(matcher, 0, charSequence);
            }
            case 13: {
                String token = (String) first;
                YouTubeDeviceApi api = (YouTubeDeviceApi) second;
                LinkedHashMap comments = new LinkedHashMap<>();
                // Follows continuation tokens for up to five pages, keeping at most 50 distinct comments.
                for (int page = 0; page < 5; page++) {
                    // A null token skips the request, so a null starting token yields an empty
                    // result after five idle passes.
                    if (token != null) {
                        LinkedHashMap body = new LinkedHashMap<>();
                        kotlinx.serialization.json.JsonElement previousContext = (kotlinx.serialization.json.JsonElement) body.put("context",
                                YouTubeDeviceApi.clientContext());
                        kotlinx.serialization.json.JsonElement previousToken = (kotlinx.serialization.json.JsonElement) JsonMaps.putString(token, body,
                                "continuation");
                        kotlinx.serialization.json.JsonObject response = YouTubeDeviceApi.post(api, "next", new kotlinx.serialization.json.JsonObject(body));
                        for (CommentData commentData : (List<CommentData>) api.parseComments(response, false)) {
                            // putIfAbsent keeps the copy of a comment from the earliest page it
                            // appeared on.
                            comments.putIfAbsent(commentData.id, commentData);
                        }
                        // Walks the response's JSON objects lazily, so the scan below pulls
                        // objects only until a usable continuation token appears.
                        SequenceIterator iterator = Sequences.iterator((Function2) YouTubeDeviceApi.walkObjects(response).block);
                        String nextToken;
                        do {
                            if (!iterator.hasNext()) {
                                nextToken = null;
                                break;
                            }
                            kotlinx.serialization.json.JsonObject renderer = YouTubeDeviceApi.findObject("continuationItemRenderer",
                                    (kotlinx.serialization.json.JsonObject) iterator.next());
                            if (renderer != null) {
                                nextToken = YouTubeDeviceApi.continuationToken(renderer);
                            } else {
                                nextToken = null;
                            }
                        } while (nextToken == null);
                        // Reusing the current token would fetch the same page again, so it ends
                        // paging just as a missing token does.
                        if (nextToken == null || nextToken.equals(token)) {
                            nextToken = null;
                        }
                        // Example: pages of 30 and 25 comments with no duplicates give 55 after
                        // page two, so paging ends and only the first 50 in arrival order are
                        // returned.
                        if (nextToken == null || comments.size() >= 50) {
                            Collection collection = comments.values();
                            return CollectionUtils2.take((Iterable) collection, 50);
                        }
                        // Otherwise the next request uses the new token, for at most five
                        // requests.
                        token = nextToken;
                    }
                }
                // Reached when five pages were fetched and each one still offered a new token with
                // fewer than 50 comments held.
                Collection collection = comments.values();
                return CollectionUtils2.take((Iterable) collection, 50);
            }
            case 14: {
                ((ChannelCallback) first).invoke((ArrayList) second);
                return unit;
            }
            case 15: {
                ((ChannelCallback) first).invoke(((OptionItem) second).value);
                return unit;
            }
            case 16: {
                ((ChannelCallback) first).invoke((YoutubeAudioTrack) second);
                return unit;
            }
            default: {
                // Every id not matched above lands here and treats first as a YoutubeTvRail.
                YoutubeTvRail rail = (YoutubeTvRail) first;
                MutableState state = (MutableState) second;
                // findRail is called with two nulls and 6, and the returned rail's name is what
                // goes into the state.
                YoutubeTvRail found = YoutubeTvScreenKt.findRail(rail, null, null, 6);
                String name;
                // When no rail is found or its name is null, the state gets HOME instead.
                if (found == null || (name = found.name()) == null) {
                    name = "HOME";
                }
                state.setValue(name);
                return unit;
            }
        }
    }
}
