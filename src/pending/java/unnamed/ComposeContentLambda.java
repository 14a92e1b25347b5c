/*
 * Restart block that re-invokes FocusUtils.renderContent with the captured items, content lambda,
 * header lambda and changed flags when the runtime recomposes that scope. Both kind branches make
 * the same call, so kind does not change behavior.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class ComposeContentLambda implements Function2 {
    public final int kind;
    public final List $items;
    public final ChannelCallback $content;
    public final ChannelCallback $header;
    public final int $changed;

    public ComposeContentLambda(List list, ChannelCallback channelCallback, ChannelCallback channelCallback2, int i, int i2) {
        this.kind = i2;
        this.$items = list;
        this.$content = channelCallback;
        this.$header = channelCallback2;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // OR-ing in 1 sets the force bit so renderContent does not skip on restart.
                FocusUtils.renderContent(this.$items, this.$content, this.$header, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return unit;
            default:
                FocusUtils.renderContent(this.$items, this.$content, this.$header, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return unit;
        }
    }
}
