package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.fenravel.tv.data.model.YoutubeComment;
import com.fenravel.tv.data.model.YoutubePlaylist;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * One class serves four lazy-list item bodies, chosen by $r8$classId: 0 programme schedule, 1
 * playlist cards, 2 hub buttons, any other value comments.
 * Here are case 1 (the YouTube library's playlist cards), 2 (the YouTube search's filter chips)
 * and the default (a video's comments); the programme schedule (0) waits in
 * src/pending/java/unnamed/ListItemContent.java for the list that holds it.
 */
public final class ListItemContent extends Lambda implements Function4 {
    public final int $r8$classId;
    public final List $items;
    public final Object $selectedProgramme$delegate;

    /**
     * How obj is cast depends on the id: a MutableState in cases 0 to 2, a callback in the default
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
        Unit unit = Unit.INSTANCE;
        Object obj5 = this.$selectedProgramme$delegate;
        List list = this.$items;
        switch (this.$r8$classId) {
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
                    // The click action is rebuilt only when the playlist changes or nothing has
                    // been remembered yet.
                    boolean zChanged = composer2.changed(youtubePlaylist);
                    Object objRememberedValue = composer2.rememberedValue();
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new ActionLambda(youtubePlaylist, (MutableState) obj5, 6);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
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
                    String str = (String) list.get(iIntValue5);
                    composer3.startReplaceGroup(1744427574);
                    // The button shows as selected when the state value equals this item's string.
                    boolean zAreEqual = CollectionUtils.areEqual((String) mutableState.getValue(), str);
                    // The action is rebuilt when either the state object or the string changes.
                    boolean zChanged2 = composer3.changed(mutableState) | composer3.changed(str);
                    Object objRememberedValue2 = composer3.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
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
            case 0:
                throw new IllegalArgumentException("ListItemContent case " + this.$r8$classId + " is not here yet");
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
                    YoutubeComment youtubeComment = (YoutubeComment) list.get(iIntValue7);
                    composer4.startReplaceGroup(436525685);
                    // The captured object is passed on as the callback for the comment view.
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
