/*
 * Turns a pair of captured values into one action chosen by id. invoke casts first and second to
 * the types that case needs. It then either pushes a value into a state or callback and returns
 * Unit, or computes and returns a result: a list of section rows built from ContentRepository
 * calls, or a list of comments fetched page by page through the client's post and parse helpers.
 * Nothing is kept between calls, so one instance can be invoked again and again, and an id with no
 * case throws IllegalArgumentException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.fenravel.tv.data.model.MediaItem;
import com.fenravel.tv.data.model.Profile;
import com.fenravel.tv.data.model.YoutubeAudioTrack;
import com.fenravel.tv.data.model.YoutubeComment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlinx.serialization.json.JsonElementKt;

/**
 * One callback class whose behaviour depends on id. first and second are the captured values, cast
 * to the type each case expects, so a mismatch throws ClassCastException. Here are ids 0 (a title
 * chosen into a state), 6 (a rail item's route handed on: RailItem's id, read here as its value),
 * 8 (the rows of each section built from the catalog), 11 (a profile handed on), 13 (a video's
 * comments, up to five pages), 14 (a list handed on) and 16 (an audio track handed on). The others
 * wait in src/pending/java/unnamed/ActionDispatcher.java:
 * 2, 7, 9 and 10 are the player's, the default the YouTube hub's; 4 and 12
 * copy library internals that are private (EnumSerializer's values, Regex's pattern and findNext),
 * 5 the JsonNames map of another kotlinx.serialization than the served one, and 1, 3 and 15
 * cast to types no file declares.
 */
public final class ActionDispatcher implements BackAction {
    /**
     * Selects the branch taken by invoke and is fixed at construction.
     */
    public final int id;
    public final Object first;
    public final Object second;

    /**
     * Arguments arrive as first, second, id, so callers pass the case number last.
     */
    public ActionDispatcher(Object first, Object second, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // The fields are copied to locals once, and each case casts them only after its id
        // matches, so a value's type is checked only by the case that uses it.
        int id = this.id;
        Object second = this.second;
        Object first = this.first;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0: {
                MediaItem mediaItem = (MediaItem) first;
                ((MutableState) second).setValue(mediaItem);
                return unit;
            }
            case 8: {
                String section = (String) first;
                ContentRepository repository = (ContentRepository) second;
                int hashCode = section.hashCode();
                MediaKind series = MediaKind.SERIES;
                MediaKind movie = MediaKind.MOVIE;
                MediaKind live = MediaKind.LIVE;
                // Switching on hashCode narrows to one candidate section, and each case's equals
                // check then rejects a different string that only shares the hash, which falls
                // through to the empty list.
                switch (hashCode) {
                    case -1068259517: {
                        if (!section.equals("movies")) {
                            break;
                        }
                        // Movies gets a releases rail first, then every movie category row in the
                        // order the repository returns them.
                        List rows = new ArrayList();
                        rows.add(new TabRail("releases", "Lan\u00e7amentos", repository.releases(movie)));
                        rows.addAll(repository.rowsFor(movie));
                        return rows;
                    }
                    case -1059321782:
                        if (!section.equals("mylist")) {
                            break;
                        }
                        // My list is a single-rail, unmodifiable list with no category rows after
                        // it.
                        return Collections.singletonList(new TabRail("mylist", "Minha Lista", repository.myListItems()));
                    case -905838985: {
                        if (!section.equals("series")) {
                            break;
                        }
                        List rows = new ArrayList();
                        rows.add(new TabRail("releases", "Lan\u00e7amentos", repository.releases(series)));
                        rows.addAll(repository.rowsFor(series));
                        return rows;
                    }
                    case 3208415:
                        // Home mixes kinds: movie releases, recent series, a cached top-series
                        // list, a wide live rail, then the movie rows passed through take with a
                        // limit of 6.
                        if (section.equals("home")) {
                            List rows = new ArrayList();
                            rows.add(new TabRail("releases", "Lan\u00e7amentos", repository.releases(movie)));
                            rows.add(new TabRail("featured-series", "S\u00e9ries em destaque", repository.recentItems(series)));
                            rows.add(new TabRail("top-series", "Em alta em S\u00e9ries",
                                    repository.cached("top:series:30", new MediaListProvider(repository))));
                            // The two trailing true arguments match the pair the live section
                            // gives every channel rail.
                            rows.add(new TabRail("live-now", "Canais ao vivo", repository.recentItems(live), true, true));
                            rows.addAll(CollectionUtils2.take(repository.rowsFor(movie), 6));
                            return rows;
                        }
                        break;
                    case 3322092: {
                        if (!section.equals("live")) {
                            break;
                        }
                        List rows = new ArrayList();
                        // Live opens with a cached featured-channels rail under the key
                        // featured:20, with the same two true flags.
                        rows.add(new TabRail("featured", "Canais em destaque", repository.cached("featured:20", new MediaListProvider(repository, 0)),
                                true, true));
                        Iterable iterable = repository.rowsFor(live);
                        // The initial capacity comes from the row iterable, with 10 passed as the
                        // default.
                        ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
                        // Every live category row is re-emitted through copy as a wide row of
                        // channels that play on click, rather than added unchanged.
                        for (TabRail row : (Iterable<TabRail>) iterable) {
                            // Id, title, items, category id, total count and next cursor are
                            // carried over, so each live row keeps its paging state through the
                            // rebuild.
                            list.add(new TabRail(row.getId(), row.getTitle(), row.getItems(), true, true, row.getCategoryId(), row.getTotalCount(), row.getNextCursor()));
                        }
                        rows.addAll(list);
                        return rows;
                    }
                    default:
                        break;
                }
                // Reached by any unmatched section, including a hash match whose equals check
                // failed.
                return Collections.emptyList();
            }
            case 6: {
                ((ChannelCallback) first).invoke(((RailItem) second).id);
                return unit;
            }
            case 11: {
                ((ChannelCallback) first).invoke((Profile) second);
                return unit;
            }
            case 13: {
                String token = (String) first;
                YoutubeClient api = (YoutubeClient) second;
                // Keyed by comment id, this map keeps first-seen order and drops repeats across
                // pages.
                LinkedHashMap comments = new LinkedHashMap<>();
                // Follows continuation tokens for up to five pages, keeping at most 50 distinct comments.
                for (int page = 0; page < 5; page++) {
                    // A null token skips the request, so a null starting token leaves every
                    // iteration idle and yields an empty result.
                    if (token != null) {
                        // A fresh body is built for each page, holding the client context and the
                        // current continuation token, and posted to next.
                        LinkedHashMap body = new LinkedHashMap<>();
                        kotlinx.serialization.json.JsonElement previousContext = (kotlinx.serialization.json.JsonElement) body.put("context",
                                YoutubeClient.Companion.buildClientContext());
                        kotlinx.serialization.json.JsonElement previousToken = (kotlinx.serialization.json.JsonElement) body.put("continuation", JsonElementKt.JsonPrimitive(token));
                        kotlinx.serialization.json.JsonObject response = api.postJson("next", new kotlinx.serialization.json.JsonObject(body));
                        for (YoutubeComment commentData : (List<YoutubeComment>) api.parseComments(response, false)) {
                            // putIfAbsent keeps the copy of a comment seen on the earliest page.
                            comments.putIfAbsent(commentData.getId(), commentData);
                        }
                        Iterator iterator = YoutubeClient.Companion.extractJsonObjects(response).iterator();
                        String nextToken;
                        // Scans the walked objects in order and stops at the first
                        // continuationItemRenderer that yields a non-null token; objects without
                        // one, or whose token comes out null, are passed over.
                        do {
                            if (!iterator.hasNext()) {
                                nextToken = null;
                                break;
                            }
                            kotlinx.serialization.json.JsonObject renderer = YoutubeClient.Companion.getObject("continuationItemRenderer",
                                    (kotlinx.serialization.json.JsonObject) iterator.next());
                            if (renderer != null) {
                                nextToken = YoutubeClient.Companion.extractContinuation(renderer);
                            } else {
                                nextToken = null;
                            }
                        } while (nextToken == null);
                        // A token equal to the one just used would request the same page again, so
                        // it is treated as the end.
                        if (nextToken == null || nextToken.equals(token)) {
                            nextToken = null;
                        }
                        // Example: three pages of 20 new comments reach 60 after page three, so
                        // paging stops and take trims the result to the first 50.
                        if (nextToken == null || comments.size() >= 50) {
                            Collection collection = comments.values();
                            return CollectionUtils2.take((Iterable) collection, 50);
                        }
                        // Otherwise the loop requests the next page, up to five requests in total.
                        token = nextToken;
                    }
                }
                // Reached after the fifth page when tokens keep coming and fewer than 50 comments
                // are held.
                Collection collection = comments.values();
                return CollectionUtils2.take((Iterable) collection, 50);
            }
            case 14: {
                ((ChannelCallback) first).invoke((ArrayList) second);
                return unit;
            }
            case 16: {
                ((ChannelCallback) first).invoke((YoutubeAudioTrack) second);
                return unit;
            }
            default:
                // Any id without a case here, negatives included, throws instead of returning.
                throw new IllegalArgumentException("ActionDispatcher id " + id + " is not here yet");
        }
    }
}
