/*
 * Item content for a Compose lazy list in which each item is one row of a shared list of rows,
 * drawn by YoutubeTvScreenKt.shortRow. Kind 0 and every other kind run the same steps. They differ
 * only in the replace-group key and in the mode number given to the RowClickLambda that wraps the
 * offset callback. The title, focus requester and long-click callback are passed unchanged to
 * every row.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.focus.FocusRequester;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ListItemLambda extends Lambda implements Function4 {
    public final int kind;
    /**
     * Each element is the List for one row, fetched with the index Compose passes in. It needs at
     * least as many entries as the lazy list has items.
     */
    public final ArrayList rows;
    public final ChannelCallback offset;
    public final String title;
    public final FocusRequester modifier;
    public final ChannelCallback onLongClick;
    public ListItemLambda(ArrayList arrayList, ChannelCallback channelCallback, String str,
                          FocusRequester focusRequester, ChannelCallback channelCallback2, int i) {
        super(4);
        this.kind = i;
        this.rows = arrayList;
        this.offset = channelCallback;
        this.title = str;
        this.modifier = focusRequester;
        this.onLongClick = channelCallback2;
    }

    @Override
    public final Object invoke(Object itemsIndexed, Object op, Object op2, Object op3) {
        int i;
        int i2;
        switch (this.kind) {
            case 0:
                LazyItemScope layoutScope = (LazyItemScope) itemsIndexed;
                int index = ((Number) op).intValue();
                Composer composer = (Composer) op2;
                i = ((Number) op3).intValue();
                // The scope bits are filled in first. The index test below then checks the
                // original mask, which gives the same answer because only bit 2 or 4 was added.
                if ((i & 6) == 0) {
                    i2 = i | (composer.changed(layoutScope) ? 4 : 2);
                } else {
                    i2 = i;
                }
                if ((i & 48) == 0) {
                    i2 |= composer.changed(index) ? 32 : 16;
                }
                // Skipping needs the result 146, meaning bits 2, 16 and 128 set and bit 1 clear,
                // and a Composer that allows skipping. Otherwise the row is recomposed.
                if ((i2 & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    List list = (List) this.rows.get(index);
                    composer.startReplaceGroup(-1521485394);
                    // The RowClickLambda is remembered and rebuilt only when the offset callback
                    // changes, so shortRow keeps receiving the same click object across
                    // recompositions.
                    boolean changed = composer.changed(this.offset);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new RowClickLambda(this.offset, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The remembered wrapper, not offset itself, is what shortRow gets as its
                    // click callback.
                    YoutubeTvScreenKt.shortRow(list, (ChannelCallback) rememberedValue, this.title, this.modifier, this.onLongClick, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope layoutScope2 = (LazyItemScope) itemsIndexed;
                int index2 = ((Number) op).intValue();
                Composer composer2 = (Composer) op2;
                i = ((Number) op3).intValue();
                if ((i & 6) == 0) {
                    i2 = i | (composer2.changed(layoutScope2) ? 4 : 2);
                } else {
                    i2 = i;
                }
                if ((i & 48) == 0) {
                    i2 |= composer2.changed(index2) ? 32 : 16;
                }
                if ((i2 & 147) == 146 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    List list2 = (List) this.rows.get(index2);
                    composer2.startReplaceGroup(1114797552);
                    boolean changed2 = composer2.changed(this.offset);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Apart from the group key, mode 1 here versus mode 0 in the first branch
                        // is the only difference between the branches.
                        rememberedValue2 = new RowClickLambda(this.offset, 1);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    YoutubeTvScreenKt.shortRow(list2, (ChannelCallback) rememberedValue2, this.title, this.modifier, this.onLongClick, composer2, 0);
                    composer2.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
