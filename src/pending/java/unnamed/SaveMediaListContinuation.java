package unnamed;

import com.fenravel.tv.data.model.MediaItem;

import java.util.List;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Coroutine body that serializes items as a JSON list of MediaItem and writes the UTF-8 bytes to
 * appStorage under fileName.
 */
public final class SaveMediaListContinuation extends nb2 implements pk0 {
    public final ContentRepository storage;
    public final String fileName;
    public final List items;
    public Object scope;

    public SaveMediaListContinuation(ContentRepository contentRepository, String fileName, List items, uz continuation) {
        super(2, continuation);
        this.storage = contentRepository;
        this.fileName = fileName;
        this.items = items;
    }

    @Override
    public final uz create(Object value, uz continuation) {
        // create copies the captured arguments into a fresh instance and stores the coroutine
        // scope on it.
        SaveMediaListContinuation saveMediaListContinuation = new SaveMediaListContinuation(this.storage, this.fileName, this.items, continuation);
        saveMediaListContinuation.scope = value;
        return saveMediaListContinuation;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((SaveMediaListContinuation) create((h10) first, (uz) second)).invokeSuspend(hk2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        h10 scope = (h10) this.scope;
        // If resumed with a failure, this rethrows before any encoding or writing happens.
        UiHelpers.throwIfFailure(value);
        ContentRepository contentRepository = this.storage;
        String name = this.fileName;
        List<MediaItem> mediaItems = this.items;
        Object outcome;
        try {
            ServiceHolder serviceHolder = contentRepository.appStorage;
            String encoded = contentRepository.json.encode(BuiltinSerializersKt.a(MediaItem.Companion_2.serializer()), mediaItems);
            byte[] bytes = encoded.getBytes(TextCharsets.utf8);
            serviceHolder.writeCached(name, bytes);
            outcome = hk2.a;
        } catch (Throwable error) {
            outcome = new FailureResult(error);
        }
        // Wraps either the unit value or the failure.
        return new ResultUtils(outcome);
    }
}
