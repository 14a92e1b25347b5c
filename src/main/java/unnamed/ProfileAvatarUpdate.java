/*
 * Stores one ProfileAvatar call so the Compose runtime can repeat it when the avatar's scope is
 * invalidated.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.fenravel.tv.data.model.Profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback of ProfileAvatar: recomposes it with the same profile, initial size and change
 * flags.
 */
public final class ProfileAvatarUpdate implements Function2<Composer, Integer, Unit> {
    public final Profile profile;
    public final long size;
    public final int flags;

    public ProfileAvatarUpdate(Profile profile, long size, int flags) {
        this.profile = profile;
        this.size = size;
        this.flags = flags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The runtime's Integer is not read. Bit 0 set on the stored flags forces ProfileAvatar to
        // run again instead of skipping on equal arguments.
        ChromeKt.ProfileAvatar(this.profile, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
