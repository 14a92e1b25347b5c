/*
 * Captures the arguments for one of two UI calls and replays them when invoked with a Composer and
 * an int. Kind 0, set by the list constructor, calls updateTvQualityPanel; kind 1, set by the
 * image-vector constructor, calls playerActionButton. The two constructors store the arguments
 * that differ between the calls in primary and secondary, and invoke casts them back to the types
 * that call expects.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.fenravel.player.chrome.tv.YoutubeSmartTvChromeKt;
import com.fenravel.player.panels.TvQualityPanelKt;

import java.util.List;

public final class QualityPanelContent implements Function2 {
    public final int index;
    public final int flags;
    public final String label;
    public final boolean selected;
    public final ChannelCallback onSelect;
    public final BackAction itemsProvider;
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * Sets kind 0, with the list in primary and the selection in secondary.
     */
    public QualityPanelContent(List list, Integer selection, int index, String label, boolean selected, ChannelCallback onSelect, BackAction itemsProvider, int flags) {
        this.kind = 0;
        this.primary = list;
        this.secondary = selection;
        this.index = index;
        this.label = label;
        this.selected = selected;
        this.onSelect = onSelect;
        this.itemsProvider = itemsProvider;
        this.flags = flags;
    }

    /**
     * Sets kind 1. In this constructor index comes after the two callbacks, not before the label.
     */
    public QualityPanelContent(ImageVector imageVector, String label, ComposeModifier composeModifier, boolean selected, ChannelCallback onSelect, BackAction itemsProvider, int index, int flags) {
        this.kind = 1;
        this.primary = imageVector;
        this.label = label;
        this.secondary = composeModifier;
        this.selected = selected;
        this.onSelect = onSelect;
        this.itemsProvider = itemsProvider;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be an Integer; it is passed unchanged as the last argument of
        // either call.
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return TvQualityPanelKt.updateTvQualityPanel((List) this.primary, (Integer) this.secondary, this.index, this.label, this.selected, this.onSelect, this.itemsProvider, this.flags, composer, intValue);
            // Any kind other than 0 takes this branch, though the constructors only ever set 0 or
            // 1.
            default:
                return YoutubeSmartTvChromeKt.playerActionButton((ImageVector) this.primary, this.label, (ComposeModifier) this.secondary, this.selected, this.onSelect, this.itemsProvider, this.index, this.flags, composer, intValue);
        }
    }
}
