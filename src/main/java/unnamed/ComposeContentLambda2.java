package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.fenravel.tv.data.model.MediaItem;
import com.fenravel.tv.data.model.Programme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * One class for several composable bodies; `kind` picks which one runs. Only the home screen's
 * kinds are here yet, 2 (the live EPG strip) and 3 (the load-more entry); the others (details,
 * player and YouTube bodies) wait in src/pending/java/unnamed/ComposeContentLambda2.java.
 */
public final class ComposeContentLambda2 implements Function3 {
    /**
     * Selects the branch in invoke.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Stores mutableState in first and the other two values in second and third, in argument
     * order.
     */
    public ComposeContentLambda2(int i2, MutableState mutableState, Object obj, Object obj2) {
        this.kind = i2;
        this.first = mutableState;
        this.second = obj;
        this.third = obj2;
    }

    /**
     * Argument order differs from the other constructor: the last object goes to first. Callers
     * must pass values in the order the chosen branch casts them back, or invoke throws
     * ClassCastException.
     */
    public ComposeContentLambda2(Object obj, Object obj2, Object obj3, int i2) {
        this.kind = i2;
        this.second = obj;
        this.third = obj2;
        this.first = obj3;
    }

    /**
     * Receives the receiver scope, the Composer and the changed bitmask. Each branch casts the
     * three fields to the types it expects and always returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 2:
                State state2 = (MutableState) this.first;
                State state3 = (MutableState) this.second;
                State state4 = (MutableState) this.third;
                Object LazyRow = obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                LazyRow.getClass();
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-108716782, intValue3, -1, "com.fenravel.tv.ui.screens.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:200)");
                    }
                    // All three states are read at call time, so a change to any of them
                    // recomposes the strip.
                    UiHelpers2.LiveEpgStrip((MediaItem) state2.getValue(), (Programme) state3.getValue(), (Programme) state4.getValue(), composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                List list2 = (List) this.second;
                HomeViewModel homeViewModel = (HomeViewModel) this.third;
                String str = (String) this.first;
                Object LazyRow2 = obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                LazyRow2.getClass();
                if ((intValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-222447474, intValue4, -1, "com.fenravel.tv.ui.screens.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:256)");
                    }
                    // The effect is keyed on the list size only. It restarts when the size
                    // changes; replacing 3 items with 3 others does not relaunch it.
                    Integer valueOf = Integer.valueOf(list2.size());
                    // Plain | makes both checks run every time. Each one records its value in the
                    // composer slots, and short-circuiting would leave those slots out of step.
                    boolean changedInstance = composer4.changedInstance(homeViewModel) | composer4.changed(str);
                    Object rememberedValue2 = composer4.rememberedValue();
                    if (changedInstance || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = HomeScreenKt.LaunchedEffectBody(homeViewModel, str, null, 1);
                        composer4.updateRememberedValue(rememberedValue2);
                    }
                    EffectsKt.LaunchedEffect(valueOf, (Function2) rememberedValue2, composer4, 0);
                    ListFactory.Spacer(LayoutModifiers.height(ModifierCompanion.INSTANCE, 40.0f), composer4, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("ComposeContentLambda2 kind " + this.kind + " is not here yet");
        }
    }
}
