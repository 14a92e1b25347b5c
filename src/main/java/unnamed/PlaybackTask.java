package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A suspend block on the view model for the title playing; kind picks what it does. Kind 8: a
 * title watched to the end leaves continue watching, its progress cleared here and on the server.
 */
public final class PlaybackTask implements Function2 {
    public final HomeViewModel viewModel;
    public final PlayRequest request;
    public final Object extra;
    public final int kind;

    public PlaybackTask(HomeViewModel viewModel, PlayRequest request, Object extra, int kind) {
        this.viewModel = viewModel;
        this.request = request;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        if (this.kind != 8) {
            throw new IllegalArgumentException("PlaybackTask kind " + this.kind + " is not here yet");
        }
        return PlayerScreenPartsKt.clearFinishedProgress(this.viewModel.getRepository(), this.request.kind, this.request.id, (Continuation) continuation);
    }
}
