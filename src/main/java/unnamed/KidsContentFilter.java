/*
 * Filters a media list for a given kind, profile and parental lock, and returns the kept items in
 * input order in a new list. An item whose category is in the kind's blocked set is dropped
 * whenever the lock is on or the profile is a kids profile. For kids profiles only, the kind's
 * ordinal then picks a whitelist rule: allowed categories plus a title check, a genre keyword
 * check, or allowed categories with a name-pattern fallback. Both category maps must be set before
 * filterItems runs.
 */
package unnamed;

import com.fenravel.tv.data.model.MediaItem;
import com.fenravel.tv.data.model.Profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

public final class KidsContentFilter {
    /**
     * Both patterns are compiled with flag 0, so matching is case-sensitive, and find() accepts a
     * match anywhere in the text.
     */
    public static final Pattern ADULT_PATTERN = Pattern.compile("south\\s*park|\\bakira\\b|beavis|salsicha|sausage|fam[\u00edi]lia\\s*da\\s*pesada|family\\s*guy|american\\s*dad|brickleberry|paradise\\s*pd|smiling\\s*friends|hentai|er[\u00f3o]tic", 0);
    public static final Pattern KIDS_PATTERN = Pattern.compile("infanti[sl]|\\bkids\\b|desenho|baby|beb[\u00eae]|gloob|cartoon|disney\\s*(jr|junior|channel|xd)|discovery\\s*kids|nick\\s*jr|zoomoo|cartoonito|boomerang", 0);
    public Map<MediaKind, Set<String>> blockedCategories;
    public Map<MediaKind, Set<String>> allowedCategories;

    public final ArrayList<MediaItem> filterItems(List<MediaItem> items, MediaKind kind, Profile profile, boolean parentalLocked) {
        items.getClass();
        kind.getClass();
        // A null profile counts as non-kids, so only the parental lock can restrict it.
        boolean kids = profile != null && profile.getKids();
        boolean restricted = parentalLocked || kids;
        // A kind with no blocked entry gets the empty set, so nothing is blocked for it.
        Set blocked = (Set) this.blockedCategories.get(kind);
        Set empty = Collections.emptySet();
        if (blocked == null) {
            blocked = empty;
        }
        ArrayList arrayList = new ArrayList<>();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            MediaItem item = (MediaItem) obj;
            if (restricted && blocked.contains(item.getCategoryId())) {
                continue;
            }
            if (kids) {
                item.getClass();
                // Ordinal 0 uses the MOVIE allowed set, 1 the genre check and 2 the LIVE allowed
                // set; any other ordinal throws NoWhenBranchMatchedException.
                int ordinal = kind.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Set allowed = (Set) this.allowedCategories.get(MediaKind.LIVE);
                        if (allowed == null) {
                            allowed = empty;
                        }
                        // A channel in an allowed LIVE category is kept outright; otherwise its
                        // name must match KIDS_PATTERN, so with no LIVE entry the name alone
                        // decides.
                        if (!allowed.contains(item.getCategoryId())) {
                            String name = item.getName();
                            Pattern kidsPattern = KIDS_PATTERN;
                            kidsPattern.getClass();
                            name.getClass();
                            if (!kidsPattern.matcher(name).find()) {
                                continue;
                            }
                        }
                    } else {
                        // The item is kept if the lower-cased genre contains kids or infantil, or
                        // contains família or familia together with anima; for example Animação
                        // Família passes and Drama is dropped.
                        String genre = item.getGenre().toLowerCase(Locale.ROOT);
                        genre.getClass();
                        if (!StringsKt.contains(genre, "kids", false) && !StringsKt.contains(genre, "infantil", false)
                                && (!StringsKt.contains(genre, "fam\u00edlia", false) && !StringsKt.contains(genre, "familia", false)
                                || !StringsKt.contains(genre, "anima", false))) {
                            continue;
                        }
                    }
                } else {
                    // The category must be allowed under MOVIE, so a missing entry drops every
                    // item of this kind, and an allowed item is still dropped when its display
                    // title matches ADULT_PATTERN.
                    Set allowed = (Set) this.allowedCategories.get(MediaKind.MOVIE);
                    if (allowed == null) {
                        allowed = empty;
                    }
                    if (!allowed.contains(item.getCategoryId())) {
                        continue;
                    }
                    String displayTitle = item.getDisplayTitle();
                    Pattern adultPattern = ADULT_PATTERN;
                    adultPattern.getClass();
                    displayTitle.getClass();
                    if (adultPattern.matcher(displayTitle).find()) {
                        continue;
                    }
                }
            }
            arrayList.add(obj);
        }
        return arrayList;
    }
}
