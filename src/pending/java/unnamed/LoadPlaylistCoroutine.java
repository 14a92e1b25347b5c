/*
 * Coroutine body that starts two child jobs in its scope and returns without waiting for them. One
 * runs VideoSelectionEffect over the primary flow and filter; the other runs DownloadAction over
 * the secondary flow with the playlist config and settings. create copies the constructor fields
 * into a new instance and stores the scope, which invokeSuspend reads, so invoke goes through
 * create first.
 */
package unnamed;

public final class LoadPlaylistCoroutine extends SuspendLambda implements Function2 {
    /**
     * Set only by create; it stays null on an instance built directly with the constructor.
     */
    public Object scope;
    public final ForwardingSuspendLambda primaryFlow;
    public final FlowFilter filter;
    public final ForwardingSuspendLambda secondaryFlow;
    public final PlaylistConfig config;
    public final PlaylistSettings settings;

    public LoadPlaylistCoroutine(ForwardingSuspendLambda primaryFlow, FlowFilter filter, ForwardingSuspendLambda secondaryFlow, PlaylistConfig config, PlaylistSettings settings, Continuation continuation) {
        super(2, continuation);
        CoroutineContexts coroutineContexts = CoroutineContexts.EMPTY;
        this.primaryFlow = primaryFlow;
        this.filter = filter;
        this.secondaryFlow = secondaryFlow;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        CoroutineContexts coroutineContexts = CoroutineContexts.EMPTY;
        PlaylistConfig playlistConfig = this.config;
        PlaylistSettings playlistSettings = this.settings;
        LoadPlaylistCoroutine coroutine = new LoadPlaylistCoroutine(this.primaryFlow, this.filter, this.secondaryFlow, playlistConfig, playlistSettings, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((LoadPlaylistCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        UiHelpers.throwIfFailure(result);
        CoroutineContexts coroutineContexts = CoroutineContexts.EMPTY;
        FlowFilter flowFilter = this.filter;
        // Neither launch is awaited, so both jobs run concurrently in the same scope and the body
        // returns what the second launch returns.
        CoroutineBuildersKt.launch(coroutineScope, null, new VideoSelectionEffect(this.primaryFlow, flowFilter, null), 3);
        return CoroutineBuildersKt.launch(coroutineScope, null, new DownloadAction(this.secondaryFlow, this.config, this.settings, null), 3);
    }
}
