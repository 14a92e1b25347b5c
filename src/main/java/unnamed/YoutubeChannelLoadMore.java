/*
 * Zero-argument function reference that captures a channel screen's UI state, coroutine scope,
 * loading, error and page-token states, tab, view model, channel id and callback. Each invocation
 * passes all of them to YoutubeTvScreenKt.loadMore and returns Unit. The captured references are
 * fixed at construction, so every call hands loadMore the same objects, including the same
 * MutableState holders.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.fenravel.tv.data.model.YoutubeChannelTab;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.CoroutineScope;

/**
 * Implements BackAction so the load-more call can be handed around as a value and invoked later
 * without arguments.
 */
public final class YoutubeChannelLoadMore extends FunctionReferenceImpl implements BackAction {
    public final ChannelUiState uiState;
    public final CoroutineScope scope;
    public final MutableState loading;
    public final MutableState error;
    public final YoutubeChannelTab tabSpec;
    public final HomeViewModel viewModel;
    public final String channelId;
    /**
     * Holder for the token of the next page, passed to loadMore on every call.
     */
    public final MutableState nextPageToken;
    public final ChannelCallback onLoaded;

    public YoutubeChannelLoadMore(
            ChannelUiState channelUiState,
            CoroutineScope coroutineScope,
            MutableState mutableState,
            MutableState mutableState2,
            YoutubeChannelTab channelTabSpec,
            HomeViewModel appViewModel,
            String str,
            MutableState mutableState3,
            ChannelCallback channelCallback) {
        // Arity 0 matches the argument-free invoke; the owner, name and JVM signature describe the
        // referenced loadMore, and Kotlin function references use them for reflection and
        // equality.
        super(0, YoutubeTvScreenKt.class, "loadMore", "loadMore(Lunnamed/ChannelUiState;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/fenravel/tv/data/model/YoutubeChannelTab;Lunnamed/HomeViewModel;Ljava/lang/String;Landroidx/compose/runtime/MutableState;Lkotlin/jvm/functions/Function1;)V", 0);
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
        // Arguments go in the same order as the signature string above; reordering the fields here
        // without changing loadMore would pass mismatched states.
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
        return Unit.INSTANCE;
    }
}
