/*
 * Runs one bound action per instance: invoke switches on id, casts the receiver kept by
 * FunctionReferenceImpl to that branch's type, and either performs the action and returns Unit or
 * returns a looked-up value. The HomeViewModel branches that start work follow one order: read
 * screen, loading or update state, change any state they own on the calling thread, then launch
 * the follow-up in viewModelScope with CoroutineStart.DEFAULT. Their guards keep repeated calls
 * from starting duplicate jobs, so moving a guard, or a state change relative to its launch,
 * changes how repeated presses behave.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat;
import androidx.lifecycle.ViewModelKt;

import com.fenravel.tv.data.model.ReleaseInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * One object carries several zero-argument actions. id selects the branch, and receiver is cast to
 * the type that branch expects, so a mismatched id and receiver fail with ClassCastException.
 * Here are ids 0 to 2 (references to a Compose view's members: its content-capture session, its
 * focus cleared, its focus owner), 5 and 6 (HomeViewModel's update download and dismissal, the update screen's
 * buttons) and 7 to 9 (the offline screen's retry, a pending connection's check, the renewal's
 * check); their suspend lambdas are ViewModelJobs' and SessionCheckSuspend.kt's functions, in file
 * order (StartupTask 2: performSession; SessionCheckSuspend 0: checkSession, 5:
 * performLoginSilently). 3, 4 and 10 stay in src/pending/java/unnamed/FocusActionFunction.java.
 */
public final class FocusActionFunction extends FunctionReferenceImpl implements Function0 {
    public final int id;

    // variant is not read: the reference's flags are all it describes.
    public FocusActionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant, int id) {
        // The base class keeps receiver, so every branch of invoke reads the one receiver fixed
        // here; the flags pass straight through.
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Action branches return Unit.INSTANCE; only ids 0 and 2 return a looked-up value instead.
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                {
                    View receiver = (View) this.receiver;
                    int sdk = Build.VERSION.SDK_INT;
                    // 1 is Android's IMPORTANT_FOR_CONTENT_CAPTURE_YES. The flag is set only from
                    // API 30, but the session is read from API 29, so an API 29 device gets its
                    // session without this flag being set.
                    if (sdk >= 30) {
                        receiver.setImportantForContentCapture(1);
                    }
                    if (sdk >= 29) {
                        ContentCaptureSession session = receiver.getContentCaptureSession();
                        if (session != null) {
                            return ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, receiver);
                        }
                    }
                    // Below API 29, or when the view has no session, the caller gets null rather
                    // than a compat wrapper.
                    return null;
                }
            case 1:
                {
                    View receiver = (View) this.receiver;
                    // hasFocus also covers a focused descendant, so focus held anywhere inside the
                    // view is cleared; with no focus, clearFocus is not called.
                    if (receiver.isFocused() || receiver.hasFocus()) {
                        receiver.clearFocus();
                    }
                    return unit;
                }
            case 2:
                return ((Owner) this.receiver).getFocusOwner();
            case 5:
                {
                    HomeViewModel receiver = (HomeViewModel) this.receiver;
                    ReleaseInfo value = (ReleaseInfo) receiver.getUpdateInfo().getValue();
                    // Without release info there is nothing to download, so the call is ignored
                    // and the state stays as it was.
                    if (value != null) {
                        // State and progress change before launch, so DOWNLOADING with progress 0
                        // already holds before the DownloadAction first runs.
                        receiver.setUpdateState(DownloadState.DOWNLOADING);
                        receiver.getProgress().setValue(0.0F);
                        // viewModelScope ties the download to the view model, so clearing the view
                        // model cancels it.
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
            case 7:
                {
                    HomeViewModel receiver = (HomeViewModel) this.receiver;
                    ConnectionState screen = receiver.getScreen();
                    ConnectionState boot = ConnectionState.BOOT;
                    // A call while the screen is already BOOT does nothing, so repeated calls
                    // during one BOOT visit start no second session job.
                    if (screen != boot) {
                        // The error is cleared before the screen switches, so no state pairs BOOT
                        // with the old error.
                        receiver.setError(null);
                        receiver.setScreen(boot);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(receiver), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, completion) -> new ViewModelJobs(receiver).performSession(scope, completion));
                    }
                    return unit;
                }
            case 8:
                {
                    HomeViewModel receiver = (HomeViewModel) this.receiver;
                    // Unlike id 9, loading is only read here and is not set before the silent
                    // login is launched.
                    if (!receiver.getLoading() && receiver.getScreen() == ConnectionState.CONNECTION_PENDING) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(receiver), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, completion) -> SessionCheckSuspendKt.performLoginSilently(receiver, completion));
                    }
                    return unit;
                }
            case 9:
                {
                    HomeViewModel receiver = (HomeViewModel) this.receiver;
                    if (!receiver.getLoading() && receiver.getScreen() == ConnectionState.RENEWAL) {
                        // loading is set before launch, so a second call before the coroutine
                        // starts fails the guard and launches nothing.
                        receiver.setLoading(true);
                        // The previous notice is cleared before the new check begins.
                        receiver.getNotice().setValue(null);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(receiver), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, completion) -> SessionCheckSuspendKt.checkSession(receiver, completion));
                    }
                    return unit;
                }
            default:
                // Any id outside 0 to 2 and 5 to 9 ends here with IllegalArgumentException.
                throw new IllegalArgumentException("FocusActionFunction id " + this.id + " is not here yet");
        }
    }
}
