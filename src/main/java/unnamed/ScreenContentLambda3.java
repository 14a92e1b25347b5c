/*
 * Draws one of several composable bodies, chosen by classId, from the four objects stored at
 * construction; invoke casts them by position and reads the composer and changed flags from its
 * second and third arguments. Case 0 lays out a full-width row holding a season label and an
 * episode count. The label is a clickable pill when the season list has more than one entry and
 * plain text otherwise, and the count comes from a map of seasons to episode lists. Case 1 draws a
 * "Fechar" card button, and every other classId hands a video and its callbacks to
 * renderFeaturedHero. Each case skips all of its work when Compose reports that nothing changed.
 */
package unnamed;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.TextUnitKt;

import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

/**
 * Several composable bodies share this class. classId selects the case, and each case casts the
 * four stored objects to its own types by position, whatever the field names say. Here are case 0
 * (the details screen's season header) and 4 (the YouTube home's featured video); the others
 * (player, search field and YouTube search) wait in src/pending/java/unnamed/ScreenContentLambda3.java.
 */
public final class ScreenContentLambda3 implements Function3 {
    /**
     * Selects the switch branch in invoke. It is set once in the constructor and never changes.
     */
    public final int classId;
    /**
     * In case 0 this is the list whose size picks pill or text, in case 1 the first of two lists
     * tested for emptiness, and in every other case the YoutubeVideo.
     */
    public final Object items;
    /**
     * In case 0 this is the MutableState given to the remembered ActionCallback, in case 1 the
     * FocusRequester, and in every other case the second ChannelCallback.
     */
    public final Object seasonState;
    /**
     * In case 0 this is the state holding a map from season key to episode list, in case 1 the
     * BackAction for the button, and in every other case the FocusRequester.
     */
    public final Object seasonMap;
    /**
     * In case 0 this is the state holding the selected season key, in case 1 the second list, and
     * in every other case the first ChannelCallback.
     */
    public final Object selectedSeason;

    /**
     * Argument order is not field order: the second argument lands in selectedSeason and the third
     * in seasonState, so callers must pass them in the order invoke reads them.
     */
    public ScreenContentLambda3(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.classId = i;
        this.items = obj;
        this.selectedSeason = obj2;
        this.seasonState = obj3;
        this.seasonMap = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.classId;
        ComposeModifier companion = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.seasonMap;
        Object obj5 = this.seasonState;
        Object obj6 = this.selectedSeason;
        Object obj7 = this.items;
        switch (i) {
            case 0:
                List list = (List) obj7;
                State state = (MutableState) obj6;
                MutableState state2 = (MutableState) obj5;
                State state3 = (MutableState) obj4;
                Object layoutScope = obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // getClass is called only for its side effect: a null scope throws
                // NullPointerException here, before anything is emitted.
                layoutScope.getClass();
                // When the bits under mask 17 equal 16 and the composer allows skipping, the
                // previous output is kept and none of the row below is rebuilt.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1633140964, intValue, -1, "com.fenravel.tv.ui.screens.DetailsScreen.<anonymous>.<anonymous>.<anonymous> (DetailsScreen.kt:242)");
                    }
                    // The row fills the full width, with paddings of 48, 0, 48 and 14 dp passed in
                    // that order to paddingWithDefaults.
                    ComposeModifier s = LayoutModifiers.paddingWithDefaults(LayoutModifiers.fillMaxWidth(companion, 1.0f), 48.0f, 0.0f, 48.0f, 14.0f, 2);
                    Alignment.Vertical verticalAlignment = ComposeAlignmentHolder.centerVertically;
                    // Children are centred vertically. The row measure policy is built here so it
                    // can be installed on the node before any child is emitted.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(KeyEvents.LayoutBox, verticalAlignment, composer, 48);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    ComposeModifier withReplaceGroup = AppUtils.withReplaceGroup(s, composer);
                    ComposeNodeFactory constructor = ComposeNodeFactoryHolder.nodeFactory;
                    // An inline layout node starts here. With no applier the composition is
                    // invalid and invalidApplier reports it. Otherwise a node is created on first
                    // insertion and reused on later passes.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer m = Updater.constructor_impl(composer);
                    Updater.set_impl_2(m, measurePolicy, ComposeNodeFactoryHolder.setMeasurePolicy);
                    Updater.set_impl_2(m, currentCompositionLocalMap, ComposeNodeFactoryHolder.setLocalMap);
                    ComposeNodeSetter composeNodeSetter3 = ComposeNodeFactoryHolder.setKeyHash;
                    // The composite key hash is written only when the node is new or the
                    // remembered hash differs, so an unchanged recomposition does no redundant
                    // write.
                    if (m.getInserting() || !CollectionUtils.areEqual(m.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        ComposeRememberHelper.updateNode(currentCompositeKeyHash, m, currentCompositeKeyHash, composeNodeSetter3);
                    }
                    Updater.set_impl_2(m, withReplaceGroup, ComposeNodeFactoryHolder.setModifier);
                    // The two branches use different group keys so switching between them replaces
                    // the content instead of reusing it. For example, a list of 3 seasons gets a
                    // clickable pill, while a single season gets plain title text.
                    if (list.size() > 1) {
                        composer.startReplaceGroup(683944944);
                        String str = (String) state.getValue();
                        // A blank selected season is shown as season 1. For example, "" gives
                        // "Temporada 1" and "3" gives "Temporada 3".
                        String str2 = "Temporada " + (StringUtils.isBlank(str) ? "1" : str);
                        Object rememberedValue = composer.rememberedValue();
                        // The callback is built only when the slot is empty, on first composition
                        // of this group. Later passes reuse the same instance, so the pill
                        // receives an identical click handler.
                        if (rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new ActionCallback(state2, 3);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        BackAction backAction = (BackAction) rememberedValue;
                        HomeScreenKt.PillButton(str2, backAction, ModifierCompanion.INSTANCE, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(684227695);
                        String str3 = (String) state.getValue();
                        String str4 = "Temporada " + (StringUtils.isBlank(str3) ? "1" : str3);
                        AppText.Text(str4, null, PlaylistBackgroundColor.primaryTextColor, TextUnitKt.getSp(16), TypeScale.titleStyle, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                        composer.endReplaceGroup();
                    }
                    // a season missing from the map counts as having no episodes
                    List seasonEpisodes = (List) ((Map) state3.getValue()).get((String) state.getValue());
                    List emptyList = CollectionsKt.emptyList();
                    // The map is looked up a second time for the plural choice, and both lookups
                    // use the same key. For example, 1 episode gives "  ·  1 episódio", 5 episodes
                    // give "  ·  5 episódios", and a missing key gives "  ·  0 episódios".
                    int episodeCount = (seasonEpisodes == null ? emptyList : seasonEpisodes).size();
                    List seasonEpisodes2 = (List) ((Map) state3.getValue()).get((String) state.getValue());
                    String concat = "  \u00b7  " + episodeCount + " " + ((seasonEpisodes2 != null ? seasonEpisodes2 : emptyList).size() == 1 ? "epis\u00f3dio" : "epis\u00f3dios");
                    AppText.Text(concat, null, PlaylistBackgroundColor.secondaryTextColor, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    // This closes the row node, so both the label and the count text are its
                    // children.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            case 1:
                List list2 = (List) obj7;
                List list3 = (List) obj6;
                FocusRequester focusRequester = (FocusRequester) obj5;
                BackAction backAction2 = (BackAction) obj4;
                Object layoutScope2 = obj;
                Composer composer6 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                layoutScope2.getClass();
                if ((intValue2 & 17) == 16 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1002401002, intValue2, -1, "com.fenravel.tv.ui.screens.YoutubeInfoPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:1312)");
                    }
                    // The focus requester is attached to the button only when both lists are
                    // empty. Otherwise the bare modifier is passed and the requester is not bound
                    // to this button.
                    TvButtonsKt.TvPlayerCardButton("Fechar", false, list2.isEmpty() && list3.isEmpty() ? KeyModifiers.focusRequester(companion, focusRequester) : companion, false, backAction2, composer6, 54, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            default:
                // Any classId other than 0 or 1 lands here, so the stored objects must have the
                // video, two-callback and requester shapes.
                YoutubeVideo youtubeVideo = (YoutubeVideo) obj7;
                ChannelCallback callback3 = (ChannelCallback) obj6;
                ChannelCallback callback4 = (ChannelCallback) obj5;
                FocusRequester focusRequester4 = (FocusRequester) obj4;
                Object layoutScope4 = obj;
                Composer composer12 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                layoutScope4.getClass();
                if ((intValue5 & 17) == 16 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1250134296, intValue5, -1, "com.fenravel.tv.ui.screens.YoutubeHome.<anonymous>.<anonymous>.<anonymous> (YoutubeTvScreen.kt:641)");
                    }
                    // It passes 0 as the changed flags, so renderFeaturedHero gets no stability
                    // information from this call site.
                    YoutubeTvScreenKt.renderFeaturedHero(youtubeVideo, callback3, callback4, focusRequester4, composer12, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
