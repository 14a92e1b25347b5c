/*
 * Restart body for a Compose call to SettingsContent.settingsItem. It keeps the title, enabled
 * flag, options, change action and changed bits. When invoked with a composer, it sets bit 0 of
 * the stored flags, normalizes them with updateChangedFlags and repeats the call. The second
 * invoke argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsContentComposable extends KLambda implements Function2 {
    public final String title;
    public final boolean enabled;
    public final SettingsOptions options;
    public final BackAction onChange;
    public final int flags;

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SettingsContent.settingsItem(this.title, this.enabled, this.options, this.onChange, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    public SettingsContentComposable(String title, boolean enabled, SettingsOptions options, BackAction onChange, int flags) {
        // Arity 2 matches the two-argument invoke.
        super(2);
        this.title = title;
        this.enabled = enabled;
        this.options = options;
        this.onChange = onChange;
        this.flags = flags;
    }
}
