package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;

import com.fenravel.tv.data.model.Programme;
import com.fenravel.tv.data.model.YoutubeComment;
import com.fenravel.tv.data.model.YoutubePlaylist;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One class serves four lazy-list item bodies, chosen by $r8$classId: 0 programme schedule, 1
 * playlist cards, 2 hub buttons, any other value comments.
 */
public final class ListItemContent extends py0 implements rk0 {
    public final int $r8$classId;
    public final List $items;
    public final Object $selectedProgramme$delegate;

    /**
     * How obj is cast depends on the id: a MutableState in cases 0 to 2, a pk0 in the default
     * case.
     */
    public ListItemContent(List list, Object obj, int i) {
        super(4);
        this.$r8$classId = i;
        this.$items = list;
        this.$selectedProgramme$delegate = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        hk2 unit = hk2.a;
        Object obj5 = this.$selectedProgramme$delegate;
        List list = this.$items;
        switch (this.$r8$classId) {
            case 0:
                c11 layoutScope = (c11) obj;
                int iIntValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int iIntValue2 = ((Number) obj4).intValue();
                int i = iIntValue2;
                // If the caller gave no state for the scope (mask 6), compare it here: 4 means
                // changed, 2 means unchanged.
                if ((iIntValue2 & 6) == 0) {
                    i |= composer.changed(layoutScope) ? 4 : 2;
                }
                // The index slot works the same way under mask 48: 32 means changed, 16 means
                // unchanged.
                if ((iIntValue2 & 48) == 0) {
                    i |= composer.changed(iIntValue) ? 32 : 16;
                }
                // The body runs unless the flags show both inputs unchanged and the composer
                // allows skipping.
                if ((i & 147) != 146 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1091073711, i, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)");
                    }
                    Programme programme = (Programme) list.get(iIntValue);
                    composer.startReplaceGroup(1338813382);
                    // Timestamps are epoch seconds. Start is inclusive and stop is exclusive, so a
                    // programme stopping at 1000 is no longer on air at second 1000.
                    long jCurrentTimeMillis = System.currentTimeMillis() / 1000;
                    // True while the programme is on air.
                    boolean z = programme.getStartTs() <= jCurrentTimeMillis && jCurrentTimeMillis < programme.getStopTs();
                    String strL = q71.l(programme.getStartTs());
                    // The previous entry is read from the state value, not from $items. Both lists
                    // must share order for headers to group correctly.
                    Programme programme2 = (Programme) us.E0(iIntValue - 1, (List) ((MutableState) obj5).getValue());
                    // When no previous programme is found, strL2 stays null and equals() is false,
                    // so the header is drawn.
                    String strL2 = programme2 != null ? q71.l(programme2.getStartTs()) : null;
                    ut measurePolicyRememberMeasurePolicy = st.a(cy0.c, x4.q, composer, 0);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    i91 modifierCompanion = i91.b;
                    l91 modifierMaterializePlus = ki2.V(modifierCompanion, composer);
                    ww function0 = lw.b;
                    // Emits the column node. A node is created only while inserting and is reused
                    // otherwise. Then the measure policy, locals, hash and modifier are set in
                    // that order.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(function0);
                    } else {
                        composer.useNode();
                    }
                    Composer composerM4345constructorimpl = Updater.constructor_impl(composer);
                    lb function2 = lw.e;
                    Updater.set_impl_2(composerM4345constructorimpl, measurePolicyRememberMeasurePolicy, function2);
                    lb function22 = lw.d;
                    Updater.set_impl_2(composerM4345constructorimpl, currentCompositionLocalMap, function22);
                    lb function23 = lw.f;
                    // The composite key hash is rewritten only on insert or when it differs from
                    // the remembered one.
                    if (composerM4345constructorimpl.getInserting() || !mu0.S(composerM4345constructorimpl.rememberedValue(), currentCompositeKeyHash)) {
                        l81.n(currentCompositeKeyHash, composerM4345constructorimpl, currentCompositeKeyHash, function23);
                    }
                    lb function24 = lw.c;
                    Updater.set_impl_2(composerM4345constructorimpl, modifierMaterializePlus, function24);
                    // The header is shown only when it differs from the previous programme's.
                    if (strL.equals(strL2)) {
                        // The empty group with its own key keeps the group structure the same
                        // shape in both branches.
                        composer.startReplaceGroup(-1464327280);
                    } else {
                        composer.startReplaceGroup(-1445764883);
                        long j = PlaylistBackgroundColor.textMuted;
                        long jPackInt = mb2.i(11);
                        sj0 fontWeight = sj0.i;
                        long jPackInt2 = mb2.i(1);
                        pe2.b(strL, androidx.compose.foundation.layout.a.s(modifierCompanion, 0.0f, 8.0f, 0.0f, 4.0f, 5), j, jPackInt, fontWeight, jPackInt2, null, 0L, 0, false, 0, 0, null, null, composer, 12782640, 0, 130896);
                    }
                    composer.endReplaceGroup();
                    // The row is highlighted with the accent colour at 0.12 alpha only while the
                    // programme is on air.
                    l91 modifierP = androidx.compose.foundation.layout.a.p(androidx.compose.foundation.a.b(ki2.y(androidx.compose.foundation.layout.a.g(modifierCompanion, 1.0f), qz1.a(6.0f)), z ? bt.b(PlaylistBackgroundColor.accent, 0.12f) : bt.f, nv2.d), 8.0f, 6.0f);
                    xz1 rowMeasurePolicy = wz1.a(cy0.b, x4.n, composer, 0);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    l91 modifierMaterializePlus2 = ki2.V(modifierP, composer);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(function0);
                    } else {
                        composer.useNode();
                    }
                    Composer composerM4345constructorimpl2 = fz0.g(composer, rowMeasurePolicy, function2, currentCompositionLocalMap2, function22);
                    if (composerM4345constructorimpl2.getInserting() || !mu0.S(composerM4345constructorimpl2.rememberedValue(), currentCompositeKeyHash2)) {
                        l81.n(currentCompositeKeyHash2, composerM4345constructorimpl2, currentCompositeKeyHash2, function23);
                    }
                    Updater.set_impl_2(composerM4345constructorimpl2, modifierMaterializePlus2, function24);
                    long jStartTs = programme.getStartTs();
                    String string;
                    // A start of zero or less is treated as missing and shows a placeholder
                    // instead of the 1970 epoch.
                    if (jStartTs <= 0) {
                        string = "--:--";
                    } else {
                        // Seconds are multiplied by 1000 for Date. A new formatter is made per
                        // item and uses the default time zone with a 24-hour pattern.
                        string = new SimpleDateFormat("HH:mm", Locale.forLanguageTag("pt-BR")).format(new Date(jStartTs * 1000));
                    }
                    long j2 = PlaylistBackgroundColor.textSecondary;
                    long jPackInt3 = mb2.i(12);
                    pe2.b(string, androidx.compose.foundation.layout.a.y(modifierCompanion, 48.0f), j2, jPackInt3, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
                    String title = programme.getTitle();
                    long j3 = PlaylistBackgroundColor.textPrimary;
                    long jPackInt4 = mb2.i(13);
                    sj0 fontWeight2 = sj0.h;
                    pe2.b(title, yz1.a(1.0f), j3, jPackInt4, fontWeight2, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120784);
                    // The badge uses the same on-air test as the highlight, so the two always
                    // agree.
                    if (z) {
                        composer.startReplaceGroup(-1299113657);
                        pe2.b("AGORA", null, PlaylistBackgroundColor.accent, mb2.i(9), sj0.i, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                    } else {
                        composer.startReplaceGroup(-1318782196);
                    }
                    composer.endReplaceGroup();
                    // The first endNode closes the row and the second closes the column. The
                    // closing order must match the two startReusableNode calls.
                    composer.endNode();
                    composer.endNode();
                    // This closes the group opened with key 1338813382.
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                c11 layoutScope2 = (c11) obj;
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
                    // The click action is rebuilt only when the playlist changes or nothing has
                    // been remembered yet.
                    boolean zChanged = composer2.changed(youtubePlaylist);
                    Object objRememberedValue = composer2.rememberedValue();
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new ActionLambda(youtubePlaylist, (MutableState) obj5, 6);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    YoutubeTvScreenKt.playlistTvCard(youtubePlaylist, (kk0) objRememberedValue, composer2, 0);
                    composer2.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                c11 layoutScope3 = (c11) obj;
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
                    String str = (String) list.get(iIntValue5);
                    composer3.startReplaceGroup(1744427574);
                    // The button shows as selected when the state value equals this item's string.
                    boolean zAreEqual = mu0.S((String) mutableState.getValue(), str);
                    // The action is rebuilt when either the state object or the string changes.
                    boolean zChanged2 = composer3.changed(mutableState) | composer3.changed(str);
                    Object objRememberedValue2 = composer3.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new SetStateAction(str, mutableState, 1);
                        composer3.updateRememberedValue(objRememberedValue2);
                    }
                    YoutubeTvScreenKt.HubButton(str, false, zAreEqual, false, null, null, (kk0) objRememberedValue2, composer3, 0, 58);
                    composer3.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            default:
                c11 layoutScope4 = (c11) obj;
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
                    YoutubeComment youtubeComment = (YoutubeComment) list.get(iIntValue7);
                    composer4.startReplaceGroup(436525685);
                    // The captured object is passed on as the callback for the comment view.
                    PlayerScreenKt.showYoutubeComment(youtubeComment, (pk0) obj5, composer4, 0);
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
