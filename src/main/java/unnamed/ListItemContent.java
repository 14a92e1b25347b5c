/*
 * Renders one row of a lazy list, and $r8$classId picks the kind of row: an EPG programme row with
 * day headers and an on-air highlight (0), a YouTube playlist card (1), a selectable string hub
 * button (2), or a YouTube comment card (any other id). The lazy list calls invoke with the item
 * scope, the item index, the Composer and the change flags. Each case reads $items at that index.
 * It uses $selectedProgramme$delegate either as a MutableState or as a comment callback. Each case
 * skips its body when Compose reports both arguments unchanged; otherwise it closes every group
 * and node it opens before returning Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.fenravel.player.panels.TvEpgPanelKt;
import com.fenravel.tv.data.model.Programme;

import com.fenravel.tv.data.model.YoutubeComment;
import com.fenravel.tv.data.model.YoutubePlaylist;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * The id given to the constructor is final, so one instance always renders the same kind of row.
 */
public final class ListItemContent extends Lambda implements Function4 {
    /**
     * Selects the branch in invoke: 0, 1 or 2, and any other value renders comments.
     */
    public final int $r8$classId;
    /**
     * Indexed by invoke's second argument; list.get throws for an index outside the list.
     */
    public final List $items;
    /**
     * Read as the programme list state in case 0, as a MutableState handed to ActionLambda in case
     * 1, as the selected-label state in case 2, and as a Function2 callback otherwise.
     */
    public final Object $selectedProgramme$delegate;

    /**
     * How obj is cast depends on the id: a MutableState in cases 0 to 2, a callback in the default
     * case.
     */
    public ListItemContent(List list, Object obj, int i) {
        // Arity 4 matches the four arguments of invoke.
        super(4);
        this.$r8$classId = i;
        this.$items = list;
        this.$selectedProgramme$delegate = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        Object obj5 = this.$selectedProgramme$delegate;
        List list = this.$items;
        switch (this.$r8$classId) {
            case 0:
                LazyItemScope layoutScope = (LazyItemScope) obj;
                int iIntValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int iIntValue2 = ((Number) obj4).intValue();
                int i = iIntValue2;
                // Bits 6 of the incoming flags hold the scope's change state, and when the caller
                // left them zero, composer.changed decides: 4 for changed, 2 for unchanged. Bits
                // 48 do the same for the index, using 32 or 16.
                if ((iIntValue2 & 6) == 0) {
                    i |= composer.changed(layoutScope) ? 4 : 2;
                }
                if ((iIntValue2 & 48) == 0) {
                    i |= composer.changed(iIntValue) ? 32 : 16;
                }
                // 147 masks bits 1, 2, 16 and 128, and 146 means bits 2, 16 and 128 are set with
                // bit 1 clear, so both arguments are unchanged. Only then, and only if the
                // composer allows skipping, is the whole row skipped.
                if ((i & 147) != 146 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1091073711, i, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)");
                    }
                    // This item comes from $items, while the previous item used for the header
                    // comes from the MutableState's current list.
                    Programme programme = (Programme) list.get(iIntValue);
                    composer.startReplaceGroup(1338813382);
                    // Dividing by 1000 gives seconds since the epoch, the unit of getStartTs and
                    // getStopTs. The on-air test includes the start and excludes the stop: with
                    // start 100 and stop 200, a time of 200 already counts as off air.
                    long jCurrentTimeMillis = System.currentTimeMillis() / 1000;
                    // True while the programme is on air.
                    boolean z = programme.getStartTs() <= jCurrentTimeMillis && jCurrentTimeMillis < programme.getStopTs();
                    String strL = TvEpgPanelKt.fmtDay(programme.getStartTs());
                    // getOrNull returns null for index -1, so the first row has strL2 null,
                    // strL.equals(null) is false, and that row always shows a day header.
                    Programme programme2 = (Programme) CollectionsKt.getOrNull((List) ((MutableState) obj5).getValue(), iIntValue - 1);
                    String strL2 = programme2 != null ? TvEpgPanelKt.fmtDay(programme2.getStartTs()) : null;
                    // This column holds the optional day header above the programme row, with
                    // children stacked from the top and aligned to the start.
                    MeasurePolicy measurePolicyRememberMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    ComposeModifier modifierMaterializePlus = AppUtils.withReplaceGroup(modifierCompanion, composer);
                    ComposeNodeFactory function0 = ComposeNodeFactoryHolder.nodeFactory;
                    // A missing applier is reported through invalidApplier before any node is
                    // touched.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // startReusableNode is closed by the outer of the two endNode calls at the end
                    // of this case. createNode builds the node on first insertion, and useNode
                    // reuses the existing one on recomposition.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(function0);
                    } else {
                        composer.useNode();
                    }
                    // Updater applies the measure policy and the composition locals. The key hash
                    // is written only when inserting or when the remembered hash differs, so an
                    // unchanged hash triggers no update on recomposition.
                    Composer composerM4345constructorimpl = Updater.constructor_impl(composer);
                    ComposeNodeSetter function2 = ComposeNodeFactoryHolder.setMeasurePolicy;
                    Updater.set_impl_2(composerM4345constructorimpl, measurePolicyRememberMeasurePolicy, function2);
                    ComposeNodeSetter function22 = ComposeNodeFactoryHolder.setLocalMap;
                    Updater.set_impl_2(composerM4345constructorimpl, currentCompositionLocalMap, function22);
                    ComposeNodeSetter function23 = ComposeNodeFactoryHolder.setKeyHash;
                    if (composerM4345constructorimpl.getInserting() || !CollectionUtils.isSameKey(composerM4345constructorimpl.rememberedValue(), currentCompositeKeyHash)) {
                        ComposeRememberHelper.updateNode(currentCompositeKeyHash, composerM4345constructorimpl, currentCompositeKeyHash, function23);
                    }
                    ComposeNodeSetter function24 = ComposeNodeFactoryHolder.setModifier;
                    Updater.set_impl_2(composerM4345constructorimpl, modifierMaterializePlus, function24);
                    // The header is shown only when it differs from the previous programme's.
                    if (strL.equals(strL2)) {
                        // The two branches use distinct group keys, so the composer can tell them
                        // apart when the header appears or disappears between recompositions. Both
                        // branches close at the shared endReplaceGroup.
                        composer.startReplaceGroup(-1464327280);
                    } else {
                        composer.startReplaceGroup(-1445764883);
                        // The day header is muted, bold, 11 sp text.
                        long j = PlaylistBackgroundColor.textMuted;
                        long jPackInt = TextUnitKt.getSp(11);
                        FontWeight fontWeight = FontWeight.Companion.getBold();
                        long jPackInt2 = TextUnitKt.getSp(1);
                        AppText.Text(strL, LayoutModifiers.paddingWithDefaults(modifierCompanion, 0.0f, 8.0f, 0.0f, 4.0f, 5), j, jPackInt, fontWeight, jPackInt2, null, 0L, 0, false, 0, 0, null, null, composer, 12782640, 0, 130896);
                    }
                    composer.endReplaceGroup();
                    // Row background: full width, clipped to rounded corners of 6, filled with the
                    // accent colour at 12% alpha while on air and with a zero ARGB colour
                    // (transparent) otherwise, then padded by 8 and 6.
                    ComposeModifier modifierP = LayoutModifiers.paddingHv(BackgroundModifiers.background(ClipKt.clip(LayoutModifiers.fillMaxWidth(modifierCompanion, 1.0f), CornerShapes.getAllCorners(6.0f)), z ? ColorOps.withAlpha(PlaylistBackgroundColor.accent, 0.12f) : ColorKt.Color(0L), RectangleShapeKt.getRectangleShape()), 8.0f, 6.0f);
                    // The inner row places the time, the title and the optional on-air label left
                    // to right, aligned to the top.
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    ComposeModifier modifierMaterializePlus2 = AppUtils.withReplaceGroup(modifierP, composer);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(function0);
                    } else {
                        composer.useNode();
                    }
                    // initRowNode applies the measure policy and locals as the column setup does,
                    // and the key hash and modifier follow the same rules.
                    Composer composerM4345constructorimpl2 = ComposeNodeUpdater.initRowNode(composer, rowMeasurePolicy, function2, currentCompositionLocalMap2, function22);
                    if (composerM4345constructorimpl2.getInserting() || !CollectionUtils.isSameKey(composerM4345constructorimpl2.rememberedValue(), currentCompositeKeyHash2)) {
                        ComposeRememberHelper.updateNode(currentCompositeKeyHash2, composerM4345constructorimpl2, currentCompositeKeyHash2, function23);
                    }
                    Updater.set_impl_2(composerM4345constructorimpl2, modifierMaterializePlus2, function24);
                    long jStartTs = programme.getStartTs();
                    String string;
                    // A non-positive start stamp renders as --:--, so 0 gives --:--. Otherwise the
                    // stamp, in seconds, is multiplied by 1000 for Date and shown as HH:mm in the
                    // pt-BR locale, in the device's default time zone because none is set on the
                    // formatter.
                    if (jStartTs <= 0) {
                        string = "--:--";
                    } else {
                        string = new SimpleDateFormat("HH:mm", Locale.forLanguageTag("pt-BR")).format(new Date(jStartTs * 1000));
                    }
                    long j2 = PlaylistBackgroundColor.textSecondary;
                    long jPackInt3 = TextUnitKt.getSp(12);
                    // The fixed width of 48 keeps titles aligned across rows whatever the time
                    // text is.
                    AppText.Text(string, LayoutModifiers.width(modifierCompanion, 48.0f), j2, jPackInt3, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
                    String title = programme.getTitle();
                    long j3 = PlaylistBackgroundColor.textPrimary;
                    long jPackInt4 = TextUnitKt.getSp(13);
                    FontWeight fontWeight2 = FontWeight.Companion.getSemiBold();
                    // Weight 1 with fill true gives the title all the row width that the time
                    // column and the label leave free.
                    AppText.Text(title, RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0f, true), j3, jPackInt4, fontWeight2, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120784);
                    // On-air rows add the bold 9 sp AGORA label in the accent colour. Off-air rows
                    // open an empty group under another key, so the group structure still matches.
                    if (z) {
                        composer.startReplaceGroup(-1299113657);
                        AppText.Text("AGORA", null, PlaylistBackgroundColor.accent, TextUnitKt.getSp(9), FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                    } else {
                        composer.startReplaceGroup(-1318782196);
                    }
                    composer.endReplaceGroup();
                    // The first endNode closes the row and the second closes the column, the
                    // reverse of the order they were started.
                    composer.endNode();
                    composer.endNode();
                    // Closes the replace group opened right after the item lookup.
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Reached only when both arguments are unchanged and skipping is allowed, so
                    // the row emitted earlier stays as it was.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                LazyItemScope layoutScope2 = (LazyItemScope) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int iIntValue4 = ((Number) obj4).intValue();
                int i2 = iIntValue4;
                if ((iIntValue4 & 6) == 0) {
                    i2 |= composer2.changed(layoutScope2) ? 4 : 2;
                }
                if ((iIntValue4 & 48) == 0) {
                    i2 |= composer2.changed(iIntValue3) ? 32 : 16;
                }
                if ((i2 & 147) != 146 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    YoutubePlaylist youtubePlaylist = (YoutubePlaylist) list.get(iIntValue3);
                    composer2.startReplaceGroup(-923954859);
                    // The click action is remembered across recompositions. It is rebuilt only
                    // when the playlist changes or on first composition, when the slot still holds
                    // the Empty sentinel; ActionLambda receives the playlist, the shared
                    // MutableState and id 6.
                    boolean zChanged = composer2.changed(youtubePlaylist);
                    Object objRememberedValue = composer2.rememberedValue();
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new ActionLambda(youtubePlaylist, (MutableState) obj5, 6);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    // The remembered action is cast to BackAction before being handed to
                    // playlistTvCard.
                    YoutubeTvScreenKt.playlistTvCard(youtubePlaylist, (BackAction) objRememberedValue, composer2, 0);
                    composer2.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                LazyItemScope layoutScope3 = (LazyItemScope) obj;
                int iIntValue5 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int iIntValue6 = ((Number) obj4).intValue();
                MutableState mutableState = (MutableState) obj5;
                int i3 = iIntValue6;
                if ((iIntValue6 & 6) == 0) {
                    i3 |= composer3.changed(layoutScope3) ? 4 : 2;
                }
                if ((iIntValue6 & 48) == 0) {
                    i3 |= composer3.changed(iIntValue5) ? 32 : 16;
                }
                if ((i3 & 147) != 146 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // The button shows as selected when the MutableState's current value equals
                    // this label.
                    String str = (String) list.get(iIntValue5);
                    composer3.startReplaceGroup(1744427574);
                    boolean zAreEqual = CollectionUtils.areEqual((String) mutableState.getValue(), str);
                    // The non-short-circuit | makes both changed calls run every time. Each call
                    // consumes a slot in the composer, so skipping one would shift the slots that
                    // later remembered values read.
                    boolean zChanged2 = composer3.changed(mutableState) | composer3.changed(str);
                    Object objRememberedValue2 = composer3.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        // SetStateAction receives the label, the shared state and id 1, and is
                        // rebuilt whenever either the state or the label changes.
                        objRememberedValue2 = new SetStateAction(str, mutableState, 1);
                        composer3.updateRememberedValue(objRememberedValue2);
                    }
                    YoutubeTvScreenKt.HubButton(str, false, zAreEqual, false, null, null, (BackAction) objRememberedValue2, composer3, 0, 58);
                    composer3.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            default:
                LazyItemScope layoutScope4 = (LazyItemScope) obj;
                int iIntValue7 = ((Number) obj2).intValue();
                Composer composer4 = (Composer) obj3;
                int iIntValue8 = ((Number) obj4).intValue();
                int i4 = iIntValue8;
                if ((iIntValue8 & 6) == 0) {
                    i4 |= composer4.changed(layoutScope4) ? 4 : 2;
                }
                if ((iIntValue8 & 48) == 0) {
                    i4 |= composer4.changed(iIntValue7) ? 32 : 16;
                }
                if ((i4 & 147) != 146 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1091073711, i4, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)");
                    }
                    // The comment item and $selectedProgramme$delegate, cast to Function2, go to
                    // YoutubeTvCommentCard; any other object stored there fails the cast.
                    YoutubeComment youtubeComment = (YoutubeComment) list.get(iIntValue7);
                    composer4.startReplaceGroup(436525685);
                    PlayerScreenKtKt.YoutubeTvCommentCard(youtubeComment, (Function2) obj5, composer4, 0);
                    composer4.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
        }
    }
}
