package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.LayoutNode;

import coil3.ImageLoader;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Kotlin standard library and Compose helpers under the name their callers use.
public abstract class CollectionUtils {
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static <T> List<T> listOf(T[] items) {
        return CollectionsKt.listOf(items);
    }

    public static <T> List<T> singletonList(T item) {
        return CollectionsKt.listOf(item);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static LayoutNode requireNode(DelegatableNode node) {
        return DelegatableNodeKt.requireLayoutNode(node);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * True when a remembered value is the composite key hash, boxed as Updater.set stores it.
     */
    public static boolean isSameKey(Object remembered, int key) {
        return Integer.valueOf(key).equals(remembered);
    }

    /**
     * Coil's AsyncImage as the app calls it. Alignment, alpha, colour filter, filter quality and
     * clipping are always left at their defaults, so they are handed on as placeholders with
     * their default bits set in defaults.
     */
    public static void AvatarImage(Object model, String contentDescription, ImageLoader imageLoader, Modifier modifier, Function1 transform, Function1 onState, ContentScale contentScale, Composer composer, int changed, int changed1, int defaults) {
        LibraryComposablesKt.asyncImage(model, contentDescription, imageLoader, modifier, transform, onState, null, contentScale, 0.0f, null, 0, false, composer, changed, changed1, defaults);
    }
}
