/*
 * Draws an icon in Compose. Icon turns a VectorIcon into a painter with
 * TvComponents.rememberVectorPainter and hands it to IconWithTint. IconWithTint builds a
 * remembered tint filter and an optional semantics description, then lays out a Box that paints
 * the painter. Both functions fold per-parameter change bits into a dirty mask and skip their body
 * when nothing changed. Each registers an IconUpdateLambda with its restart group so the same call
 * can be replayed on recomposition. IconSizeModifier is built once in the static initializer and
 * shared by every call.
 */
package unnamed;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class IconsKt {
    public static final ComposeModifier IconSizeModifier;

    public static final void Icon(VectorIcon imageVector, String contentDescription, ComposeModifier modifier, long tint, Composer composer, int changed) {
		
        Composer restartComposer = composer.startRestartGroup(-126890956);
		
		{
			int dirty = changed;
            // Each parameter has a two-bit slot (6, 48, 384, 3072). When the caller left a slot at
            // zero, the composer is asked, setting the upper bit (4, 32, 256, 2048) on change and
            // the lower bit (2, 16, 128, 1024) otherwise.
            if ((changed & 6) == 0) {
                dirty |= restartComposer.changed(imageVector) ? 4 : 2;
            }
            if ((changed & 48) == 0) {
                dirty |= restartComposer.changed(contentDescription) ? 32 : 16;
            }
            if ((changed & 384) == 0) {
                dirty |= restartComposer.changed(modifier) ? 256 : 128;
            }
            if ((changed & 3072) == 0) {
                dirty |= restartComposer.changed(tint) ? 2048 : 1024;
            }
            // 1171 is 1|2|16|128|1024 and 1170 is the same without 1. The body is therefore
            // skipped only when the lower bit of all four slots is set, bit 1 is clear and the
            // composer is skipping.
            if ((dirty & 1171) == 1170 && restartComposer.getSkipping()) {
                restartComposer.skipToGroupEnd();
            } else {
                restartComposer.startDefaults();
                if ((changed & 1) == 0 || restartComposer.getDefaultsInvalid()) {
                    
                } else {
                    restartComposer.skipToGroupEnd();
                }
                restartComposer.endDefaults();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-126890956, dirty, -1, "androidx.compose.material3.Icon (Icon.kt:70)");
                }
                // Only the vector's slot (dirty & 14) goes to the painter call. IconWithTint
                // receives the description, modifier and tint bits in place, with a fixed 8 in its
                // painter slot.
                IconWithTint(TvComponents.rememberVectorPainter(imageVector, restartComposer, dirty & 14), contentDescription, modifier, tint, restartComposer, (dirty & 112) | 8 | (dirty & 896) | (dirty & 7168));
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
            if (endRestartGroup != null) {
                // On recomposition this group reruns through an IconUpdateLambda holding the same
                // four arguments and the caller's original flags.
                endRestartGroup.updateScope(new IconUpdateLambda(imageVector, contentDescription, modifier, tint, changed, 2));
            }
		}
    }

    public static final void IconWithTint(SizedPainter painter, String contentDescription, ComposeModifier modifier, long tint, Composer composer, int changed) {
        ComposeModifier semantics;
        Composer restartComposer = composer.startRestartGroup(-2142239481);
        int dirty = changed;
        if ((changed & 6) == 0) {
            // The painter slot uses changedInstance, so a different painter object counts as a
            // change even when it would compare equal.
            dirty |= restartComposer.changedInstance(painter) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(contentDescription) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.changed(tint) ? 2048 : 1024;
        }
        if ((dirty & 1171) != 1170 || !restartComposer.getSkipping()) {
            restartComposer.startDefaults();
            if ((changed & 1) == 0 || restartComposer.getDefaultsInvalid()) {
                
            } else {
                restartComposer.skipToGroupEnd();
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2142239481, dirty, -1, "androidx.compose.material3.Icon (Icon.kt:143)");
            }
            // The filter is rebuilt when the tint slot shows 2048, or, for bit patterns other than
            // 1024, 2048 and 3072, when the composer reports a tint change. E.g. slot bits 1024
            // reuse the stored filter.
            boolean tintChanged = ((dirty & 7168) ^ 3072) > 2048 && restartComposer.changed(tint) || (dirty & 3072) == 2048;
            Object remembered = restartComposer.rememberedValue();
            if (tintChanged || remembered == Composer.Companion.getEmpty()) {
                // A tint equal to ColorOps.UNSPECIFIED yields a null filter. Otherwise the
                // platform filter comes from BlendFilterFactory on API 29 and later, and from a
                // PorterDuffColorFilter on the tint's ARGB int before that, both with mode 5.
                remembered = ColorOps.sameColor(tint, ColorOps.UNSPECIFIED) ? null : new TintColorFilter(tint, 5, Build.VERSION.SDK_INT >= 29 ? BlendFilterFactory.INSTANCE.createFilter(tint, 5) : new PorterDuffColorFilter(KeyEvents.colorToArgb(tint), ScopeProvider.toPorterDuffMode(5)));
                restartComposer.updateRememberedValue(remembered);
            }
            TintColorFilter colorFilter = (TintColorFilter) remembered;
            // The conditional remember below sits in its own replaceable group, so switching
            // between a null and a non-null description does not shift the remembered slots that
            // follow.
            restartComposer.startReplaceGroup(-2144891392);
            if (contentDescription == null) {
                semantics = EmptyModifier.INSTANCE;
            } else {
                boolean descriptionChanged = (dirty & 112) == 32;
                Object rememberedSemantics = restartComposer.rememberedValue();
                // The semantics lambda is rebuilt only on first composition or when the
                // description slot shows 32, which is set above when the composer saw a new
                // description.
                if (descriptionChanged || rememberedSemantics == Composer.Companion.getEmpty()) {
                    rememberedSemantics = new StringBindingLambda(contentDescription, 1);
                    restartComposer.updateRememberedValue(rememberedSemantics);
                }
                semantics = SemanticsHelper.semantics(EmptyModifier.INSTANCE, false, (ChannelCallback) rememberedSemantics);
            }
            restartComposer.endReplaceGroup();
            long painterIntrinsicSize = painter.getIntrinsicSize();
            // painters without a usable intrinsic size get the default icon size
            ComposeModifier paintModifier = !SizeUtils.isUnspecified(painterIntrinsicSize, 9205357640488583168L) ? Float.isInfinite(SizeUtils.widthOf(painterIntrinsicSize)) && Float.isInfinite(SizeUtils.heightOf(painterIntrinsicSize)) ? IconSizeModifier : EmptyModifier.INSTANCE : IconSizeModifier;
            ComposeModifier modifier2 = androidx.compose.ui.draw.a.d(modifier.then(paintModifier), painter, colorFilter);
            // The size choice, the painting step with the filter, and the semantics are chained in
            // that order onto the caller's modifier and passed to BoxMeasurePolicy.Box.
            BoxMeasurePolicy.Box(modifier2.then(semantics), restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new IconUpdateLambda(painter, contentDescription, modifier, tint, changed, 1));
        }
    }
	static{
		
        IconSizeModifier = androidx.compose.foundation.layout.a.u(EmptyModifier.INSTANCE, 24.0f);
		
	}
}
