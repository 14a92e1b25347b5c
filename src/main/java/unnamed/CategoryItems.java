package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

/**
 * The category tile composable (HomeScreenKt.CategoryTile) as the decompiled Kotlin lambdas call
 * it, with the composer passed on.
 */
public abstract class CategoryItems {
    public static void categoryItem(String title, Integer count, Function0 onClick, Modifier modifier, Composer composer, int changed) {
        HomeScreenKt.CategoryTile(title, count, onClick, modifier, composer, changed);
    }
}
