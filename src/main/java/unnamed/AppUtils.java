package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.TextUnitKt;

import com.fenravel.tv.data.model.Profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class AppUtils {
    /**
     * The modifier as a layout node takes it: composed parts resolved in this composition.
     */
    public static ComposeModifier withReplaceGroup(Modifier modifier, Composer composer) {
        return ComposeModifier.of(ComposedModifierKt.materializeModifier(composer, modifier));
    }

    /**
     * The modifier clipped to shape (a graphics layer with the shape as its clip).
     */
    public static ComposeModifier withGraphicsLayer(Modifier modifier, Shape shape) {
        return ComposeModifier.of(ClipKt.clip(modifier, shape));
    }

    public static ComposeModifier graphicsLayer(Modifier modifier, Function1<? super GraphicsLayerScope, Unit> block) {
        return ComposeModifier.of(GraphicsLayerModifierKt.graphicsLayer(modifier, block));
    }

    /**
     * One avatar the profile editor offers (ProfilesScreen.kt's AvatarOption).
     */
    public static void AvatarOption(String avatar, Profile profile, Function1 onClick, Modifier modifier, Composer composer, int changed) {
        ProfilesScreenKt.AvatarOption(avatar, profile, onClick, modifier, composer, changed);
    }

    /**
     * ChromeKt.ProfileAvatar with the initial's size in sp, for Kotlin callers, to whom a TextUnit
     * is no long.
     */
    public static void ProfileAvatar(Profile profile, int initialSp, Composer composer, int changed) {
        ChromeKt.ProfileAvatar(profile, TextUnitKt.getSp(initialSp), composer, changed);
    }
}
