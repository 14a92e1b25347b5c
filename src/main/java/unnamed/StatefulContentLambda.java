package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Several composable bodies share this class, and caseIndex picks one. Each body reads stateValue
 * during composition, so a change to that state recomposes the body shown.
 * Only cases 0 and 1 (the account screen's update and history labels) and 2 (the profile editor's
 * delete label) are here yet; the YouTube cases wait in
 * src/pending/java/unnamed/StatefulContentLambda.java for their screens.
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
            case 0: {
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // The body runs unless the mask bits 17 equal 16 and the composer allows skipping.
                // A mask of 16 may skip, while 17 or 0 always runs. A skipped body calls
                // skipToGroupEnd so the composer's groups stay aligned.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Trace start and end are each guarded by isTraceInProgress and must stay
                    // paired around the body.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2097190712, intValue, -1, "com.fenravel.tv.ui.screens.AccountScreen.<anonymous>.<anonymous>.<anonymous> (AccountScreen.kt:213)");
                    }
                    // While the state is true, the in-progress label replaces the
                    // search-for-update label.
                    String label = ((Boolean) this.stateValue.getValue()).booleanValue() ? "Verificando…" : "Buscar atualização";
                    AppText.Text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1927444255, intValue2, -1, "com.fenravel.tv.ui.screens.AccountScreen.<anonymous>.<anonymous>.<anonymous> (AccountScreen.kt:185)");
                    }
                    // A true state shows the confirmation label instead of the clear-history
                    // label.
                    String label2 = ((Boolean) this.stateValue.getValue()).booleanValue() ? "Confirmar limpeza" : "Limpar histórico";
                    AppText.Text(label2, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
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
