/*
 * Implements a three-argument Compose content function. invoke casts its second argument to the
 * Composer and its third to change flags, then runs the body that caseIndex selects against the
 * shared stateValue. Each body keeps the same frame: it skips when the flags and the composer
 * allow it; otherwise it opens an optional trace section, uses the state, emits text or a layout,
 * and closes the trace. It then returns Unit. The constructor does not check the case number; only
 * invoke does.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.TextUnitKt;

import com.fenravel.tv.data.model.YoutubeHomeResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Several composable bodies share this class, and caseIndex picks one. Each body reads stateValue
 * during composition, so a change to that state recomposes the body shown.
 * Cases 0 and 1 are the account screen's update and history labels, 2 the profile editor's delete
 * label, 3 a YouTube channel tab's title, 4 to 8 the YouTube home's entries (the empty category,
 * its errors with retry, the refresh button, the category title).
 */
public final class StatefulContentLambda implements Function3 {
    /**
     * Selects the body in invoke. Values outside 0 to 8 are accepted here and only fail once
     * invoke runs.
     */
    public final int caseIndex;
    /**
     * The value type this state must hold depends on the case: Boolean for 0 to 2, String for 3
     * and 8, YoutubeHomeResponse for 4. Cases 5 to 7 only hand the state object to a remembered
     * callback.
     */
    public final MutableState stateValue;

    /**
     * Takes the state first and the case number second, the reverse of the field order.
     */
    public StatefulContentLambda(MutableState mutableState, int i) {
        this.caseIndex = i;
        this.stateValue = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // The body runs unless the flags masked with 17 equal 16 and the composer reports
                // it may skip. For example, flags 16 give 16 & 17 = 16, so a skipping composer
                // jumps past the group; flags 17 give 17, so the body runs.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Start and end trace calls are each guarded by the same tracing check, so
                    // they pair up around the body only while a trace is being recorded.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2097190712, intValue, -1, "com.fenravel.tv.ui.screens.AccountScreen.<anonymous>.<anonymous>.<anonymous> (AccountScreen.kt:213)");
                    }
                    // Reading the state here subscribes this body to it, so flipping the value
                    // swaps between the in-progress label and the check-for-update label. A null
                    // value throws while unboxing.
                    String label = ((Boolean) this.stateValue.getValue()).booleanValue() ? "Verificando…" : "Buscar atualização";
                    AppText.Text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // skipToGroupEnd leaves the previously emitted label in place, and nothing in
                    // the body is evaluated, including the state read.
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
                    // True shows the confirm-clearing label and false the clear-history label. A
                    // null state fails on unboxing, as in case 0.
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
                    // True shows the confirm-deletion label and false the delete-profile label.
                    // The same unboxing rule as case 0 applies.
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
            case 3: {
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                if ((intValue4 & 17) != 16 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-15339558, intValue4, -1, "com.fenravel.tv.ui.screens.YoutubeChannelPage.<anonymous>.<anonymous>.<anonymous> (YoutubeTvScreen.kt:1448)");
                    }
                    // The state must hold a String or the cast fails. Its current text becomes the
                    // section title and is read again on each recomposition.
                    YoutubeTvScreenKt.sectionTitle((String) this.stateValue.getValue(), null, composer4, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                if ((intValue5 & 17) != 16 || !composer5.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-574583964, intValue5, -1, "com.fenravel.tv.ui.screens.YoutubeHome.<anonymous>.<anonymous>.<anonymous> (YoutubeTvScreen.kt:722)");
                    }
                    YoutubeHomeResponse youtubeHomeResponse = (YoutubeHomeResponse) this.stateValue.getValue();
                    // getClass() makes a null state throw NullPointerException here, before
                    // getRecommendations is reached.
                    youtubeHomeResponse.getClass();
                    // With no recommendations at all, the block asks the user to search and watch
                    // a video to personalize the profile. Otherwise it says the category has no
                    // videos yet.
                    YoutubeTvScreenKt.emptyBlock(youtubeHomeResponse.getRecommendations().isEmpty() ? "Busque e assista a um vídeo para personalizar este perfil." : "Nenhum vídeo desta categoria por enquanto.", composer5, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                if ((intValue6 & 17) != 16 || !composer6.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1114727163, intValue6, -1, "com.fenravel.tv.ui.screens.YoutubeHome.<anonymous>.<anonymous>.<anonymous> (YoutubeTvScreen.kt:665)");
                    }
                    // changed(stateValue) compares the state object itself with the one stored on
                    // the last pass. A different object, or a first composition where the slot
                    // still holds the Empty sentinel, builds a new callback and stores it.
                    // Otherwise the stored callback is reused, so errorBlock receives the same
                    // instance across recompositions.
                    boolean changed = composer6.changed(this.stateValue);
                    Object remembered = composer6.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new PlaylistDismissCallback(this.stateValue, 23);
                        composer6.updateRememberedValue(remembered);
                    }
                    // The remembered object is cast to BackAction, so the callback type has to
                    // implement it. The message says the videos could not be loaded.
                    YoutubeTvScreenKt.errorBlock("Não foi possível carregar os vídeos.", (BackAction) remembered, composer6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                if ((intValue7 & 17) != 16 || !composer7.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-914704983, intValue7, -1, "com.fenravel.tv.ui.screens.YoutubeHome.<anonymous>.<anonymous>.<anonymous> (YoutubeTvScreen.kt:670)");
                    }
                    boolean changed2 = composer7.changed(this.stateValue);
                    Object remembered2 = composer7.rememberedValue();
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        // Same remember logic as case 5, with another callback variant and a
                        // message saying the recommendations could not be loaded.
                        remembered2 = new PlaylistDismissCallback(this.stateValue, 15);
                        composer7.updateRememberedValue(remembered2);
                    }
                    YoutubeTvScreenKt.errorBlock("Não foi possível carregar as recomendações.", (BackAction) remembered2, composer7, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                if ((intValue8 & 17) != 16 || !composer8.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1949863968, intValue8, -1, "com.fenravel.tv.ui.screens.YoutubeHome.<anonymous>.<anonymous>.<anonymous> (YoutubeTvScreen.kt:695)");
                    }
                    ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
                    ComposeModifier f = LayoutModifiers.paddingWithDefaults(LayoutModifiers.fillMaxWidth(emptyModifier, 1.0f), 0.0f, 10.0f, 0.0f, 24.0f, 5);
                    Alignment.Horizontal alignment = ComposeAlignmentHolder.startHorizontally;
                    // The column is emitted inline. The measure policy, composite key hash, local
                    // map and modifier are all gathered before the node opens, and are then
                    // written into the node through the Updater.
                    MeasurePolicy columnMeasurePolicyA = ColumnKt.columnMeasurePolicy(KeyEvents.verticalArrangement, alignment, composer8, 48);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer8, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer8.getCurrentCompositionLocalMap();
                    ComposeModifier modifierWithReplaceGroup = AppUtils.withReplaceGroup(f, composer8);
                    ComposeNodeHolder.Companion.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeFactoryHolder.nodeFactory;
                    // A missing applier aborts through invalidApplier before any node is started.
                    if (composer8.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // Paired with endNode after the children. On first insertion a node is created
                    // from the factory; on later passes the existing node is reused.
                    composer8.startReusableNode();
                    if (composer8.getInserting()) {
                        composer8.createNode(composeNodeFactory);
                    } else {
                        composer8.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer8);
                    Updater.set_impl_2(updater, columnMeasurePolicyA, ComposeNodeFactoryHolder.setMeasurePolicy);
                    Updater.set_impl_2(updater, currentCompositionLocalMap, ComposeNodeFactoryHolder.setLocalMap);
                    ComposeNodeSetter composeNodeSetter = ComposeNodeFactoryHolder.setKeyHash;
                    // The key hash is written only on insertion or when the stored value differs,
                    // so an unchanged hash causes no node update.
                    if (updater.getInserting() || !CollectionUtils.isSameKey(updater.rememberedValue(), currentCompositeKeyHash)) {
                        ComposeRememberHelper.updateNode(currentCompositeKeyHash, updater, currentCompositeKeyHash, composeNodeSetter);
                    }
                    Updater.set_impl_2(updater, modifierWithReplaceGroup, ComposeNodeFactoryHolder.setModifier);
                    // The column's children come in order: the refresh button with its remembered
                    // callback, then a caption in the secondary text color at 13 sp.
                    ImageVector imageVector = (ImageVector) AppIcons.refresh.getValue();
                    // Same remember rule as case 5. A new state object rebuilds the button
                    // callback; otherwise the stored one is passed again.
                    boolean changed3 = composer8.changed(this.stateValue);
                    Object remembered3 = composer8.rememberedValue();
                    if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                        remembered3 = new PlaylistDismissCallback(this.stateValue, 14);
                        composer8.updateRememberedValue(remembered3);
                    }
                    YoutubeTvScreenKt.HubButton("Atualizar recomendações", false, false, false, imageVector, null, (BackAction) remembered3, composer8, 6, 46);
                    long textColor = PlaylistBackgroundColor.secondaryTextColor;
                    long packInt = TextUnitKt.getSp(13);
                    AppText.Text("Renova o feed personalizado deste perfil.", LayoutModifiers.paddingWithDefaults(emptyModifier, 0.0f, 8.0f, 0.0f, 0.0f, 13), textColor, packInt, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 3126, 0, 131056);
                    // Closes the node opened by startReusableNode, and has to follow both children
                    // so they land inside the column.
                    composer8.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                if ((intValue9 & 17) != 16 || !composer9.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1973364439, intValue9, -1, "com.fenravel.tv.ui.screens.YoutubeHome.<anonymous>.<anonymous>.<anonymous> (YoutubeTvScreen.kt:712)");
                    }
                    // A state of "Música" yields the title "Música para você". String
                    // concatenation turns a null state into "null para você" instead of throwing.
                    YoutubeTvScreenKt.sectionTitle((String) this.stateValue.getValue() + " para você", null, composer9, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                // Any case outside 0 to 8 fails here, at invoke time, with the offending index in
                // the message.
                throw new IllegalArgumentException("StatefulContentLambda case " + this.caseIndex + " is not here yet");
        }
    }
}
