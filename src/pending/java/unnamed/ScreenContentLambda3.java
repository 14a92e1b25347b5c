/*
 * Draws one of several composable bodies chosen by classId, casting the four stored objects by
 * position in invoke. The composer and changed flags arrive as invoke's second and third
 * arguments. Case 0 builds a season header row and case 1 builds a close button whose focus
 * depends on two lists. Case 2 builds a search field row: a search icon tinted by a focus state, a
 * box holding an optional placeholder and the caller's content, and a clear icon button shown only
 * when the query is non-empty. Case 3 emits a lazy column with a remembered item builder, and
 * every other classId renders a featured video hero. Every case skips its work when Compose
 * reports no change.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.List;
import java.util.Map;

/**
 * The class is a three-argument callback whose branch is fixed per instance by classId, so one
 * class serves five unrelated call sites.
 */
public final class ScreenContentLambda3 implements TripleCallback {
    /**
     * Picks the invoke branch. The typed constructor fixes it at 2, and the general constructor
     * takes it from its caller.
     */
    public final int classId;
    /**
     * Holds the season list in case 0, the first list in case 1, the query string in case 2, the
     * result list in case 3, and the video otherwise.
     */
    public final Object items;
    /**
     * Holds the click state in case 0, the FocusHandle in case 1, the clear callback in case 2,
     * the first FocusHandle in case 3, and the second callback otherwise.
     */
    public final Object seasonState;
    /**
     * Holds the season map state in case 0, the BackAction in case 1, the placeholder text in case
     * 2, the second FocusHandle in case 3, and the FocusHandle otherwise.
     */
    public final Object seasonMap;
    /**
     * Holds the selected season state in case 0, the second list in case 1, the focused flag state
     * in case 2, the item callback in case 3, and the first callback otherwise.
     */
    public final Object selectedSeason;

    /**
     * The search field constructor stores each argument in the field that case 2 casts it from.
     * The query goes to items, onClear to seasonState, focused to selectedSeason and placeholder
     * to seasonMap.
     */
    public ScreenContentLambda3(String query, ChannelCallback onClear, MutableState focused, String placeholder) {
        this.classId = 2;
        this.items = query;
        this.seasonState = onClear;
        this.selectedSeason = focused;
        this.seasonMap = placeholder;
    }

    /**
     * The general constructor puts its second argument in selectedSeason and its third in
     * seasonState, which is the reverse of field declaration order.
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
        UnitValue unit = UnitValue.INSTANCE;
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
                LayoutScope layoutScope = (LayoutScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Calling getClass makes a null scope fail here, before any group or node is
                // opened.
                layoutScope.getClass();
                // When the bits under mask 17 equal 16 and skipping is allowed, the composer jumps
                // to the group end and nothing below runs.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1633140964, intValue, -1, "com.fenravel.tv.ui.screens.DetailsScreen.<anonymous>.<anonymous>.<anonymous> (DetailsScreen.kt:242)");
                    }
                    ComposeModifier s = androidx.compose.foundation.layout.a.s(androidx.compose.foundation.layout.a.g(companion, 1.0f), 48.0f, 0.0f, 48.0f, 14.0f, 2);
                    VerticalAlignment verticalAlignment = ComposeAlignmentHolder.verticalCenter;
                    // The row measure policy centres children vertically. It is built before the
                    // node so it can be set on creation.
                    LinearMeasurePolicy measurePolicy = ColumnMeasure.measurePolicy(KeyEvents.defaultArrangement, verticalAlignment, composer, 48);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    ComposeModifier withReplaceGroup = AppUtils.withReplaceGroup(s, composer);
                    ComposeNodeFactory constructor = ComposeNodeFactoryHolder.constructor;
                    // This opens the row node: it is created on first insertion and reused on
                    // later passes, and the measure policy, locals, key hash and modifier are then
                    // written to it.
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
                    ComposeNodeSetter composeNodeSetter3 = ComposeNodeFactoryHolder.setCompositeKeyHash;
                    // The key hash is rewritten only on insertion or when the stored value differs
                    // from the current hash.
                    if (m.getInserting() || !CollectionUtils.areEqual(m.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        ComposeRememberHelper.applyCompositeKeyHash(currentCompositeKeyHash, m, currentCompositeKeyHash, composeNodeSetter3);
                    }
                    Updater.set_impl_2(m, withReplaceGroup, ComposeNodeFactoryHolder.setModifier);
                    // More than one season gives a clickable pill, and one or none gives plain
                    // title text. Each branch has its own group key so a change in count swaps the
                    // content cleanly.
                    if (list.size() > 1) {
                        composer.startReplaceGroup(683944944);
                        String str = (String) state.getValue();
                        // A blank season value falls back to "1". For example, "2" gives
                        // "Temporada 2".
                        String str2 = "Temporada " + (StringUtils.isBlank(str) ? "1" : str);
                        Object rememberedValue = composer.rememberedValue();
                        // The ActionCallback is built once, when the slot is empty, and reused by
                        // every later pass.
                        if (rememberedValue == Composer.Companion_2.getEmpty()) {
                            rememberedValue = new ActionCallback(state2, 3);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        BackAction backAction = (BackAction) rememberedValue;
                        UiHelpers.seasonPill(48, backAction, null, composer, str2);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(684227695);
                        String str3 = (String) state.getValue();
                        String str4 = "Temporada " + (StringUtils.isBlank(str3) ? "1" : str3);
                        TextWidgets.text(str4, null, PlaylistBackgroundColor.highlight, UpdateScreenKt.packInt(16), Restorable.strong, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                        composer.endReplaceGroup();
                    }
                    // a season missing from the map counts as having no episodes
                    List seasonEpisodes = (List) ((Map) state3.getValue()).get((String) state.getValue());
                    List emptyList = EmptyLists.EMPTY;
                    // Count and plural word both come from the same key. For example, 1 gives
                    // "episódio" and 0 or 4 give "episódios".
                    int episodeCount = (seasonEpisodes == null ? emptyList : seasonEpisodes).size();
                    List seasonEpisodes2 = (List) ((Map) state3.getValue()).get((String) state.getValue());
                    String concat = "  \u00b7  " + episodeCount + " " + ((seasonEpisodes2 != null ? seasonEpisodes2 : emptyList).size() == 1 ? "epis\u00f3dio" : "epis\u00f3dios");
                    TextWidgets.text(concat, null, PlaylistBackgroundColor.faint, UpdateScreenKt.packInt(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    // This closes the row, so both texts are laid out inside it.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            case 1:
                List list2 = (List) obj7;
                List list3 = (List) obj6;
                FocusHandle focusRequester = (FocusHandle) obj5;
                BackAction backAction2 = (BackAction) obj4;
                LayoutScope layoutScope2 = (LayoutScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                layoutScope2.getClass();
                if ((intValue2 & 17) == 16 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1002401002, intValue2, -1, "com.fenravel.tv.ui.screens.YoutubeInfoPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:1312)");
                    }
                    // The button gets the focus modifier only when both lists are empty. Otherwise
                    // the plain modifier is passed and the handle stays unbound here.
                    TvButtonsKt.TvPlayerCardButton("Fechar", false, list2.isEmpty() && list3.isEmpty() ? androidx.compose.ui.focus.a.b(companion, focusRequester) : companion, false, backAction2, composer6, 54, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            case 2:
                String str5 = (String) obj7;
                ChannelCallback callback = (ChannelCallback) obj5;
                State state4 = (MutableState) obj6;
                String str6 = (String) obj4;
                // Content is the caller's slot, which is invoked later with the composer and the
                // flags that belong to it.
                PairCallback content = (PairCallback) obj;
                Composer composer7 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                content.getClass();
                // When the bits under mask 6 are all zero, the caller did not say whether content
                // changed. The instance is then compared and 4 is recorded for changed or 2 for
                // unchanged. This must happen before the skip test just below reads those bits.
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer7.changedInstance(content) ? 4 : 2;
                }
                // Here the skip test uses mask 19 and requires the result 18, so it folds in the
                // content bits computed above.
                if ((intValue3 & 19) == 18 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(893800115, intValue3, -1, "com.fenravel.tv.ui.components.TvSearchField.<anonymous> (TvTextField.kt:211)");
                    }
                    // A full-width row takes paddings 18, 0, 6 and 0 in that order. The icon, the
                    // text box and the clear button all sit inside it, centred vertically.
                    ComposeModifier s2 = androidx.compose.foundation.layout.a.s(androidx.compose.foundation.layout.a.g(companion, 1.0f), 18.0f, 0.0f, 6.0f, 0.0f, 10);
                    VerticalAlignment verticalAlignment2 = ComposeAlignmentHolder.verticalCenter;
                    LinearMeasurePolicy measurePolicy2 = ColumnMeasure.measurePolicy(KeyEvents.defaultArrangement, verticalAlignment2, composer7, 48);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer7, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer7.getCurrentCompositionLocalMap();
                    ComposeModifier withReplaceGroup2 = AppUtils.withReplaceGroup(s2, composer7);
                    // This factory is reused for the inner box node as well as for the row.
                    ComposeNodeFactory constructor2 = ComposeNodeFactoryHolder.constructor;
                    if (composer7.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer7.startReusableNode();
                    if (composer7.getInserting()) {
                        composer7.createNode(constructor2);
                    } else {
                        composer7.useNode();
                    }
                    Composer m2 = Updater.constructor_impl(composer7);
                    ComposeNodeSetter composeNodeSetter4 = ComposeNodeFactoryHolder.setMeasurePolicy;
                    Updater.set_impl_2(m2, measurePolicy2, composeNodeSetter4);
                    ComposeNodeSetter composeNodeSetter5 = ComposeNodeFactoryHolder.setLocalMap;
                    Updater.set_impl_2(m2, currentCompositionLocalMap2, composeNodeSetter5);
                    ComposeNodeSetter composeNodeSetter6 = ComposeNodeFactoryHolder.setCompositeKeyHash;
                    if (m2.getInserting() || !CollectionUtils.areEqual(m2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                        ComposeRememberHelper.applyCompositeKeyHash(currentCompositeKeyHash2, m2, currentCompositeKeyHash2, composeNodeSetter6);
                    }
                    ComposeNodeSetter composeNodeSetter7 = ComposeNodeFactoryHolder.setModifier;
                    Updater.set_impl_2(m2, withReplaceGroup2, composeNodeSetter7);
                    IconVector imageVector = (IconVector) AppIcons.searchIcon.getValue();
                    // The icon is tinted with the highlight colour while the focused state holds
                    // true, and muted otherwise. For example, a false state gives a muted icon.
                    long tint = ((Boolean) state4.getValue()).booleanValue() ? PlaylistBackgroundColor.highlight : PlaylistBackgroundColor.muted;
                    TvIconKt.Icon(imageVector, null, androidx.compose.foundation.layout.a.u(companion, 24.0f), tint, composer7, 432, 0);
                    // The inner box takes the width left over through weight 1.0, so the icon and
                    // clear button keep their own sizes.
                    ComposeModifier q = androidx.compose.foundation.layout.a.q(WeightModifiers.weight(1.0f), 14.0f, 0.0f, 2);
                    LayoutMeasurePolicy layoutMeasurePolicy = BoxMeasurePolicy.forAlignment(ComposeAlignmentHolder.boxAlignment, false);
                    int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer7, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer7.getCurrentCompositionLocalMap();
                    ComposeModifier withReplaceGroup3 = AppUtils.withReplaceGroup(q, composer7);
                    if (composer7.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer7.startReusableNode();
                    if (composer7.getInserting()) {
                        composer7.createNode(constructor2);
                    } else {
                        composer7.useNode();
                    }
                    // A single call writes the box's measure policy and composition locals,
                    // replacing the two separate set calls used for the row.
                    Composer m3 = ComposeNodeUpdater.applyPolicyAndLocals(composer7, layoutMeasurePolicy, composeNodeSetter4, currentCompositionLocalMap3, composeNodeSetter5);
                    if (m3.getInserting() || !CollectionUtils.areEqual(m3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                        ComposeRememberHelper.applyCompositeKeyHash(currentCompositeKeyHash3, m3, currentCompositeKeyHash3, composeNodeSetter6);
                    }
                    Updater.set_impl_2(m3, withReplaceGroup3, composeNodeSetter7);
                    // The placeholder is drawn only for an empty query. A non-empty query opens an
                    // empty group with another key, and the shared endReplaceGroup closes
                    // whichever group was opened.
                    if (str5.length() == 0) {
                        composer7.startReplaceGroup(1394500090);
                        TextWidgets.text(str6, null, PlaylistBackgroundColor.muted, UpdateScreenKt.packInt(18), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 3072, 0, 131058);
                    } else {
                        composer7.startReplaceGroup(270393029);
                    }
                    composer7.endReplaceGroup();
                    // Content is invoked after the placeholder, inside the same box, and receives
                    // only the bits under mask 14 of this body's flags.
                    content.invoke(composer7, Integer.valueOf(intValue3 & 14));
                    // This closes the box node; the row stays open for the clear button.
                    composer7.endNode();
                    // The clear button appears only when the query has text. For example, "" shows
                    // the placeholder and no button, while "abc" shows the button and no
                    // placeholder.
                    if (str5.length() > 0) {
                        composer7.startReplaceGroup(848434895);
                        // The SearchCallback is rebuilt whenever the clear callback changes, or
                        // when the slot is empty. Otherwise the remembered one is reused.
                        boolean changed = composer7.changed(callback);
                        Object rememberedValue2 = composer7.rememberedValue();
                        if (changed || rememberedValue2 == Composer.Companion_2.getEmpty()) {
                            rememberedValue2 = new SearchCallback(callback, 5);
                            composer7.updateRememberedValue(rememberedValue2);
                        }
                        BackAction backAction3 = (BackAction) rememberedValue2;
                        ComposableLambda clearIcon = SearchFieldLambdas.clearIcon;
                        // A replaceable group wraps the icon button setup. It is closed by the
                        // matching endReplaceableGroup, before the outer replace group ends.
                        composer7.startReplaceableGroup(-1483826292);
                        ShapeValue unusedShape = IconButtonSpecs.shape;
                        GlowSpec noGlow = GlowSpec.DEFAULT;
                        ShapeValue buttonShape = IconButtonSpecs.shape;
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1726685380, 6, -1, "androidx.tv.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:82)");
                        }
                        ProvidableCompositionLocal colorSchemeLocal = ColorSchemeLocals.localColorScheme;
                        // Each colour reads the colour scheme local on its own, and the paired
                        // trace calls around each read do nothing unless tracing is on.
                        ThemeColors colors1 = (ThemeColors) composer7.consume(colorSchemeLocal);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        // The container colour is the base colour at alpha 0.8.
                        long containerColor = ColorValue.withAlpha(colors1.getBaseColor(), 0.8F);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1726685380, 6, -1, "androidx.tv.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:82)");
                        }
                        ThemeColors colors2 = (ThemeColors) composer7.consume(colorSchemeLocal);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        long contentColor = colors2.getSecondaryColor();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1726685380, 6, -1, "androidx.tv.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:82)");
                        }
                        ThemeColors colors3 = (ThemeColors) composer7.consume(colorSchemeLocal);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        long focusedContainerColor = colors3.getSecondaryColor();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1726685380, 6, -1, "androidx.tv.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:82)");
                        }
                        ThemeColors colors4 = (ThemeColors) composer7.consume(colorSchemeLocal);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        long focusedContentColor = colors4.getPrimaryColor();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1726685380, 6, -1, "androidx.tv.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:82)");
                        }
                        ThemeColors colors5 = (ThemeColors) composer7.consume(colorSchemeLocal);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        // The disabled container colour is the base colour at alpha 0.4.
                        long disabledContainerColor = ColorValue.withAlpha(colors5.getBaseColor(), 0.4F);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1732968077, 100663296, -1, "androidx.tv.material3.IconButtonDefaults.colors (IconButtonDefaults.kt:97)");
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        BorderSpec noBorder = BorderSpec.NONE;
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1726685380, 6, -1, "androidx.tv.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:82)");
                        }
                        ThemeColors colors6 = (ThemeColors) composer7.consume(colorSchemeLocal);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        // Only the focused border has a stroke: the scheme's border colour at
                        // alpha 0.2, 2 dp wide, with the button shape.
                        StrokeSpec stroke = CollectionUtils.stroke(ColorValue.withAlpha(((ColorValue) colors6.borderColor.getValue()).value, 0.2F), 2.0F);
                        BorderSpec focusedBorder = new BorderSpec(stroke, buttonShape, 2);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(84478703, 196608, -1, "androidx.tv.material3.IconButtonDefaults.border (IconButtonDefaults.kt:163)");
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1483826292, 0, 6, "androidx.tv.material3.IconButton (IconButton.kt:75)");
                        }
                        // The same shape is used for all five shape slots. In the colour set the
                        // focused pair is passed twice and contentColor appears both second and
                        // last. Only the fifth border slot carries the focused stroke. The icon
                        // content wraps the clearIcon lambda.
                        TvIconButton.iconButton(backAction3,
                                androidx.compose.foundation.layout.a.u(SemanticsModifiers.semantics(companion, false, SemanticsBlocks.clearButton), IconButtonSpecs.size),
                                true,
                                new ShapeSet(buttonShape, buttonShape, buttonShape, buttonShape, buttonShape),
                                new ColorSet(containerColor, contentColor, focusedContainerColor, focusedContentColor, focusedContainerColor, focusedContentColor, disabledContainerColor, contentColor),
                                new ScaleSet(1.1F, 1.0F),
                                new BorderSet(noBorder, noBorder, noBorder, noBorder, focusedBorder),
                                new GlowSet(noGlow, noGlow, noGlow),
                                ComposableLambdaKt.composableLambda(composer7, -687199219, true, new LambdaWrapper(clearIcon, 3)),
                                composer7, 0, 48, 16);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        composer7.endReplaceableGroup();
                    } else {
                        composer7.startReplaceGroup(838847339);
                    }
                    // This closes either the clear button's group or the empty alternative group,
                    // so the group count matches in both branches.
                    composer7.endReplaceGroup();
                    // This closes the row node opened for this search field.
                    composer7.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            case 3:
                List list4 = (List) obj7;
                ChannelCallback callback2 = (ChannelCallback) obj6;
                FocusHandle focusRequester2 = (FocusHandle) obj5;
                FocusHandle focusRequester3 = (FocusHandle) obj4;
                LayoutScope layoutScope3 = (LayoutScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                layoutScope3.getClass();
                if ((intValue4 & 17) == 16 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1230778519, intValue4, -1, "com.fenravel.tv.ui.screens.YoutubeSearch.<anonymous>.<anonymous>.<anonymous>.<anonymous> (YoutubeTvScreen.kt:1046)");
                    }
                    // Consecutive items are spaced 14 dp apart.
                    SpacedArrangement spacing = new SpacedArrangement(14.0f);
                    // Only list4's identity and callback2 key the remembered builder. The two
                    // focus handles are captured from whichever composition first builds or
                    // rebuilds it.
                    boolean changedInstance = composer10.changedInstance(list4) | composer10.changed(callback2);
                    Object rememberedValue3 = composer10.rememberedValue();
                    if (changedInstance || rememberedValue3 == Composer.Companion_2.getEmpty()) {
                        rememberedValue3 = new TvPanelLambda(list4, callback2, focusRequester2, focusRequester3);
                        composer10.updateRememberedValue(rememberedValue3);
                    }
                    // The remembered builder is passed as the lazy column's content, so the column
                    // sees the same builder instance until a key changes.
                    LazyListLayouts.lazyColumn(null, null, null, spacing, null, null, false, (ChannelCallback) rememberedValue3, composer10, 24576, 239);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            default:
                // Every classId not matched above reaches this branch, including any value outside
                // 0 to 3.
                YoutubeVideo youtubeVideo = (YoutubeVideo) obj7;
                ChannelCallback callback3 = (ChannelCallback) obj6;
                ChannelCallback callback4 = (ChannelCallback) obj5;
                FocusHandle focusRequester4 = (FocusHandle) obj4;
                LayoutScope layoutScope4 = (LayoutScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                layoutScope4.getClass();
                if ((intValue5 & 17) == 16 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1250134296, intValue5, -1, "com.fenravel.tv.ui.screens.YoutubeHome.<anonymous>.<anonymous>.<anonymous> (YoutubeTvScreen.kt:641)");
                    }
                    // The video type's stability value is passed as the changed flags for
                    // renderFeaturedHero.
                    YoutubeTvScreenKt.renderFeaturedHero(youtubeVideo, callback3, callback4, focusRequester4, composer12, YoutubeVideo.$stable);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
        }
    }
}
