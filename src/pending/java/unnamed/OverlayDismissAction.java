/*
 * Reads and clears Compose mutable states so that each back press undoes one layer: the hints
 * first, then the controls, then the subtitle, quality and settings menus. Only when all of these
 * are closed does it consider leaving. At that point the dismissible flag and the request's
 * YouTube flag take precedence over the confirm dialog.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Back action for the playback overlays: closes the first visible overlay in a fixed order and
 * otherwise runs the dismiss callback.
 */
public final class OverlayDismissAction implements Function0 {

    public final boolean dismissible;
    public final Function0 onDismiss;
    public final PlayRequest policy;
    public final MutableState swipeHintShown;
    public final MutableState seekHintShown;
    public final MutableState controlsVisible;
    public final MutableState subtitlesOpen;
    public final MutableState qualityMenuOpen;
    public final MutableState settingsOpen;
    public final MutableState confirmDialogOpen;

    public OverlayDismissAction(
            boolean dismissible,
            Function0 onDismiss,
            PlayRequest policy,
            MutableState swipeHintShown,
            MutableState seekHintShown,
            MutableState controlsVisible,
            MutableState subtitlesOpen,
            MutableState qualityMenuOpen,
            MutableState settingsOpen,
            MutableState confirmDialogOpen) {
        this.dismissible = dismissible;
        this.onDismiss = onDismiss;
        this.policy = policy;
        this.swipeHintShown = swipeHintShown;
        this.seekHintShown = seekHintShown;
        this.controlsVisible = controlsVisible;
        this.subtitlesOpen = subtitlesOpen;
        this.qualityMenuOpen = qualityMenuOpen;
        this.settingsOpen = settingsOpen;
        this.confirmDialogOpen = confirmDialogOpen;
    }

    @Override
    public Object invoke() {
        // Each call changes at most one state or runs onDismiss once. For example, with controls
        // visible and settings open, the first press hides the controls and the second closes
        // settings. Each getValue here must return a non-null Boolean for the unboxing.
        if ((Boolean) this.swipeHintShown.getValue()) {
            this.swipeHintShown.setValue(Boolean.FALSE);
        } else if ((Boolean) this.seekHintShown.getValue()) {
            this.seekHintShown.setValue(Boolean.FALSE);
        } else if ((Boolean) this.controlsVisible.getValue()) {
            this.controlsVisible.setValue(Boolean.FALSE);
        } else if ((Boolean) this.subtitlesOpen.getValue()) {
            this.subtitlesOpen.setValue(Boolean.FALSE);
        } else if ((Boolean) this.qualityMenuOpen.getValue()) {
            this.qualityMenuOpen.setValue(Boolean.FALSE);
        } else if ((Boolean) this.settingsOpen.getValue()) {
            this.settingsOpen.setValue(Boolean.FALSE);
        } else if (this.dismissible) {
            this.onDismiss.invoke();
        } else if (this.policy.isYoutube) {
            this.onDismiss.invoke();
        } else if ((Boolean) this.confirmDialogOpen.getValue()) {
            this.confirmDialogOpen.setValue(Boolean.FALSE);
        } else {
            // Reached only when nothing is open, the request is neither dismissible nor YouTube,
            // and no confirm dialog is showing.
            this.onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
