package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

// Kotlin standard library list operations under the name their callers use.
public abstract class CollectionUtils2 {
    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List take(Iterable items, int n) {
        return CollectionsKt.take(items, n);
    }

    /**
     * The items in rows of n (the last one may be shorter); Kotlin's chunked builds an ArrayList.
     */
    public static ArrayList takeFirst(Iterable items, int n) {
        return (ArrayList) CollectionsKt.chunked(items, n);
    }

    /**
     * Both lists in one new list; Kotlin's plus on a collection builds an ArrayList.
     */
    public static ArrayList plus(Collection first, Iterable second) {
        return (ArrayList) CollectionsKt.plus(first, second);
    }
}
