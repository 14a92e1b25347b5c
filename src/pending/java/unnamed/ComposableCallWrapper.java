/*
 * Restart lambda for the channel page composable. It captures every argument of one call together
 * with that call's two change masks. When Compose invokes it with a composer, it repeats the call
 * with the same arguments, in the same order as the page's parameters. The group's own flag
 * argument is read and ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableCallWrapper implements BiCallback {
    public final ChannelKey $channelId;
    public final String $channelName;
    public final ChannelUiState $channelState;
    public final ChannelCallback $onBack;
    public final String $tab1;
    public final ChannelCallback $tab1Callback;
    public final String $tab2;
    public final ChannelCallback $tab2Callback;
    public final String $tab3;
    public final ChannelCallback $tab3Callback;
    public final String $tab4;
    public final SaveableHolder saveableHolder;
    public final ChannelCallback $onA;
    public final ChannelCallback $onB;
    public final String $title;
    public final ChannelCallback $onC;
    public final BackAction $onD;
    public final int $$changed;
    public final int $$changed1;

    public ComposableCallWrapper(ChannelKey channelId, String channelName, ChannelUiState channelState, ChannelCallback onBack, String str, ChannelCallback tab1Callback, String str2, ChannelCallback tab2Callback, String str3, ChannelCallback tab3Callback, String str4, SaveableHolder saveableHolder, ChannelCallback onA, ChannelCallback onB, String str5, ChannelCallback onC, BackAction onD, int changed, int changed1) {
        this.$channelId = channelId;
        this.$channelName = channelName;
        this.$channelState = channelState;
        this.$onBack = onBack;
        this.$tab1 = str;
        this.$tab1Callback = tab1Callback;
        this.$tab2 = str2;
        this.$tab2Callback = tab2Callback;
        this.$tab3 = str3;
        this.$tab3Callback = tab3Callback;
        this.$tab4 = str4;
        this.saveableHolder = saveableHolder;
        this.$onA = onA;
        this.$onB = onB;
        this.$title = str5;
        this.$onC = onC;
        this.$onD = onD;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 of the first mask makes the repeated call run its body. The skip checks in
        // the sibling composables require that bit to be clear.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // Seventeen captured values are forwarded in declaration order. Adding or reordering
        // parameters on the page requires the same change here and in the constructor.
        YoutubeTvScreenKt.YoutubeChannelPage(this.$channelId, this.$channelName, this.$channelState, this.$onBack, this.$tab1, this.$tab1Callback, this.$tab2, this.$tab2Callback, this.$tab3, this.$tab3Callback, this.$tab4, this.saveableHolder, this.$onA, this.$onB, this.$title, this.$onC, this.$onD, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return UnitValue.INSTANCE;
    }
}
