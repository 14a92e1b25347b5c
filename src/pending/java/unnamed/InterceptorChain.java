/*
 * Holds collaborators fixed at construction. Each applyInterceptors call builds a new command list
 * from its argument, runs the whole list through the navigator's cache in one applyCommands call,
 * and forwards the ChainResult that call returns to layoutResult, once per call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Applies edit commands through the holder's cache, finishing any composition first, and passes the new value to the callback.
public final class InterceptorChain {

    public final ScrollStateHolder navigator;

    public final ListenerTarget onNext;

    public final ChainResult onError;

    public final boolean skipProtected;

    public final boolean skipHidden;

    public final RetryPolicy behavior;

    public final Resolver nestedScroll;

    public final Transport userScroll;

    public final Timeouts layoutInfo;

    public final PlaylistShape playlistShape;

    public final ChannelCallback layoutResult;

    public final int itemProvider;

    public InterceptorChain(ScrollStateHolder navigator, ListenerTarget onNext, ChainResult onError, boolean skipProtected, boolean skipHidden, RetryPolicy behavior, Resolver nestedScroll, Transport userScroll, Timeouts layoutInfo, ChannelCallback layoutResult, int itemProvider) {
        // playlistShape is not a parameter: every instance takes the shared
        // ActiveCheck.defaultMapping.
        PlaylistShape shape = ActiveCheck.defaultMapping;
        this.navigator = navigator;
        this.onNext = onNext;
        this.onError = onError;
        this.skipProtected = skipProtected;
        this.skipHidden = skipHidden;
        this.behavior = behavior;
        this.nestedScroll = nestedScroll;
        this.userScroll = userScroll;
        this.layoutInfo = layoutInfo;
        this.playlistShape = shape;
        this.layoutResult = layoutResult;
        this.itemProvider = itemProvider;
    }

    public final void applyInterceptors(List components) {
        Cache interceptorLoader = this.navigator.cache;
        // Copying leaves the caller's list unchanged and lets the insert work even when the given
        // list is read-only.
        ArrayList list = new ArrayList<>(components);
        // Index 0 makes the composition finish before any given command: [A, B] is applied as
        // [finish, A, B], and an empty list still applies the finish step.
        list.add(0, new FinishComposingTextCommand());
        ChainResult interceptorChain = interceptorLoader.applyCommands(list);
        // The callback receives exactly what applyCommands returned.
        layoutResult.invoke(interceptorChain);
    }

}
