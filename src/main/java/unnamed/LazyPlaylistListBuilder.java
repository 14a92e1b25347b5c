/*
 * Builds a lazy list of playlist rows: invoked with a LazyListScope, it registers one item per
 * element of items and gives each item the composable PlaylistRowLambda, which receives every
 * captured callback, scope, view model, playlist and state.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.fenravel.tv.data.model.YoutubePlaylist;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

public final class LazyPlaylistListBuilder implements ChannelCallback {
    public final List items;
    public final ChannelCallback firstCallback;
    public final ChannelCallback secondCallback;
    public final CoroutineScope scope;
    public final HomeViewModel viewModel;
    public final YoutubePlaylist playlist;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    public LazyPlaylistListBuilder(List items, ChannelCallback firstCallback, ChannelCallback secondCallback, CoroutineScope scope, HomeViewModel viewModel, YoutubePlaylist playlist, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.items = items;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.scope = scope;
        this.viewModel = viewModel;
        this.playlist = playlist;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override // unnamed.ChannelCallback
    public final Object invoke(Object receiver) {
        LazyListScope listScope = (LazyListScope) receiver;
        List list = this.items;
        listScope.items(list.size(), new ItemIdSelector(list, 18), new ItemIdSelector(list, 19), (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new PlaylistRowLambda(list, this.firstCallback, this.secondCallback, this.scope, this.viewModel, this.playlist, this.firstState, this.secondState, this.thirdState, 0)));
        return Unit.INSTANCE;
    }
}
