/*
 * Function2 adapter that repeats a FocusUtils.chipGroup call with the arguments it captured,
 * serving as a Compose restart body. The composer arrives as the first invoke argument and the
 * second is ignored. The stored flags get bit 0 set and pass through updateChangedFlags, while
 * extraFlags is passed unchanged. Both kind branches make the same call, so the kind value never
 * changes the result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class ChipComposable implements Function2 {
    public final int kind;
    public final String title;
    public final List items;
    public final ChannelCallback onSelect;
    public final boolean enabled;
    public final boolean loading;
    public final boolean selected;
    public final ChannelCallback onLongClick;
    public final BackAction onBack;
    public final FocusRequester focusRequester;
    public final ChannelCallback onFocus;
    /**
     * Changed bits from the original call. They are ORed with 1 and normalized before every
     * replay, so each replay sees the same adjusted bits.
     */
    public final int flags;
    /**
     * Forwarded to chipGroup untouched.
     */
    public final int extraFlags;

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerValue;
                    // updateChangedFlags adjusts the stored changed bits for a call that comes
                    // from a restart rather than from the parent.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    FocusUtils.chipGroup(this.title, this.items, this.onSelect, this.enabled, this.loading, this.selected, this.onLongClick, this.onBack, this.focusRequester, this.onFocus, composer, updatedFlags, this.extraFlags);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerValue;
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    FocusUtils.chipGroup(this.title, this.items, this.onSelect, this.enabled, this.loading, this.selected, this.onLongClick, this.onBack, this.focusRequester, this.onFocus, composer, updatedFlags, this.extraFlags);
                    return unit;
                }
        }
    }

    /**
     * kind comes last in the parameter list but is stored first; it only chooses between identical
     * branches.
     */
    public ChipComposable(String title, List items, ChannelCallback onSelect, boolean enabled, boolean loading, boolean selected, ChannelCallback onLongClick, BackAction onBack, FocusRequester focusRequester, ChannelCallback onFocus, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.items = items;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.loading = loading;
        this.selected = selected;
        this.onLongClick = onLongClick;
        this.onBack = onBack;
        this.focusRequester = focusRequester;
        this.onFocus = onFocus;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
}
