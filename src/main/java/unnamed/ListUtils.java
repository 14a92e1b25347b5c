package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

// Kotlin standard library list helpers under the name their callers use.
public abstract class ListUtils {
    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
