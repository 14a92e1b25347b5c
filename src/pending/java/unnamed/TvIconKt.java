/*
 * Draws a tinted icon in Compose in two steps. Icon works out change flags for its four arguments,
 * fills in the default modifier and a tint from LocalContentColor, turns the vector into a painter
 * and calls IconContent. IconContent remembers a color filter and a semantics block between
 * compositions, sizes the box from the painter's intrinsic size or the default icon size, then
 * draws. Both register a restart lambda with their arguments so the composer can rerun each one
 * alone.
 */
package unnamed;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class TvIconKt {
    public static final ComposeModifier defaultIconModifier = androidx.compose.foundation.layout.a.u(ModifierCompanion.INSTANCE, IconDefaults.size);

    public static final void Icon(ImageVector imageVector, String contentDescription, ComposeModifier modifier, long tint, Composer composer, int changed, int defaults) {
        Composer restartComposer = composer.startRestartGroup(-505699020);
        int dirty;
        // Each argument owns a 3-bit slot in the flags, and when the caller leaves a slot at 0 the
        // composer compares the value itself; for example, a new imageVector gives 4 and an equal
        // one gives 2.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(imageVector) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(contentDescription) ? 32 : 16;
        }
        int modifierDefaulted = defaults & 4;
        // A defaulted modifier gets both slot bits, 0x180, so it is never compared.
        if (modifierDefaulted != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // A defaulted tint counts as unchanged here; its real value is read, and its slot
            // cleared, further down.
            dirty |= (defaults & 8) == 0 && restartComposer.changed(tint) ? 2048 : 1024;
        }
        ComposeModifier actualModifier;
        // 0x493 picks the 1 bit and the low bit of each of the four slots, and 1170 means every
        // slot reports unchanged or static with nothing forced. For example, dirty 0x492 skips,
        // while 0x493, or 0x494 with a changed imageVector, does not.
        if ((dirty & 0x493) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            actualModifier = modifier;
        } else {
            restartComposer.startDefaults();
            // When the 1 bit is set and the cached defaults are still valid, the previous defaults
            // are reused instead of being recomputed.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    // Clearing the tint slot makes IconContent compare the tint itself, since Icon
                    // never compared a defaulted tint.
                    dirty &= ~0x1c00;
                }
            } else {
                if (modifierDefaulted != 0) {
                    modifier = ModifierCompanion.INSTANCE;
                }
                if ((defaults & 8) != 0) {
                    tint = ((ColorOps) restartComposer.consume(ContentColorLocal.LocalContentColor)).value;
                    dirty &= ~0x1c00;
                }
            }
            actualModifier = modifier;
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-505699020, dirty, -1, "androidx.tv.material3.Icon (Icon.kt:66)");
            }
            // The description, modifier and tint slots sit at the same bit positions in
            // IconContent, so their bits are passed across as they are.
            IconContent(VectorPainters.rememberVectorPainter(imageVector, restartComposer, dirty & 0xe), contentDescription, actualModifier, tint, restartComposer, dirty & 0x70 | 8 | dirty & 0x380 | dirty & 0x1c00);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The restart lambda gets the caller's original flags and defaults, so a lone
            // recomposition works the defaults out again.
            scope.updateScope(new IconRecompose(imageVector, contentDescription, actualModifier, tint, changed, defaults));
        }
    }

    public static final void IconContent(IconPainter iconPainter, String contentDescription, ComposeModifier modifier, long tint, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(788132993);
        int dirty;
        if ((changed & 6) == 0) {
            // changedInstance compares the painter by reference, so a new but equal painter still
            // counts as changed.
            dirty = (restartComposer.changedInstance(iconPainter) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(contentDescription) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(tint) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startDefaults();
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(788132993, dirty, -1, "androidx.tv.material3.Icon (Icon.kt:139)");
            }
            restartComposer.startReplaceableGroup(1643346900);
            // Example: an unknown slot, 0, gives 0xc00 after the xor, which is above 2048, so the
            // composer is asked; 0x800 (changed) passes the second test; 0x400 (same) and 0xc00
            // (static) give false.
            boolean tintChanged = ((dirty & 0x1c00 ^ 0xc00) > 2048 && restartComposer.changed(tint)) || (dirty & 0xc00) == 2048;
            Object colorFilter = restartComposer.rememberedValue();
            // The filter is rebuilt only when the tint changes or nothing is remembered yet, and
            // it is stored for later passes.
            if (tintChanged || colorFilter == Composer.Companion.getEmpty()) {
                // An unspecified tint gives no filter, so the painter draws in its own colours.
                if (ColorOps.colorEquals(tint, ColorOps.Unspecified)) {
                    colorFilter = null;
                } else {
                    // API 29 and later build the filter through the blend-mode helper, and older
                    // versions use a PorterDuffColorFilter from the ARGB tint; both paths get the
                    // same mode code 5.
                    colorFilter = new TintColorFilter(tint, 5,
                            Build.VERSION.SDK_INT >= 29 ? BlendModeHelper.Api29.createColorFilter(tint, 5) : new PorterDuffColorFilter(KeyEvents.toArgb(tint), JsonBuilderExt.toPorterDuffMode(5)));
                }
                restartComposer.updateRememberedValue(colorFilter);
            }
            TintColorFilter tintColorFilter = (TintColorFilter) colorFilter;
            restartComposer.endReplaceableGroup();
            restartComposer.startReplaceableGroup(1643350598);
            ComposeModifier sizeModifier = ModifierCompanion.INSTANCE;
            ComposeModifier semanticsModifier;
            if (contentDescription != null) {
                restartComposer.startReplaceableGroup(1643352565);
                // The semantics block is recreated only when the description slot reports a change
                // (32) or nothing is remembered yet.
                boolean descriptionChanged = (dirty & 0x70) == 32;
                Object semanticsBlock = restartComposer.rememberedValue();
                if (descriptionChanged || semanticsBlock == Composer.Companion.getEmpty()) {
                    semanticsBlock = new StringBindingLambda(contentDescription, 0);
                    restartComposer.updateRememberedValue(semanticsBlock);
                }
                ChannelCallback channelCallback = (ChannelCallback) semanticsBlock;
                restartComposer.endReplaceableGroup();
                semanticsModifier = SemanticsModifiers.semantics(sizeModifier, false, channelCallback);
            } else {
                semanticsModifier = sizeModifier;
            }
            restartComposer.endReplaceableGroup();
            // Painters without a usable intrinsic size get the default icon size
            if (!SizeOps.sizeEquals(iconPainter.getIntrinsicSize(), 9205357640488583168L)) {
                long intrinsicSize = iconPainter.getIntrinsicSize();
                // Both dimensions must be infinite; for example, a painter 24 wide and infinitely
                // tall keeps its own size.
                if (Float.isInfinite(SizeOps.getWidth(intrinsicSize)) && Float.isInfinite(SizeOps.getHeight(intrinsicSize))) {
                    sizeModifier = defaultIconModifier;
                }
            } else {
                sizeModifier = defaultIconModifier;
            }
            // The caller's modifier comes first, then the size modifier, then the helper given the
            // painter and filter, with the semantics modifier appended last.
            BoxMeasurePolicy.Box(androidx.compose.ui.draw.a.d(modifier.then(sizeModifier), iconPainter, tintColorFilter).then(semanticsModifier), restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IconContentRecompose(iconPainter, contentDescription, modifier, tint, changed, 0));
        }
    }
}
