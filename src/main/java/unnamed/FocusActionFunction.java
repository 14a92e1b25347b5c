package unnamed;

import androidx.lifecycle.ViewModelKt;

import com.fenravel.tv.data.model.ReleaseInfo;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One object carries several zero-argument actions. id selects the branch, and receiver is cast to
 * the type that branch expects, so a mismatched id and receiver fail with ClassCastException.
 * Only ids 5 and 6 (HomeViewModel's update download and dismissal, the update screen's buttons)
 * are here yet; the others wait in src/pending/java/unnamed/FocusActionFunction.java for the
 * classes they use.
 */
public final class FocusActionFunction extends FunctionReferenceImpl implements Function0 {
    public final int id;

    // variant is not read: the reference's flags are all it describes.
    public FocusActionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 5:
                {
                    HomeViewModel receiver = (HomeViewModel) this.receiver;
                    ReleaseInfo value = (ReleaseInfo) receiver.getUpdateInfo().getValue();
                    // Without update info nothing happens. State and progress are reset before the
                    // download starts.
                    if (value != null) {
                        receiver.setUpdateState(DownloadState.DOWNLOADING);
                        receiver.getProgress().setValue(0.0F);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(receiver), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadAction(receiver, value, null, 4));
                    }
                    return unit;
                }
            case 6:
                {
                    HomeViewModel receiver = (HomeViewModel) this.receiver;
                    receiver.setUpdateState(DownloadState.NONE);
                    return unit;
                }
            default:
                throw new IllegalArgumentException("FocusActionFunction id " + this.id + " is not here yet");
        }
    }
}
