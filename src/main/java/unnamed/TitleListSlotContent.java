package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * One composable lambda class with two bodies. Variant 0 renders the similar-titles row, and any
 * other value renders the saved-list header with its two buttons. Only variant 0 is here yet; the
 * saved-list header waits in src/pending/java/unnamed/TitleListSlotContent.java for the YouTube
 * screen.
 */
public final class TitleListSlotContent implements Function3 {
    public final int variant;
    public final Function1 onItemClick;
    public final MutableState searchTitles$delegate;

    public TitleListSlotContent(Function1 onItemClick, MutableState mutableState, int i) {
        this.variant = i;
        this.onItemClick = onItemClick;
        this.searchTitles$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        Function1 onItemClick = this.onItemClick;
        MutableState mutableState = this.searchTitles$delegate;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                Object layoutScope = obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                layoutScope.getClass();
                // Skip only when the change bits report nothing new and the composer allows
                // skipping. Otherwise the content must be emitted again.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-341139404, intValue, -1, "com.fenravel.tv.ui.screens.DetailsScreen.<anonymous>.<anonymous>.<anonymous> (DetailsScreen.kt:293)");
                    }
                    // Reading the list from state during composition subscribes this lambda, so a
                    // new list recomposes the row.
                    HomeScreenKt.ListRow("Títulos semelhantes", (List) mutableState.getValue(), onItemClick, false, null, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            default:
                throw new IllegalArgumentException("TitleListSlotContent variant " + variant + " is not here yet");
        }
    }
}
