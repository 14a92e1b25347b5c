/*
 * Builds a list of media items from the repository each time it is invoked, and mode picks one of
 * three recipes. Mode 0 takes live items that have art and a quality tag in their name, sorts
 * them, drops later items whose normalised name repeats, and takes 20. Mode 1 takes rated series,
 * sorts them, takes 30 and passes the result through artFirst. Any other mode merges movies with
 * series that have both art and a rating, orders them with a comparator built from the current
 * time in seconds, and takes 10. The one-argument constructor uses mode 1.
 */
package unnamed;

import com.fenravel.tv.data.model.MediaItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Pattern;

public final class MediaListProvider implements BackAction {
    public final int mode;
    public final ContentRepository repository;

    public MediaListProvider(ContentRepository contentRepository) {
        this.mode = 1;
        this.repository = contentRepository;
    }

    public MediaListProvider(ContentRepository contentRepository, int mode) {
        this.mode = mode;
        this.repository = contentRepository;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        MediaKind mediaKind = MediaKind.SERIES;
        ContentRepository contentRepository = this.repository;
        switch (mode) {
            case 0:
                // Flag 66 is CASE_INSENSITIVE (2) plus UNICODE_CASE (64), so "UHD", "Uhd" and
                // "uhd" all match.
                Pattern compile = Pattern.compile("4k|uhd|fhd", 66);
                compile.getClass();
                // Because of the case-insensitive flag, uppercase letters also survive this
                // pattern; they are lowercased afterwards.
                Pattern compile2 = Pattern.compile("[^a-z0-9]", 66);
                compile2.getClass();
                Iterable itemsByKind = contentRepository.itemsOf(MediaKind.LIVE);
                ArrayList arrayList = new ArrayList();
                for (Object obj : itemsByKind) {
                    MediaItem mediaItem = (MediaItem) obj;
                    if (mediaItem.getHasArt()) {
                        String name = mediaItem.getName();
                        name.getClass();
                        // find() looks for the tag anywhere in the name, so "Sport FHD" is kept
                        // and "Sport HD" is dropped, because plain "hd" is not one of the
                        // alternatives.
                        if (compile.matcher(name).find()) {
                            arrayList.add(obj);
                        }
                    }
                }
                Iterable sorted = CollectionUtils2.sortedWith(arrayList, new SortComparator(13));
                HashSet hashSet = new HashSet();
                ArrayList arrayList2 = new ArrayList();
                for (Object obj2 : sorted) {
                    String name2 = ((MediaItem) obj2).getName();
                    name2.getClass();
                    // The normalised key is built in three steps: strip the tag, strip
                    // non-alphanumerics, then lowercase. For example "Sport 4K" becomes "Sport ",
                    // then "Sport", then "sport", which is the same key as "SPORT UHD".
                    String replaceAll = compile.matcher(name2).replaceAll("");
                    replaceAll.getClass();
                    String replaceAll2 = compile2.matcher(replaceAll).replaceAll("");
                    replaceAll2.getClass();
                    String lowerCase = replaceAll2.toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    // add returns false for a key that was already seen, so among duplicates the
                    // item that comes first in the sorted order wins.
                    if (hashSet.add(lowerCase)) {
                        arrayList2.add(obj2);
                    }
                }
                return CollectionUtils2.take(arrayList2, 20);
            case 1:
                Iterable itemsByKind2 = contentRepository.itemsOf(mediaKind);
                ArrayList arrayList3 = new ArrayList();
                for (Object obj3 : itemsByKind2) {
                    // Items with a rating of zero or below are left out.
                    if (((MediaItem) obj3).getRating() > 0.0d) {
                        arrayList3.add(obj3);
                    }
                }
                return ContentRepository.Companion.artFirst(CollectionUtils2.take(CollectionUtils2.sortedWith(arrayList3, new SortComparator(18)), 30));
            default:
                // Whole seconds since the epoch; the comparator receives this as its reference
                // time.
                long currentTimeMillis = System.currentTimeMillis() / 1000;
                // mediaKind was set to SERIES above, so this list is the movies followed by the
                // series.
                ArrayList combined = CollectionUtils2.plus(contentRepository.itemsOf(MediaKind.MOVIE), contentRepository.itemsOf(mediaKind));
                ArrayList arrayList4 = new ArrayList();
                for (Object obj4 : combined) {
                    MediaItem mediaItem2 = (MediaItem) obj4;
                    if (mediaItem2.getHasArt() && mediaItem2.getRating() > 0.0d) {
                        arrayList4.add(obj4);
                    }
                }
                return CollectionUtils2.take(CollectionUtils2.sortedWith(arrayList4, new RecencyComparator(currentTimeMillis)), 10);
        }
    }
}
