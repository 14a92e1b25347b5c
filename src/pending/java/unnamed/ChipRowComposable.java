/*
 * Restart body for a Compose call to YoutubeTvScreenKt.videoRow. It stores every argument of the
 * original call and, when invoked with a composer, repeats the call with those values. The second
 * invoke argument is ignored. changedFlags gets bit 0 set and passes through updateChangedFlags;
 * extraFlags is passed as is.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class ChipRowComposable implements Function2 {
    public final List items;
    public final ChannelCallback onSelect;
    public final ChannelCallback onClear;
    public final boolean enabled;
    public final boolean selected;
    public final FocusRequester leadingFocus;
    public final FocusRequester trailingFocus;
    public final String title;
    public final FocusRequester headerFocus;
    public final ChannelCallback onOpen;
    /**
     * Changed bits from the original call; only this value is adjusted before each replay.
     */
    public final int changedFlags;
    public final int extraFlags;

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments keep the constructor's order, with the composer and the two flag words
        // appended.
        YoutubeTvScreenKt.videoRow(this.items, this.onSelect, this.onClear, this.enabled, this.selected, this.leadingFocus, this.trailingFocus, this.title, this.headerFocus, this.onOpen, composer, updatedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }

    public ChipRowComposable(List items, ChannelCallback onSelect, ChannelCallback onClear, boolean enabled, boolean selected, FocusRequester leadingFocus, FocusRequester trailingFocus, String title, FocusRequester headerFocus, ChannelCallback onOpen, int changedFlags, int extraFlags) {
        this.items = items;
        this.onSelect = onSelect;
        this.onClear = onClear;
        this.enabled = enabled;
        this.selected = selected;
        this.leadingFocus = leadingFocus;
        this.trailingFocus = trailingFocus;
        this.title = title;
        this.headerFocus = headerFocus;
        this.onOpen = onOpen;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }
}
