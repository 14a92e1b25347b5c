package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Zero-argument callable that runs loadMore for one channel tab with the same captured arguments
 * on every call, so loading, error and nextPageToken are shared between calls through their
 * MutableState holders.
 */
public final class YoutubeChannelLoadMore extends FunctionAdapter implements BackAction {
    public final YoutubeChannelUiState uiState;
    public final h10 scope;
    public final MutableState loading;
    public final MutableState error;
    public final ChannelTabSpec tabSpec;
    public final AppViewModel viewModel;
    public final String channelId;
    public final MutableState nextPageToken;
    public final ChannelCallback onLoaded;

    public YoutubeChannelLoadMore(
            YoutubeChannelUiState channelUiState,
            h10 coroutineScope,
            MutableState mutableState,
            MutableState mutableState2,
            ChannelTabSpec channelTabSpec,
            AppViewModel appViewModel,
            String str,
            MutableState mutableState3,
            ChannelCallback channelCallback) {
        // This descriptor lists loadMore's nine parameters in the order invoke passes the fields;
        // keep both in step if that parameter list changes.
        super(0, DelayHelper.class, "loadMore", "YoutubeChannelPage$loadMore(Lcom/fenravel/tv/ui/screens/YoutubeChannelUiState;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/fenravel/tv/ui/screens/ChannelTabSpec;Lcom/fenravel/tv/ui/AppViewModel;Ljava/lang/String;Landroidx/compose/runtime/MutableState;Lkotlin/jvm/functions/Function1;)V", 0);
        this.uiState = channelUiState;
        this.scope = coroutineScope;
        this.loading = mutableState;
        this.error = mutableState2;
        this.tabSpec = channelTabSpec;
        this.viewModel = appViewModel;
        this.channelId = str;
        this.nextPageToken = mutableState3;
        this.onLoaded = channelCallback;
    }

    @Override
    public final Object invoke() {
        YoutubeTvScreenKt.loadMore(
                this.uiState,
                this.scope,
                this.loading,
                this.error,
                this.tabSpec,
                this.viewModel,
                this.channelId,
                this.nextPageToken,
                this.onLoaded);
        return hk2.a;
    }
}
