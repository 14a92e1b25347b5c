/*
 * Coroutine body that saves a list of MediaItem. It encodes the list to JSON with the repository's
 * Json and a list serializer, turns the text into UTF-8 bytes and writes them to the repository's
 * file cache under fileName. create copies the captured repository, name and list into a fresh
 * instance bound to the given scope, and invoke runs that copy at once with Unit. Success yields
 * Unit and any error yields a Result.Failure, both boxed.
 */
package unnamed;

import com.fenravel.tv.data.model.MediaItem;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class SaveMediaListContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContentRepository storage;
    public final String fileName;
    public final List items;
    public Object scope;

    public SaveMediaListContinuation(ContentRepository contentRepository, String fileName, List items, Continuation continuation) {
        super(2, continuation);
        this.storage = contentRepository;
        this.fileName = fileName;
        this.items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SaveMediaListContinuation saveMediaListContinuation = new SaveMediaListContinuation(this.storage, this.fileName, this.items, continuation);
        saveMediaListContinuation.scope = value;
        return saveMediaListContinuation;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((SaveMediaListContinuation) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Rethrows if the coroutine was resumed with a failure, before any encoding or writing
        // happens.
        ResultKt.throwOnFailure(value);
        ContentRepository contentRepository = this.storage;
        String name = this.fileName;
        List<MediaItem> mediaItems = this.items;
        Object outcome;
        try {
            ServiceHolder serviceHolder = contentRepository.getFileCache();
            String encoded = contentRepository.getJson().encodeToString(BuiltinSerializersKt.ListSerializer(MediaItem.Companion.serializer()), mediaItems);
            byte[] bytes = encoded.getBytes(StandardCharsets.UTF_8);
            serviceHolder.writeCached(name, bytes);
            outcome = Unit.INSTANCE;
        } catch (Throwable error) {
            outcome = new Result.Failure(error);
        }
        return ResultUtils.box(outcome);
    }
}
