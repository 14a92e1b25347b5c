/*
 * Emits a keyboard panel as a Compose lambda that takes a column scope, the Composer and an int of
 * change flags. It builds a title, a bordered text line, then a row with the key grid on the left
 * and a 232-wide info box on the right. The key layout comes from the KeyboardState flags and the
 * symbolsMode and uppercase states. Each key gets a remembered KeyPressHandler that captures the
 * shared text, mode and case states plus the callback. Layout nodes are opened and closed as
 * strictly nested pairs, so each startReusableNode must be matched by an endNode in reverse order.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * The TV keyboard's panel (TvKeyboardOverlay's content): the keys, and beside them the protection
 * notice of a masked field or the phone pairing (QR code and status, from pairingFlow) of any
 * other. keyboardIndex is the field's maximum length, which the keys keep to.
 */
/* compiled from: TvKeyboard.kt */
public final class TvKeyboardOverlayContent implements Function3 {
    /**
     * Read here for masked, numberPad, inputType and label; it is also captured by every key
     * handler and is one of the values that decide whether those handlers are rebuilt.
     */
    public final KeyboardState $state;
    public final MutableState $text;
    /**
     * Not used for layout here; it is passed unchanged to each KeyPressHandler and checked with
     * composer.changed, so a new value rebuilds every key's handler.
     */
    public final int $keyboardIndex;
    public final MutableState $symbolsMode;
    public final MutableState $uppercase;
    /**
     * Filled from the constructor parameter backAction and handed to each key's handler; a
     * different instance invalidates all remembered handlers.
     */
    public final Function0 $onKey;
    /**
     * Attached only to the first key of the first row, whichever layout is shown.
     */
    public final FocusRequester $focusRequester;
    /**
     * The three QR states are read only when the field is not masked, so in masked mode this
     * lambda does not read them.
     */
    public final MutableState $qrCode;
    public final MutableState $qrStatus;
    public final MutableState $qrReady;

    /**
     * Parameter order differs from field order: symbolsMode and uppercase come before text, and
     * keyboardIndex is fifth, so callers must pass arguments in this order.
     */
    public TvKeyboardOverlayContent(KeyboardState keyboardState, MutableState symbolsMode, MutableState uppercase, MutableState text, int keyboardIndex, Function0 backAction, FocusRequester focusRequester, MutableState qrCode, MutableState qrStatus, MutableState qrReady) {
        this.$state = keyboardState;
        this.$symbolsMode = symbolsMode;
        this.$uppercase = uppercase;
        this.$text = text;
        this.$keyboardIndex = keyboardIndex;
        this.$onKey = backAction;
        this.$focusRequester = focusRequester;
        this.$qrCode = qrCode;
        this.$qrStatus = qrStatus;
        this.$qrReady = qrReady;
    }

    /**
     * Called on each composition of the panel's content; the first argument is only the scope
     * slot, and both the skipped and the composed paths return Unit.
     */
    @Override
    public final Object invoke(Object columnScope, Object composerArg, Object changedArg) {
        KeyboardState keyboardState = this.$state;
        boolean masked = keyboardState.masked;
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        Alignment.Horizontal centerHorizontally = ComposeAlignmentHolder.centerHorizontally;
        Alignment contentAlignment = ComposeAlignmentHolder.contentAlignment;
        Arrangement.Vertical verticalArrangement = KeyEvents.verticalArrangement;
        // When the change flags, masked with 17, equal 16 (bit 4 set, bit 0 clear) and the
        // composer allows skipping, the whole body is skipped and the previous output stays in
        // place.
        if ((changedFlags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace calls run only while a composition trace is being recorded; this start is
            // paired with traceEventEnd at the end of the else branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1979384982, changedFlags, -1, "com.fenravel.tv.ui.components.TvKeyboardOverlay.<anonymous>.<anonymous> (TvKeyboard.kt:267)");
            }
            MutableState symbolsMode = this.$symbolsMode;
            boolean symbols = (Boolean) symbolsMode.getValue();
            MutableState uppercase = this.$uppercase;
            boolean upper = (Boolean) uppercase.getValue();
            List symbolRows;
            // The numeric pad is chosen when numberPad is set or inputType is NUMERIC, whichever
            // symbolsMode says. For example, numberPad false with inputType NUMERIC still gives
            // the five-row pad. Only otherwise does symbolsMode choose between symbols and
            // letters.
            if (!keyboardState.numberPad && keyboardState.inputType != TextInputType.NUMERIC) {
                if (symbols) {
                    // Symbols layout has three rows of 10, 10 and 4 keys; the last row's first key
                    // is the label that leads back to letters.
                    symbolRows = CollectionUtils.listOf(new List[]{CollectionUtils.listOf(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"}), CollectionUtils.listOf(new String[]{"@", "#", "$", "%", "&", "-", "_", ".", "/", "\u232b"}), CollectionUtils.listOf(new String[]{"ABC", "LIMPAR", "ESPA\u00c7O", "CONCLUIR"})});
                } else {
                    // Letters layout has four rows: two plain letter rows, a third row made of the
                    // shift symbol, the keyRow letters and backspace, and a row of control keys.
                    // keyRow receives the current uppercase flag.
                    symbolRows = CollectionUtils.listOf(new List[]{KeyboardComposables.keyRow("qwertyuiop", upper), KeyboardComposables.keyRow("asdfghjkl", upper), CollectionsKt.plus(CollectionsKt.plus(CollectionUtils.singletonList("\u21e7"), KeyboardComposables.keyRow("zxcvbnm", upper)), CollectionUtils.singletonList("\u232b")), CollectionUtils.listOf(new String[]{"123", "LIMPAR", "ESPA\u00c7O", "CONCLUIR"})});
                }
            } else {
                // Numeric layout has five rows of 3, 3, 3, 3 and 1 keys; the row-shape check below
                // relies on this shape.
                symbolRows = CollectionUtils.listOf(new List[]{CollectionUtils.listOf(new String[]{"1", "2", "3"}), CollectionUtils.listOf(new String[]{"4", "5", "6"}), CollectionUtils.listOf(new String[]{"7", "8", "9"}), CollectionUtils.listOf(new String[]{"LIMPAR", "0", "\u232b"}), CollectionUtils.singletonList("CONCLUIR")});
            }
            long surfaceColor = PlaylistBackgroundColor.surfaceColor;
            Shape panelShape = CornerShapes.getAllCorners(14.0F);
            // The background and a 1-wide border use the same 14-radius corner shape, and padding
            // (20 and 16) is applied inside the border.
            ComposeModifier panelModifier = LayoutModifiers.paddingHv(DelayHelper.border(BackgroundModifiers.background(LayoutModifiers.baseModifier, surfaceColor, panelShape), 1.0F, PlaylistBackgroundColor.borderColor, CornerShapes.getAllCorners(14.0F)), 20.0F, 16.0F);
            MeasurePolicy panelPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), composer, 0);
            // The same emit sequence is repeated for every layout node below: take the composite
            // key hash, the current locals and the materialized modifier, start a reusable node,
            // create it on first insertion or reuse the existing one, then set the measure policy,
            // locals, key hash and modifier.
            int panelKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap panelLocals = composer.getCurrentCompositionLocalMap();
            ComposeModifier panelMaterialized = AppUtils.withReplaceGroup(panelModifier, composer);
            Function0 nodeFactory = ComposeNodeFactoryHolder.nodeFactory;
            // Emitting a node needs an applier; without one, invalidApplier reports the error
            // before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer panelComposer = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = ComposeNodeFactoryHolder.setMeasurePolicy;
            Updater.set_impl_2(panelComposer, panelPolicy, setMeasurePolicy);
            Function2 setCompositionLocals = ComposeNodeFactoryHolder.setLocalMap;
            Updater.set_impl_2(panelComposer, panelLocals, setCompositionLocals);
            Function2 setCompositeKeyHash = ComposeNodeFactoryHolder.setKeyHash;
            // The key hash is written only on insertion or when the remembered value differs, so
            // unchanged recompositions do not touch the node.
            if (panelComposer.getInserting() || !CollectionUtils.isSameKey(panelComposer.rememberedValue(), panelKeyHash)) {
                ComposeRememberHelper.updateNode(panelKeyHash, panelComposer, panelKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeNodeFactoryHolder.setModifier;
            Updater.set_impl_2(panelComposer, panelMaterialized, setModifier);
            String label = keyboardState.label;
            long textPrimary = PlaylistBackgroundColor.textPrimary;
            // Title line: the state's label in bold at 24 sp, in the primary text color.
            AppText.Text(label, null, textPrimary, TextUnitKt.getSp(24), FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // Field box: 10 top padding, height 58, full width, key-colored background, a 2-wide
            // primary-colored border with 10-radius corners, and 18 horizontal inner padding.
            ComposeModifier fieldModifier = LayoutModifiers.paddingHorizontal(DelayHelper.border(BackgroundModifiers.background(LayoutModifiers.fillMaxWidth(LayoutModifiers.height(LayoutModifiers.paddingWithDefaults(modifier, 0.0F, 10.0F, 0.0F, 0.0F, 13), 58.0F), 1.0F), PlaylistBackgroundColor.keyColor, CornerShapes.getAllCorners(10.0F)), 2.0F, textPrimary, CornerShapes.getAllCorners(10.0F)), 18.0F, 0.0F, 2);
            MeasurePolicy fieldPolicy = BoxKt.maybeCachedBoxMeasurePolicy(ComposeAlignmentHolder.centerAlignment, false);
            int fieldKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap fieldLocals = composer.getCurrentCompositionLocalMap();
            ComposeModifier fieldMaterialized = AppUtils.withReplaceGroup(fieldModifier, composer);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer fieldComposer = ComposeNodeUpdater.initBoxNode(composer, fieldPolicy, setMeasurePolicy, fieldLocals, setCompositionLocals);
            if (fieldComposer.getInserting() || !CollectionUtils.isSameKey(fieldComposer.rememberedValue(), fieldKeyHash)) {
                ComposeRememberHelper.updateNode(fieldKeyHash, fieldComposer, fieldKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(fieldComposer, fieldMaterialized, setModifier);
            MutableState text = this.$text;
            String maskedText;
            // Masked fields show one bullet per character of the real text, so "abc" is drawn as
            // three bullets and the real characters are never placed in the Text.
            if (masked) {
                maskedText = StringUtils.repeatString(((String) text.getValue()).length(), "\u2022");
            } else {
                maskedText = (String) text.getValue();
            }
            // The placeholder is chosen from the displayed string, while its color comes from the
            // raw text's length; an empty value shows the prompt in placeholderColor.
            AppText.Text(maskedText.length() == 0 ? "Digite usando o controle" : maskedText, null, ((String) text.getValue()).length() == 0 ? PlaylistBackgroundColor.placeholderColor : textPrimary, TextUnitKt.getSp(21), null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072, 122866);
            // Closes only the field box; the panel column stays open for the content row.
            composer.endNode();
            // The content row gets 14 top padding, full width and weight 1 with fill, so it takes
            // the column height left after the title and field.
            ComposeModifier contentModifier = ComposeModifier.of(LayoutModifiers.fillMaxWidth(LayoutModifiers.paddingWithDefaults(modifier, 0.0F, 14.0F, 0.0F, 0.0F, 13), 1.0F).then(new LayoutWeightElement(1.0F, true)));
            // Children are spaced 18 apart and aligned to the top: first the key grid, then the
            // side box.
            MeasurePolicy contentPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(18.0F), ComposeAlignmentHolder.topAlignment, composer, 54);
            int contentKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            ComposeModifier contentMaterialized = AppUtils.withReplaceGroup(contentModifier, composer);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer contentComposer = ComposeNodeUpdater.initRowNode(composer, contentPolicy, setMeasurePolicy, contentLocals, setCompositionLocals);
            if (contentComposer.getInserting() || !CollectionUtils.isSameKey(contentComposer.rememberedValue(), contentKeyHash)) {
                ComposeRememberHelper.updateNode(contentKeyHash, contentComposer, contentKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(contentComposer, contentMaterialized, setModifier);
            // The grid box has weight 1 in the row, so it takes the width left after the fixed
            // 232-wide side box, and it fills the row's height.
            ComposeModifier gridModifier = LayoutModifiers.fillMaxHeight(ModifierCompanion.INSTANCE.then(new LayoutWeightElement(1.0F, true)), 1.0F);
            MeasurePolicy gridPolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            int gridKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap gridLocals = composer.getCurrentCompositionLocalMap();
            ComposeModifier gridMaterialized = AppUtils.withReplaceGroup(gridModifier, composer);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer gridComposer = ComposeNodeUpdater.initBoxNode(composer, gridPolicy, setMeasurePolicy, gridLocals, setCompositionLocals);
            if (gridComposer.getInserting() || !CollectionUtils.isSameKey(gridComposer.rememberedValue(), gridKeyHash)) {
                ComposeRememberHelper.updateNode(gridKeyHash, gridComposer, gridKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(gridComposer, gridMaterialized, setModifier);
            ComposeModifier keysBase = LayoutModifiers.fillMaxHeight(modifier, 1.0F);
            ComposeModifier keysModifier;
            // The numeric pad (five rows, the first three with three keys each) gets a capped height
            chooseModifier: {
                notNumericPad: {
                    // The numeric pad is detected by shape, not by the flags: exactly five rows,
                    // with each of the first three holding three keys. Letters give four rows and
                    // symbols three, so both fall through to plain full height. A five-row layout
                    // with a wider early row also breaks out to the default.
                    if (symbolRows.size() == 5) {
                        List firstRows = CollectionsKt.take(symbolRows, 3);
                        if (!firstRows.isEmpty()) {
                            Iterator checkIterator = firstRows.iterator();
                            while (checkIterator.hasNext()) {
                                if (((List) checkIterator.next()).size() != 3) {
                                    break notNumericPad;
                                }
                            }
                        }
                        // Only the maximum height is set, to 260; the minimum keeps its default,
                        // so the pad never stretches taller than that.
                        keysModifier = LayoutModifiers.fillMaxWidth(LayoutModifiers.heightIn(keysBase, 0.0F, 260.0F, 1), 1.0F);
                        break chooseModifier;
                    }
                }
                keysModifier = LayoutModifiers.fillMaxWidth(keysBase, 1.0F);
            }
            // Rows are centered both vertically and horizontally inside the keys column.
            MeasurePolicy keysPolicy = ColumnKt.columnMeasurePolicy(KeyEvents.centerArrangement, centerHorizontally, composer, 54);
            int keysKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap keysLocals = composer.getCurrentCompositionLocalMap();
            ComposeModifier keysMaterialized = AppUtils.withReplaceGroup(keysModifier, composer);
            Function0 keysFactory = ComposeNodeFactoryHolder.nodeFactory;
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(keysFactory);
            } else {
                composer.useNode();
            }
            Composer keysComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(keysComposer, keysPolicy, ComposeNodeFactoryHolder.setMeasurePolicy);
            Updater.set_impl_2(keysComposer, keysLocals, ComposeNodeFactoryHolder.setLocalMap);
            Function2 keysKeyHashSetter = ComposeNodeFactoryHolder.setKeyHash;
            if (keysComposer.getInserting() || !CollectionUtils.isSameKey(keysComposer.rememberedValue(), keysKeyHash)) {
                ComposeRememberHelper.updateNode(keysKeyHash, keysComposer, keysKeyHash, keysKeyHashSetter);
            }
            Updater.set_impl_2(keysComposer, keysMaterialized, ComposeNodeFactoryHolder.setModifier);
            // Wraps the row loop in a replace group so that switching layouts, which changes the
            // row count, keeps later slots aligned.
            composer.startReplaceGroup(-328522858);
            Iterator rowIterator = symbolRows.iterator();
            int rowIndex = 0;
            while (rowIterator.hasNext()) {
                Object rowItem = rowIterator.next();
                int nextRowIndex = rowIndex + 1;
                // rowIndex only turns negative after int overflow, in which case an index overflow
                // is thrown before any row is emitted.
                if (rowIndex < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                List row = (List) rowItem;
                // Each row's width is scaled relative to the widest row
                Iterator widthIterator = symbolRows.iterator();
                Float maxRowWeight;
                // The widest row weight is recomputed for each row over the whole list; with no
                // rows it stays null.
                if (!widthIterator.hasNext()) {
                    maxRowWeight = null;
                } else {
                    float weight = KeyboardComposables.rowWeight((List) widthIterator.next());
                    while (widthIterator.hasNext()) {
                        weight = Math.max(weight, KeyboardComposables.rowWeight((List) widthIterator.next()));
                    }
                    maxRowWeight = weight;
                }
                float maxWeight;
                float rowFraction;
                // The row's width fraction is its weight divided by the largest weight, clamped to
                // 0..1. If rowWeight gives 10 for the widest row and 5 for this one, the row gets
                // 0.5 of the width. With no maximum or a zero maximum, the row takes full width.
                if (maxRowWeight != null && (maxWeight = maxRowWeight.floatValue()) != 0.0F) {
                    rowFraction = RangesKt.coerceIn(KeyboardComposables.rowWeight(row) / maxWeight, 0.0F, 1.0F);
                } else {
                    rowFraction = 1.0F;
                }
                // Every row is 48 tall whatever its key count.
                ComposeModifier rowModifier = LayoutModifiers.height(LayoutModifiers.fillMaxWidth(modifier, rowFraction), 48.0F);
                // Keys in a row are spaced 6 apart and centered vertically.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(6.0F), ComposeAlignmentHolder.centerVertically, composer, 6);
                int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                ComposeModifier rowMaterialized = AppUtils.withReplaceGroup(rowModifier, composer);
                Function0 rowFactory = ComposeNodeFactoryHolder.nodeFactory;
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                Composer rowComposer = Updater.constructor_impl(composer);
                Updater.set_impl_2(rowComposer, rowPolicy, ComposeNodeFactoryHolder.setMeasurePolicy);
                Updater.set_impl_2(rowComposer, rowLocals, ComposeNodeFactoryHolder.setLocalMap);
                Function2 rowKeyHashSetter = ComposeNodeFactoryHolder.setKeyHash;
                if (rowComposer.getInserting() || !CollectionUtils.isSameKey(rowComposer.rememberedValue(), rowKeyHash)) {
                    ComposeRememberHelper.updateNode(rowKeyHash, rowComposer, rowKeyHash, rowKeyHashSetter);
                }
                Updater.set_impl_2(rowComposer, rowMaterialized, ComposeNodeFactoryHolder.setModifier);
                // Inner replace group for the keys, so a row whose key count changes does not
                // shift the slots of the rows after it.
                composer.startReplaceGroup(-1741775872);
                Iterator keyIterator = row.iterator();
                int keyIndex = 0;
                while (keyIterator.hasNext()) {
                    Object keyItem = keyIterator.next();
                    int nextKeyIndex = keyIndex + 1;
                    if (keyIndex < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    String key = (String) keyItem;
                    // A key's share of the row width comes from keyWeight of its label, applied as
                    // a filling layout weight.
                    ComposeModifier keyModifier = ComposeModifier.of(ModifierCompanion.INSTANCE.then(new LayoutWeightElement(KeyboardComposables.keyWeight(key), true)));
                    // The first key of the first row receives the initial focus
                    if (rowIndex == 0 && keyIndex == 0) {
                        keyModifier = ComposeModifier.of(FocusRequesterModifierKt.focusRequester(keyModifier, this.$focusRequester));
                    }
                    // The handler is rebuilt when the key, text, state, index, symbolsMode,
                    // uppercase or onKey changed. The checks are joined with non-short-circuit |
                    // so every composer.changed call runs and records its value in its slot on
                    // each pass. Skipping one would shift the slots read by the next
                    // recomposition.
                    boolean changed = composer.changed(key) | composer.changed(text) | composer.changed(keyboardState);
                    int keyboardIndex = this.$keyboardIndex;
                    boolean changedStates = changed | composer.changed(keyboardIndex) | composer.changed(symbolsMode) | composer.changed(uppercase);
                    Function0 onKey = this.$onKey;
                    boolean invalid = changedStates | composer.changed(onKey);
                    Object onClick = composer.rememberedValue();
                    // A new KeyPressHandler is built and stored only when something changed or
                    // nothing is remembered yet; otherwise the earlier instance is reused as the
                    // click action.
                    if (invalid || onClick == Composer.Companion.getEmpty()) {
                        onClick = new KeyPressHandler(key, keyboardIndex, keyboardState, text, symbolsMode, uppercase, onKey);
                        composer.updateRememberedValue(onClick);
                    }
                    KeyboardComposables.keyButton((Function0) onClick, keyModifier, key, composer, 0);
                    keyIndex = nextKeyIndex;
                }
                composer.endReplaceGroup();
                composer.endNode();
                // An 8-tall spacer goes between rows but not after the last one. Each branch has
                // its own group key, so adding or dropping the spacer does not disturb the slots
                // around it.
                if (rowIndex != symbolRows.size() - 1) {
                    composer.startReplaceGroup(36193843);
                    ListFactory.Spacer(LayoutModifiers.height(modifier, 8.0F), composer, 6);
                } else {
                    composer.startReplaceGroup(1106787515);
                }
                composer.endReplaceGroup();
                rowIndex = nextRowIndex;
            }
            // Closes the loop group, then the keys column and the grid box, in the reverse of the
            // order they were opened.
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
            // The side box is fixed at 232 wide and fills the row's height.
            ComposeModifier sideModifier = LayoutModifiers.fillMaxHeight(LayoutModifiers.width(modifier, 232.0F), 1.0F);
            MeasurePolicy sidePolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            int sideKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap sideLocals = composer.getCurrentCompositionLocalMap();
            ComposeModifier sideMaterialized = AppUtils.withReplaceGroup(sideModifier, composer);
            Function0 sideFactory = ComposeNodeFactoryHolder.nodeFactory;
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(sideFactory);
            } else {
                composer.useNode();
            }
            Composer sideComposer = Updater.constructor_impl(composer);
            Function2 sideSetMeasurePolicy = ComposeNodeFactoryHolder.setMeasurePolicy;
            Updater.set_impl_2(sideComposer, sidePolicy, sideSetMeasurePolicy);
            Function2 sideSetLocals = ComposeNodeFactoryHolder.setLocalMap;
            Updater.set_impl_2(sideComposer, sideLocals, sideSetLocals);
            Function2 sideSetKeyHash = ComposeNodeFactoryHolder.setKeyHash;
            if (sideComposer.getInserting() || !CollectionUtils.isSameKey(sideComposer.rememberedValue(), sideKeyHash)) {
                ComposeRememberHelper.updateNode(sideKeyHash, sideComposer, sideKeyHash, sideSetKeyHash);
            }
            Function2 sideSetModifier = ComposeNodeFactoryHolder.setModifier;
            Updater.set_impl_2(sideComposer, sideMaterialized, sideSetModifier);
            // Info card: full width, key-colored background, 1-wide border with 14-radius corners,
            // and 16 padding on both axes.
            ComposeModifier infoModifier = LayoutModifiers.paddingHv(DelayHelper.border(BackgroundModifiers.background(LayoutModifiers.fillMaxWidth(modifier, 1.0F), PlaylistBackgroundColor.keyColor, CornerShapes.getAllCorners(14.0F)), 1.0F, PlaylistBackgroundColor.borderColor, CornerShapes.getAllCorners(14.0F)), 16.0F, 16.0F);
            MeasurePolicy infoPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, centerHorizontally, composer, 48);
            int infoKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap infoLocals = composer.getCurrentCompositionLocalMap();
            ComposeModifier infoMaterialized = AppUtils.withReplaceGroup(infoModifier, composer);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(sideFactory);
            } else {
                composer.useNode();
            }
            Composer infoComposer = ComposeNodeUpdater.initColumnNode(composer, infoPolicy, sideSetMeasurePolicy, infoLocals, sideSetLocals);
            if (infoComposer.getInserting() || !CollectionUtils.isSameKey(infoComposer.rememberedValue(), infoKeyHash)) {
                ComposeRememberHelper.updateNode(infoKeyHash, infoComposer, infoKeyHash, sideSetKeyHash);
            }
            Updater.set_impl_2(infoComposer, infoMaterialized, sideSetModifier);
            // A masked field shows only the protection notice and its explanation, both centered;
            // no QR content is composed on this branch.
            if (masked) {
                composer.startReplaceGroup(879479889);
                AppText.Text("Prote\u00e7\u00e3o ativada", null, PlaylistBackgroundColor.textPrimary, TextUnitKt.getSp(19), FontWeight.Companion.getBold(), 0L, LibraryComposablesKt.centerAlign(), 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 130514);
                long textSecondary = PlaylistBackgroundColor.textSecondary;
                long descriptionSize = TextUnitKt.getSp(16);
                long descriptionLineHeight = TextUnitKt.getSp(22);
                AppText.Text("Por seguran\u00e7a, senha e PIN s\u00f3 podem ser digitados com o controle da TV.", LayoutModifiers.paddingWithDefaults(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13), textSecondary, descriptionSize, null, 0L, LibraryComposablesKt.centerAlign(), descriptionLineHeight, 0, false, 0, 0, null, null, composer, 3126, 6, 129520);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(880420739);
                State qrCode = this.$qrCode;
                // The QR image is drawn when qrCode is not blank. Otherwise a message is shown,
                // chosen by a case-sensitive prefix test on qrStatus: a status starting with "QR
                // indisponível" shows that text, and any other status, empty included, shows the
                // generating message.
                boolean blank = StringUtils.isBlank((String) qrCode.getValue());
                State qrStatus = this.$qrStatus;
                if (!blank) {
                    composer.startReplaceGroup(880414818);
                    KeyboardComposables.qrImage((String) qrCode.getValue(), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(880517769);
                    KeyboardComposables.qrMessage(!StringsKt.startsWith((String) qrStatus.getValue(), "QR indispon\u00edvel", false) ? "Gerando QR Code\u2026" : "QR indispon\u00edvel", composer, 0);
                    composer.endReplaceGroup();
                }
                // The status line sits in a box with 12 top padding, full width and a fixed 40
                // height, and the text is centered in it.
                ComposeModifier statusModifier = LayoutModifiers.height(LayoutModifiers.fillMaxWidth(LayoutModifiers.paddingWithDefaults(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13), 1.0F), 40.0F);
                MeasurePolicy statusPolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
                int statusKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap statusLocals = composer.getCurrentCompositionLocalMap();
                ComposeModifier statusMaterialized = AppUtils.withReplaceGroup(statusModifier, composer);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(sideFactory);
                } else {
                    composer.useNode();
                }
                Composer statusComposer = ComposeNodeUpdater.initBoxNode(composer, statusPolicy, sideSetMeasurePolicy, statusLocals, sideSetLocals);
                if (statusComposer.getInserting() || !CollectionUtils.isSameKey(statusComposer.rememberedValue(), statusKeyHash)) {
                    ComposeRememberHelper.updateNode(statusKeyHash, statusComposer, statusKeyHash, sideSetKeyHash);
                }
                Updater.set_impl_2(statusComposer, statusMaterialized, sideSetModifier);
                String status = (String) qrStatus.getValue();
                State qrReady = this.$qrReady;
                // qrReady drives both style choices: true gives the primary color in bold, false
                // the secondary color at normal weight.
                long statusColor = ((Boolean) qrReady.getValue()).booleanValue() ? PlaylistBackgroundColor.textPrimary : PlaylistBackgroundColor.textSecondary;
                long statusSize = TextUnitKt.getSp(16);
                long statusLineHeight = TextUnitKt.getSp(20);
                AppText.Text(status, null, statusColor, statusSize, ((Boolean) qrReady.getValue()).booleanValue() ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal(), 0L, LibraryComposablesKt.centerAlign(), statusLineHeight, 0, false, 2, 0, null, null, composer, 3072, 3078, 121298);
                // Closes the status box; the info column stays open for the expiry hint.
                composer.endNode();
                long placeholderColor = PlaylistBackgroundColor.placeholderColor;
                long hintSize = TextUnitKt.getSp(13);
                // Expiry hint below the status, centered at 13 sp in placeholderColor.
                AppText.Text("Expira em 3 minutos", LayoutModifiers.fillMaxWidth(LayoutModifiers.paddingWithDefaults(modifier, 0.0F, 6.0F, 0.0F, 0.0F, 13), 1.0F), placeholderColor, hintSize, null, 0L, LibraryComposablesKt.centerAlign(), 0L, 0, false, 1, 0, null, null, composer, 3126, 3072, 122352);
                composer.endReplaceGroup();
            }
            // The four endNode calls close the info column, the side box, the content row and
            // finally the panel column, in that order.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Both the skipped and the composed paths end here and return Unit.
        return Unit.INSTANCE;
    }
}
