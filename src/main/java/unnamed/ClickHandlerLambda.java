/*
 * Click action for a tab. On invoke it reads the tab title held in the selected state and passes
 * it to YoutubeTvScreenKt.onTabSelected, together with the owner UI state, the callback and two
 * more states, then returns Unit. The kind value is stored, but every branch, default included,
 * takes this same path, so any int works.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ClickHandlerLambda implements BackAction {
    public final int kind;
    public final MutableState selected;
    public final ChannelUiState owner;
    public final ChannelCallback onSelect;
    public final MutableState expanded;
    public final MutableState visible;
    /**
     * The arguments arrive in a different order from the fields: the callback comes second, the
     * owner third, then the title state, then the two states stored as expanded and visible.
     */
    public ClickHandlerLambda(int i, ChannelCallback selectedTabKey, ChannelUiState onTabSelected, MutableState selectedTabTitle, MutableState uiState, MutableState showFavoriteOverlay) {
        super();
        this.kind = i;
        this.selected = selectedTabTitle;
        this.owner = onTabSelected;
        this.onSelect = selectedTabKey;
        this.expanded = uiState;
        this.visible = showFavoriteOverlay;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState;
        switch (this.kind) {
            case 0:
                mutableState = this.selected;
                // The state is cast to String at click time, so it must hold a String or null
                // then. Both the state object and its current value are passed.
                YoutubeTvScreenKt.onTabSelected(this.owner, this.onSelect, mutableState, this.expanded, this.visible, (String) mutableState.getValue());
                return Unit.INSTANCE;
            case 1:
                mutableState = this.selected;
                YoutubeTvScreenKt.onTabSelected(this.owner, this.onSelect, mutableState, this.expanded, this.visible, (String) mutableState.getValue());
                return Unit.INSTANCE;
            case 2:
                mutableState = this.selected;
                YoutubeTvScreenKt.onTabSelected(this.owner, this.onSelect, mutableState, this.expanded, this.visible, (String) mutableState.getValue());
                return Unit.INSTANCE;
            case 3:
                mutableState = this.selected;
                YoutubeTvScreenKt.onTabSelected(this.owner, this.onSelect, mutableState, this.expanded, this.visible, (String) mutableState.getValue());
                return Unit.INSTANCE;
            default:
                mutableState = this.selected;
                YoutubeTvScreenKt.onTabSelected(this.owner, this.onSelect, mutableState, this.expanded, this.visible, (String) mutableState.getValue());
                return Unit.INSTANCE;
        }
    }
}
