package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Several composable bodies share this class, and caseIndex picks one. Each body reads stateValue
 * during composition, so a change to that state recomposes the body shown.
 * Only case 2 (the profile editor's delete label) is here yet; the account and YouTube cases wait
 * in src/pending/java/unnamed/StatefulContentLambda.java for their screens.
 */
public final class StatefulContentLambda implements Function3 {
    public final int caseIndex;
    public final MutableState stateValue;

    public StatefulContentLambda(MutableState mutableState, int i) {
        this.caseIndex = i;
        this.stateValue = mutableState;
    }

    /**
     * obj2 is the Composer and obj3 the change mask; obj is not read. Every case returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseIndex) {
            case 2: {
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                if ((intValue3 & 17) != 16 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1904370078, intValue3, -1, "com.fenravel.tv.ui.screens.ProfileEditScreen.<anonymous>.<anonymous>.<anonymous> (ProfilesScreen.kt:270)");
                    }
                    // A true state shows the confirmation label instead of the delete-profile
                    // label.
                    String label3 = ((Boolean) this.stateValue.getValue()).booleanValue() ? "Confirmar exclusão" : "Excluir perfil";
                    AppText.Text(label3, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("StatefulContentLambda case " + this.caseIndex + " is not here yet");
        }
    }
}
