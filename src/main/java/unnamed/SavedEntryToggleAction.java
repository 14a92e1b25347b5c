/*
 * No-argument action that launches SavedEntryToggleSuspend on the captured scope, with default
 * start and no added context, only while isSaved holds false. The suspend lambda gets every
 * captured value except the scope. When the entry is already marked saved, the call does nothing
 * beyond returning Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import com.fenravel.tv.data.model.YoutubeSavedEntry;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SavedEntryToggleAction implements BackAction {
    public final CoroutineScope scope;
    public final MutableState isSaved;
    public final HomeViewModel onToggle;
    public final YoutubeSavedEntry entry;
    public final MutableState savingState;
    public final MutableState errorState;
    public final FocusRequester focusAnchor;
    public final FocusRequester focusTarget;
    public final MutableState progress;

    @Override
    public final Object invoke() {
        List navItems = YoutubeTvScreenKt.navItems;
        // The state value is unboxed, so the state must hold a non-null Boolean or this throws
        // NullPointerException.
        if (!(Boolean) this.isSaved.getValue()) {
            SavedEntryToggleSuspend toggle = new SavedEntryToggleSuspend(this.isSaved, this.onToggle, this.entry, this.savingState, this.errorState, this.focusAnchor, this.focusTarget, this.progress);
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) toggle);
        }

        // The launch is not awaited, so the launched work may still be running when Unit is
        // returned.
        return Unit.INSTANCE;
    }

    public SavedEntryToggleAction(CoroutineScope scope, MutableState isSaved, HomeViewModel onToggle, YoutubeSavedEntry entry, MutableState savingState, MutableState errorState, FocusRequester focusAnchor, FocusRequester focusTarget, MutableState progress) {
        this.scope = scope;
        this.isSaved = isSaved;
        this.onToggle = onToggle;
        this.entry = entry;
        this.savingState = savingState;
        this.errorState = errorState;
        this.focusAnchor = focusAnchor;
        this.focusTarget = focusTarget;
        this.progress = progress;
    }
}
