/*
 * Shared screen chrome built with Compose: a brand logo made of a mark, a gap and word text, all
 * scaled from one size; a full-screen loading view that centres the logo and a message over a
 * gradient and fades them in when animations are on; and a profile avatar that shows a remote
 * image for recognised avatar ids and a gradient tile with the name's initial otherwise. Each
 * composable has the same shape. It records which arguments changed, skips the body when none did,
 * otherwise emits layout nodes, and then registers a restart lambda so Compose can call it again
 * with the same arguments.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.TextUnitKt;

import coil3.ImageLoader;

import com.fenravel.tv.data.model.Profile;

import java.util.List;
import java.util.Locale;

public abstract class ChromeKt {
    /**
     * The pattern is anchored at both ends and accepts av-1 through av-40 and kid-1 through
     * kid-20. Any other id, such as av-41 or kid-0, falls back to the drawn avatar.
     */
    public static final SectionDefaults AVATAR_ID_REGEX = new SectionDefaults("^(av-([1-9]|[1-3][0-9]|40)|kid-([1-9]|1[0-9]|20))$");

    /**
     * Draws a row of the mark, a gap and the word text, all sized from i: the mark is 1.55×i, the
     * gap 0.45×i and the text i sp. BrandLogo(52) therefore gives an 80.6 mark and a 23.4 gap. i2
     * carries the caller's change bits; passing 6, as LoadingScreen does, fills the first slot so
     * changed(i) is never asked.
     */
    public static final void BrandLogo(int i, Composer composer, int i2) {
        int i3;
        Composer composer2 = composer.startRestartGroup(-1666201541);
        // If the caller left the slot bits clear, the composer is asked: 4 records i as changed
        // and 2 as unchanged.
        if ((i2 & 6) == 0) {
            i3 = (composer2.changed(i) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        // The body is skipped only when bit 0 is clear, the slot reads unchanged (low bits exactly
        // 2) and the composer allows skipping.
        if ((i3 & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1666201541, i3, -1, "com.fenravel.tv.ui.components.BrandLogo (Chrome.kt:60)");
            }
            Alignment.Vertical alignment = ComposeAlignmentHolder.boxAlignment;
            // The row policy uses the shared vertical alignment, so the mark, gap and text line up
            // side by side on one axis.
            MeasurePolicy rememberBoxPolicy = RowKt.rowMeasurePolicy(KeyEvents.LayoutBox, alignment, composer2, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
            ModifierCompanion composeModifier = ModifierCompanion.INSTANCE;
            ComposeModifier withReplaceGroup = AppUtils.withReplaceGroup(composeModifier, composer2);
            ComposeNodeHolder.Companion.getClass();
            ComposeNodeFactory composeNodeFactory = ComposeNodeFactoryHolder.nodeFactory;
            // Emitting a node needs an applier; invalidApplier is reached only when the composer
            // has none.
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens the row node. A fresh node is created on first composition and the existing
            // one is reused after that; the setters below then update it.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(composeNodeFactory);
            } else {
                composer2.useNode();
            }
            Composer constructor_impl = Updater.constructor_impl(composer2);
            Updater.set_impl_2(constructor_impl, rememberBoxPolicy, ComposeNodeFactoryHolder.setMeasurePolicy);
            Updater.set_impl_2(constructor_impl, currentCompositionLocalMap, ComposeNodeFactoryHolder.setLocalMap);
            ComposeNodeSetter setResolved = ComposeNodeFactoryHolder.setKeyHash;
            // The composite key hash is written only when inserting or when the remembered key
            // differs. This avoids rewriting it on every recomposition.
            if (constructor_impl.getInserting() || !CollectionUtils.isSameKey(constructor_impl.rememberedValue(), currentCompositeKeyHash)) {
                ComposeRememberHelper.updateNode(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, setResolved);
            }
            Updater.set_impl_2(constructor_impl, withReplaceGroup, ComposeNodeFactoryHolder.setModifier);
            BrandMark(LayoutModifiers.size(composeModifier, 1.55f * i), composer2, 0);
            ListFactory.Spacer(LayoutModifiers.width(composeModifier, i * 0.45f), composer2, 0);
            // The word is drawn at i sp with letter spacing of -0.3 sp, so the spacing stays fixed
            // while the size scales.
            AppText.Text("lumora", null, PlaylistBackgroundColor.primaryTextColor, TextUnitKt.getSp(i), TypeScale.brandStyle, TextUnitKt.getSp(-0.3d), null, 0L, 0, false, 0, 0, null, null, composer2, 196614, 0, 130898);
            // Closes the row node. Each startReusableNode needs exactly one endNode before the
            // restart group ends.
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup gives null when nothing in the body can trigger a recomposition.
        // Otherwise the scope keeps a lambda that calls BrandLogo again with the same i and i2.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new BrandLogoUpdate(i, i2));
        }
    }

    /**
     * Draws the mark inside composeModifier by passing it, together with a remembered
     * UiMappingLambda(3), to ScopeProvider.provide. (i2 & 14) | 48 forwards the modifier's change
     * bits and fills the bits of the second argument.
     */
    public static final void BrandMark(final ComposeModifier composeModifier, Composer composer, final int i) {
        int i2;
        Composer composer2 = composer.startRestartGroup(927201161);
        if ((i & 6) == 0) {
            i2 = (composer2.changed((Object) composeModifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i2 & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(927201161, i2, -1, "com.fenravel.tv.ui.components.BrandMark (Chrome.kt:75)");
            }
            Object rememberedValue = composer2.rememberedValue();
            // The Empty sentinel means nothing is stored at this slot yet, so the lambda is
            // created once and reused on later recompositions.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new UiMappingLambda(3);
                composer2.updateRememberedValue(rememberedValue);
            }
            ScopeProvider.provide(composeModifier, (ChannelCallback) rememberedValue, composer2, (i2 & 14) | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new BrandMarkUpdate(composeModifier, i, 0));
        }
    }

    /**
     * Full-screen loading view that shows str under the logo. The nesting is an outer box, then a
     * column, then a box around the logo; the three endNode calls close them innermost first.
     */
    public static final void LoadingScreen(Composer composer, int i, final String str) {
        int i2;
        Composer composer2 = composer.startRestartGroup(718365423);
        if ((i & 6) == 0) {
            i2 = (composer2.changed((Object) str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i2 & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(718365423, i2, -1, "com.fenravel.tv.ui.components.LoadingScreen (Chrome.kt:143)");
            }
            // Reads from the composition local whether animations are enabled. This decides both
            // where the fade starts and whether the animated value is used at all.
            Boolean animatorEnabled = (Boolean) composer2.consume(AnimatorScaleUtils.LocalAnimatorEnabled);
            boolean booleanValue = animatorEnabled;
            Object rememberedValue = composer2.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                // The value starts at 0 when animating, so the content fades in, and at 1
                // otherwise, so it appears at full opacity.
                rememberedValue = DelayHelper.mutableFloatState(booleanValue ? 0.0f : 1.0f);
                composer2.updateRememberedValue(rememberedValue);
            }
            final Animatable animatableState = (Animatable) rememberedValue;
            // The effect block is rebuilt when the flag or the animated holder changes, so
            // LaunchedEffect gets a block that captures the current values.
            boolean changedInstance = composer2.changed(booleanValue) | composer2.changedInstance(animatableState);
            Object rememberedValue2 = composer2.rememberedValue();
            if (changedInstance || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new LoadingEffect(booleanValue, animatableState, null, 0);
                composer2.updateRememberedValue(rememberedValue2);
            }
            // The effect is keyed on the flag. If animations are turned on or off while the screen
            // is showing, the running effect is cancelled and started again.
            EffectsKt.LaunchedEffect(animatorEnabled, (BiCallback) rememberedValue2, composer2, 0);
            // Alpha for the logo and the text: the animated value when animations are on,
            // otherwise a fixed 1.
            final float f2 = booleanValue ? ((Number) animatableState.getValue()).floatValue() : 1.0f;
            // Three colour stops: the edge colour at 0 and at 1, and the centre colour at 0.55, so
            // the centre colour peaks slightly past the middle.
            GradientBrush gradientBrush = ContinuationOwner.gradientBrush(new CategoryChip[]{new CategoryChip(Float.valueOf(0.0f), new ColorOps(PlaylistBackgroundColor.backdropEdgeColor)), new CategoryChip(Float.valueOf(0.55f), new ColorOps(PlaylistBackgroundColor.backdropCenterColor)), new CategoryChip(Float.valueOf(1.0f), new ColorOps(PlaylistBackgroundColor.backdropEdgeColor))});
            final ComposeModifier a = BackgroundModifiers.background(LayoutModifiers.fillMaxSize, gradientBrush);
            MeasurePolicy rememberBox = BoxKt.maybeCachedBoxMeasurePolicy(ComposeAlignmentHolder.centerAlignment, false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
            ComposeModifier withReplaceGroup = AppUtils.withReplaceGroup(a, composer2);
            ComposeNodeHolder.Companion.getClass();
            ComposeNodeFactory composeNodeFactory = ComposeNodeFactoryHolder.nodeFactory;
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(composeNodeFactory);
            } else {
                composer2.useNode();
            }
            Composer constructor_impl = Updater.constructor_impl(composer2);
            ComposeNodeSetter composeNodeSetter = ComposeNodeFactoryHolder.setMeasurePolicy;
            Updater.set_impl_2(constructor_impl, rememberBox, composeNodeSetter);
            ComposeNodeSetter composeNodeSetter2 = ComposeNodeFactoryHolder.setLocalMap;
            Updater.set_impl_2(constructor_impl, currentCompositionLocalMap, composeNodeSetter2);
            ComposeNodeSetter composeNodeSetter3 = ComposeNodeFactoryHolder.setKeyHash;
            if (constructor_impl.getInserting() || !CollectionUtils.isSameKey(constructor_impl.rememberedValue(), currentCompositeKeyHash)) {
                ComposeRememberHelper.updateNode(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, composeNodeSetter3);
            }
            ComposeNodeSetter composeNodeSetter4 = ComposeNodeFactoryHolder.setModifier;
            Updater.set_impl_2(constructor_impl, withReplaceGroup, composeNodeSetter4);
            // The column stacks the logo box, the spacer and the text, using the shared column
            // alignment.
            MeasurePolicy rememberColumn = ColumnKt.columnMeasurePolicy(KeyEvents.LayoutColumn, ComposeAlignmentHolder.columnAlignment, composer2, 48);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
            ComposeModifier withReplaceGroup2 = AppUtils.withReplaceGroup(ModifierCompanion.INSTANCE, composer2);
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(composeNodeFactory);
            } else {
                composer2.useNode();
            }
            // The helper sets the column's measure policy and local map. The key hash and modifier
            // then follow, as they did for the outer box.
            Composer e = ComposeNodeUpdater.initColumnNode(composer2, rememberColumn, composeNodeSetter, currentCompositionLocalMap2, composeNodeSetter2);
            if (e.getInserting() || !CollectionUtils.isSameKey(e.rememberedValue(), currentCompositeKeyHash2)) {
                ComposeRememberHelper.updateNode(currentCompositeKeyHash2, e, currentCompositeKeyHash2, composeNodeSetter3);
            }
            Updater.set_impl_2(e, withReplaceGroup2, composeNodeSetter4);
            // The graphics-layer block is rebuilt only when f2 changes, which happens on each
            // frame of the fade, and is kept otherwise.
            boolean changed = composer2.changed(f2);
            Object rememberedValue3 = composer2.rememberedValue();
            if (changed || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new AlphaBlock(f2);
                composer2.updateRememberedValue(rememberedValue3);
            }
            ComposeModifier a2 = AppUtils.graphicsLayer(ModifierCompanion.INSTANCE, (ChannelCallback) rememberedValue3);
            MeasurePolicy rememberBox2 = BoxKt.maybeCachedBoxMeasurePolicy(ComposeAlignmentHolder.startAlignment, false);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer2.getCurrentCompositionLocalMap();
            ComposeModifier withReplaceGroup3 = AppUtils.withReplaceGroup(a2, composer2);
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(composeNodeFactory);
            } else {
                composer2.useNode();
            }
            Composer f4 = ComposeNodeUpdater.initBoxNode(composer2, rememberBox2, composeNodeSetter, currentCompositionLocalMap3, composeNodeSetter2);
            if (f4.getInserting() || !CollectionUtils.isSameKey(f4.rememberedValue(), currentCompositeKeyHash3)) {
                ComposeRememberHelper.updateNode(currentCompositeKeyHash3, f4, currentCompositeKeyHash3, composeNodeSetter3);
            }
            Updater.set_impl_2(f4, withReplaceGroup3, composeNodeSetter4);
            // The logo is drawn at size 52. Passing 6 marks the constant argument so BrandLogo
            // does not compare it.
            BrandLogo(52, composer2, 6);
            composer2.endNode();
            ListFactory.Spacer(LayoutModifiers.height(ModifierCompanion.INSTANCE, 22.0f), composer2, 6);
            // The message uses the same alpha f2 at 15 sp. (i2 & 14) keeps str's change bits in
            // the first slot, and 3072 fills the font-size slot.
            AppText.Text(str, ActiveCheck.withAlpha(ModifierCompanion.INSTANCE, f2), PlaylistBackgroundColor.secondaryTextColor, TextUnitKt.getSp(15), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, (i2 & 14) | 3072, 0, 131056);
            // Closes the column, then the outer box.
            composer2.endNode();
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableLambda3(str, i, 0));
        }
    }

    /**
     * Fills its bounds with the profile picture when avatarUrl finds a known id, and otherwise
     * with a gradient tile showing the name's initial at text size j. profile must be non-null,
     * because getClass throws before composition begins. Two argument slots are tracked: profile
     * in the bits under mask 6 and j in the bits under mask 48.
     */
    public static final void ProfileAvatar(final Profile profile, final long j, Composer composer, final int i) {
        int i2;
        profile.getClass();
        Composer startRestartGroup = composer.startRestartGroup(1257669528);
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed((Object) profile) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(j) ? 32 : 16;
        }
        // 18 is 2 + 16: both slots read unchanged and bit 0 is clear, and only then may the body
        // be skipped.
        if ((i2 & 19) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1257669528, i2, -1, "com.fenravel.tv.ui.components.ProfileAvatar (Chrome.kt:115)");
            }
            String avatarUrl = avatarUrl(profile.getAvatar());
            if (avatarUrl != null) {
                // Each branch sits in its own replace group with a distinct key. Switching between
                // image and fallback therefore replaces the slot contents instead of mismatching
                // them.
                startRestartGroup.startReplaceGroup(-2061640821);
                ImageLoader appLoader = AppContainer.current();
                String name = profile.getName();
                CollectionUtils.AvatarImage(avatarUrl, name, appLoader, LayoutModifiers.fillMaxSize, null, null, ComposeAlignmentHolder.contentScale, startRestartGroup, 12585984, 0, 3952);
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(-2061376577);
                List gradientColors;
                // Kids profiles share one gradient. Other profiles pick from the palette list by
                // their colour index.
                if (profile.getKids()) {
                    gradientColors = PlaylistBackgroundColor.kidsAvatarGradient;
                } else {
                    List avatarGradients = PlaylistBackgroundColor.avatarGradients;
                    // The palette list must not be empty, because % 0 throws ArithmeticException.
                    // With 8 palettes, colour -3 gives ((-3 % 8) + 8) % 8 = 5.
                    int size = avatarGradients.size();
                    // non-negative modulo, so negative colour indices still pick a palette
                    gradientColors = (List) avatarGradients.get(((profile.getColor() % size) + size) % size);
                }
                // start offset 0, end offset packs two positive-infinity floats
                GradientBrush linearGradient = new GradientBrush(gradientColors, null, 0L, 9187343241974906880L);
                // The gradient fills the avatar bounds, and the centre-aligned box places the
                // initial in the middle.
                ComposeModifier a = BackgroundModifiers.background(LayoutModifiers.fillMaxSize, linearGradient);
                MeasurePolicy rememberBox = BoxKt.maybeCachedBoxMeasurePolicy(ComposeAlignmentHolder.centerAlignment, false);
                int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
                CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
                ComposeModifier withReplaceGroup = AppUtils.withReplaceGroup(a, startRestartGroup);
                ComposeNodeHolder.Companion.getClass();
                ComposeNodeFactory composeNodeFactory = ComposeNodeFactoryHolder.nodeFactory;
                if (startRestartGroup.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                startRestartGroup.startReusableNode();
                if (startRestartGroup.getInserting()) {
                    startRestartGroup.createNode(composeNodeFactory);
                } else {
                    startRestartGroup.useNode();
                }
                Composer constructor_impl = Updater.constructor_impl(startRestartGroup);
                Updater.set_impl_2(constructor_impl, rememberBox, ComposeNodeFactoryHolder.setMeasurePolicy);
                Updater.set_impl_2(constructor_impl, currentCompositionLocalMap, ComposeNodeFactoryHolder.setLocalMap);
                ComposeNodeSetter composeNodeSetter = ComposeNodeFactoryHolder.setKeyHash;
                if (constructor_impl.getInserting() || !CollectionUtils.isSameKey(constructor_impl.rememberedValue(), currentCompositeKeyHash)) {
                    ComposeRememberHelper.updateNode(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, composeNodeSetter);
                }
                Updater.set_impl_2(constructor_impl, withReplaceGroup, ComposeNodeFactoryHolder.setModifier);
                // Locale.ROOT keeps the upper-casing independent of the device locale.
                String initial = StringUtils.take(1, profile.getName()).toUpperCase(Locale.ROOT);
                // ((i2 << 6) & 7168) moves j's change bits from bits 4 to 6 up to bits 10 to 12,
                // the slot of Text's fourth argument, the font size.
                AppText.Text(initial, null, PlaylistBackgroundColor.primaryTextColor, j, TypeScale.titleStyle, 0L, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, ((i2 << 6) & 7168) | 196608, 0, 131026);
                // Closes the tile box, then the replace group, in reverse order of opening.
                startRestartGroup.endNode();
                startRestartGroup.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ProfileAvatarUpdate(profile, j, i));
        }
    }

    /**
     * Returns the avatar image URL for ids the pattern accepts, or null otherwise. The id must be
     * non-null, because getClass throws on null. For example, av-7 is joined with the base, the
     * avatars path and the .png suffix, while kid-21 gives null.
     */
    public static final String avatarUrl(String str) {
        str.getClass();
        // The JVM system property fenravel.assetsBaseUrl overrides the host (e.g. to point the app
        // at a local stub).
        return AVATAR_ID_REGEX.matches(str) ? ComposeRememberHelper.join(System.getProperty("fenravel.assetsBaseUrl", "https://lumora.example/") + "assets/img/avatars/", str, ".png") : null;
    }
}
