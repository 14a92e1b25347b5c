/*
 * Composable lambda that re-invokes AppUtils.ProfileScreen with the captured view model, profile
 * and action callback. It is called with a Composer as its first argument, and mode selects a
 * branch, though both branches make the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.fenravel.tv.data.model.Profile;

public final class ProfileRenderLambda implements Function2 {
    public final int mode;
    public final AppViewModel controller;
    public final Profile profile;
    public final Callback0 onAction;
    /**
     * Change flags from the original call, reused when this lambda is invoked again.
     */
    public final int changed;

    public ProfileRenderLambda(AppViewModel appViewModel, Profile profile, Callback0 callback0, int i, int i2) {
        this.mode = i2;
        this.controller = appViewModel;
        this.profile = profile;
        this.onAction = callback0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Unit unit = Unit.INSTANCE;
        final Composer comp = (Composer) obj;
        switch (this.mode) {
            case 0:
                // The changed flags are OR-ed with 1 before updateChangedFlags, which sets the low
                // bit before the flags are handed back to ProfileScreen.
                AppUtils.ProfileScreen(this.controller, this.profile, this.onAction, comp, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            default:
                AppUtils.ProfileScreen(this.controller, this.profile, this.onAction, comp, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
        }
    }
}
