package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import com.fenravel.tv.data.model.Profile;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * Compose item content for lazy lists and grids. The kind picks the body and fixes how items,
 * callback, extra and state must be typed.
 * Only kind 0 (the profile editor's avatar options) is here yet; kinds 1, 2 and the category chips
 * wait in src/pending/java/unnamed/GridItemLambda.java for the YouTube screen.
 */
public final class GridItemLambda extends Lambda implements Function4 {
    public final int kind;
    public final List items;
    public final Object callback;
    public final Object extra;
    public final Object state;
    @Override
    public final Object invoke(Object itemsIndexed, Object op, Object op2, Object op3) {
        switch (this.kind) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) itemsIndexed;
                int index = ((Number) op).intValue();
                Composer composer = (Composer) op2;
                int i = ((Number) op3).intValue();
                // Bit 4 marks the scope as changed and bit 2 as unchanged. The check runs only
                // when the caller left both bits clear. The index uses the same pattern with 32
                // and 16.
                if ((i & 6) == 0) {
                    i |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((i & 48) == 0) {
                    i |= composer.changed(index) ? 32 : 16;
                }
                // Redraw is skipped only when both arguments are reported unchanged and the
                // composer allows skipping. Any changed argument redraws the item.
                if ((i & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1229287273, i, -1, "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:498)");
                    }
                    // Kind 0 requires items to be an ArrayList of Strings, and an index past the
                    // end throws.
                    String str = (String) ((ArrayList) this.items).get(index);
                    composer.startReplaceGroup(-694353238);
                    // Only the avatar at index 0 carries the focus requester, so requested focus
                    // lands on the first one.
                    AppUtils.AvatarOption(str, (Profile) this.extra, (ChannelCallback) this.callback, index == 0 ? FocusRequesterModifierKt.focusRequester(ModifierCompanion.INSTANCE, (FocusRequester) this.state) : ModifierCompanion.INSTANCE, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("GridItemLambda kind " + this.kind + " is not here yet");
        }
    }

    /**
     * Kind 0: items is an ArrayList of avatar strings, and the focus requester goes to the first
     * one only.
     */
    public GridItemLambda(ArrayList list, Profile profile, ChannelCallback onAvatarClick, FocusRequester focusRequester) {
        super(4);
        this.kind = 0;
        this.items = list;
        this.extra = profile;
        this.callback = onAvatarClick;
        this.state = focusRequester;
    }
}
