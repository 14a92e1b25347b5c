/*
 * Draws the app's TV buttons on the tv-material3 Button, plus string and color helpers. TvButton
 * fixes size, focus scale, borders and glow, and resolves defaults for modifier, enabled, shape
 * and padding. TvPlayerButton and TvPlayerCardButton build colors and content, then call TvButton;
 * TvPlayerPill calls TvPlayerButton. Each composable packs per-parameter change state into 3-bit
 * slots of its changed int, skips its body when every slot reports unchanged, remaps slots for the
 * callee, and registers a restart scope that can call it again.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.tv.material3.Border;
import androidx.tv.material3.ButtonBorder;
import androidx.tv.material3.ButtonColors;
import androidx.tv.material3.ButtonDefaults;
import androidx.tv.material3.ButtonGlow;
import androidx.tv.material3.ButtonKt;
import androidx.tv.material3.ButtonScale;
import androidx.tv.material3.ButtonShape;
import androidx.tv.material3.ColorScheme;
import androidx.tv.material3.Glow;
import androidx.tv.material3.MaterialTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class TvButtonsKt {
    /**
     * defaults is a bitmask of the parameters the caller left out: 2 modifier, 4 enabled, 16 the
     * ButtonShape, 32 padding; colors and content have no default. changed holds 3 bits per
     * parameter in declaration order starting at bit 1, and a nonzero slot means the caller
     * already knows whether that argument changed, so no comparison is made.
     */
    public static final void TvButton(BackAction onClick, ComposeModifier modifier, boolean enabled, ButtonColors composeColor, ButtonShape composeElevation, PaddingValues composePadding, Function3 content, Composer composer, int changed, int defaults) {
        Composer startRestartGroup = composer.startRestartGroup(1178716666);
        int dirty;
        // Slot 0 is onClick, compared by instance: 4 when it differs from the stored value, 2 when
        // it matches.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        ComposeModifier currentModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier gets both low slot bits (48), so it is never compared; its
            // value is filled in below.
            dirty |= 48;
            currentModifier = modifier;
        } else if ((changed & 48) == 0) {
            currentModifier = modifier;
            dirty |= startRestartGroup.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changed(enabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changed(composeColor) ? 2048 : 1024;
        }
        ButtonShape elevation;
        // The shape slot is compared only when the caller supplied a shape. A defaulted shape is
        // recorded as unchanged (8192) for now and cleared once its default is chosen.
        if ((changed & 24576) == 0) {
            int elevationBits;
            if ((defaults & 16) == 0) {
                elevation = composeElevation;
                if (startRestartGroup.changed(composeElevation)) {
                    elevationBits = 16384;
                } else {
                    elevationBits = 8192;
                }
            } else {
                elevation = composeElevation;
                elevationBits = 8192;
            }
            dirty |= elevationBits;
        } else {
            elevation = composeElevation;
        }
        int paddingDefault = defaults & 32;
        PaddingValues paddingValues;
        if (paddingDefault != 0) {
            dirty |= 196608;
            paddingValues = composePadding;
        } else if ((196608 & changed) == 0) {
            paddingValues = composePadding;
            dirty |= startRestartGroup.changed(composePadding) ? 131072 : 65536;
        } else {
            paddingValues = composePadding;
        }
        if ((1572864 & changed) == 0) {
            dirty |= startRestartGroup.changedInstance(content) ? 1048576 : 524288;
        }
        // 599187 selects bit 0 plus the 'same' bit of each of the seven slots, so the body is
        // skipped only when all seven report unchanged and the composer allows skipping. If colors
        // changed, slot 3 holds 2048 instead of 1024, bit 10 is missing, and the button is drawn
        // again.
        if ((599187 & dirty) == 599186 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            startRestartGroup.startDefaults();
            // With bit 0 of changed set and the stored defaults still valid, the defaults block is
            // skipped and the values passed in are kept; a defaulted shape slot is still cleared.
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                dirty = (defaults & 16) != 0 ? dirty & ~57344 : dirty;
            } else {
                // Defaults are the companion modifier, enabled true, a ButtonShape with every
                // corner rounded by 20, and padding of 24 left and right with none above or below.
                // Clearing the shape slot (57344) makes the computed shape count as uncertain
                // downstream.
                if (modifierDefault != 0) {
                    currentModifier = ModifierCompanion.INSTANCE;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((defaults & 16) != 0) {
                    Shape shape = ButtonDefaults.INSTANCE.getContainerShape();
                    elevation = ButtonDefaults.INSTANCE.shape(CornerShapes.getAllCorners(20.0f));
                    dirty &= ~57344;
                }
                if (paddingDefault != 0) {
                    paddingValues = new PaddingValues(24.0f, 0.0f, 24.0f, 0.0f);
                }
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1178716666, dirty, -1, "com.fenravel.tv.ui.components.TvButton (TvButtons.kt:47)");
            }
            // When the animator setting is off both scales stay at 1.0, so focus no longer grows
            // the button to 1.04 and a press no longer shrinks it to 0.97.
            boolean z2 = (Boolean) startRestartGroup.consume(AnimatorScaleUtils.LocalAnimatorEnabled);
            // The caller's modifier gets a minimum height of 48 and fills the full available
            // width.
            ComposeModifier sizedModifier = LayoutModifiers.fillMaxWidth(LayoutModifiers.heightIn(currentModifier, 48.0f, 0.0f, 2), 1.0f);
            Shape shape2 = ButtonDefaults.INSTANCE.getContainerShape();
            float focusedScale = z2 ? 1.04f : 1.0f;
            float pressedScale = z2 ? 0.97f : 1.0f;
            ButtonScale buttonScale = new ButtonScale(focusedScale, pressedScale);
            Object noneBorder = Border.None;
            BorderStroke focusedStroke = DelayHelper.borderStroke(3.0f, PlaylistBackgroundColor.HIGHLIGHT);
            Border focusedBorder = new Border(focusedStroke, null);
            Border noBorder = Border.None;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1726685380, 6, -1, "androidx.tv.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:82)");
            }
            ColorScheme colorScheme = MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            BorderStroke dimStroke = DelayHelper.borderStroke(1.5f, ColorOps.withAlpha(colorScheme.getBorder(), 0.2f));
            Shape shape5 = ButtonDefaults.INSTANCE.getContainerShape();
            Border disabledFocusBorder = new Border(dimStroke, shape5);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1832305953, 0, -1, "androidx.tv.material3.ButtonDefaults.border (ButtonDefaults.kt:178)");
            }
            // Resting and disabled states have no border, focused and pressed states share the
            // 3-wide highlight stroke, and a focused disabled button gets a 1.5-wide stroke in the
            // theme border color at 20% alpha.
            ButtonBorder border = new ButtonBorder(noBorder, focusedBorder, focusedBorder, noBorder, disabledFocusBorder);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            // The content lambda is remembered under a fixed key and passes on only the first slot
            // (mask 14) of its own changed bits.
            ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(-1384624150, true, (Function3<Object, Composer, Integer, Unit>) (scope, composer1, changed1) -> {
                content.invoke(scope, composer1, changed1 & 14);
                return Unit.INSTANCE;
            }, startRestartGroup, 54);
            // Moves TvButton's slots to Button's parameter positions. onClick stays in slot 0,
            // enabled moves from slot 2 to 3, the shape from 4 to 6 and colors from 3 to 7. For
            // example, a changed-colors bit of 2048 shifted left 12 becomes 8388608, inside
            // Button's slot-7 mask 0x1c00000. The modifier slot is not carried over because Button
            // gets the new sized modifier.
            int buttonChanged = dirty & 0xe | dirty << 3 & 0x1c00 | dirty << 6 & 0x380000 | dirty << 12 & 0x1c00000;
            // The second int covers Button's slots from contentPadding onward: padding moves from
            // slot 5 of dirty to slot 0 here, and 0x180 puts fixed bits into slot 2, the content
            // lambda.
            int buttonChangedHigh = dirty >> 15 & 0xe | 0x180;
            startRestartGroup.startReplaceableGroup(2019514113);
            Glow noGlow = Glow.None;
            // Glow is off in the resting, focused and pressed states alike.
            ButtonGlow glow = new ButtonGlow(noGlow, noGlow, noGlow);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2019514113, buttonChanged, buttonChangedHigh, "androidx.tv.material3.Button (Button.kt:89)");
            }
            ButtonKt.Button(onClick, sizedModifier, null, enabled, buttonScale, glow, elevation, composeColor, 0.0f, border, paddingValues, null, (Function3) lambda, startRestartGroup, buttonChanged & 0x7ffffffe, buttonChangedHigh & 0x3fe, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            startRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart scope keeps the resolved modifier, enabled, shape and padding together
            // with the original changed and defaults, so recomposition can call TvButton again
            // with the same inputs.
            endRestartGroup.updateScope(new TvButtonScope(onClick, currentModifier, enabled, composeColor, elevation, paddingValues, content, changed, defaults));
        }
    }

    /**
     * Draws a 48-square circular button with zero padding whose colors follow selected; defaults
     * bit 8 means selected was left out, and it becomes false.
     */
    public static final void TvPlayerButton(ImageVector imageVector, String label, ComposeModifier modifier, boolean selected, BackAction onClick, Composer composer, int changed, int defaults) {
        Composer startRestartGroup = composer.startRestartGroup(1235919614);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(imageVector) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(label) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 256 : 128;
        }
        int selectedDefault = defaults & 8;
        if (selectedDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changed(selected) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= startRestartGroup.changedInstance(onClick) ? 16384 : 8192;
        }
        // 0x2493 covers bit 0 and the 'same' bits of the five slots, imageVector through onClick.
        if ((dirty & 9363) == 9362 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (selectedDefault != 0) {
                selected = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1235919614, dirty, -1, "com.fenravel.tv.ui.components.TvPlayerButton (TvButtons.kt:83)");
            }
            ComposeModifier sizedModifier = LayoutModifiers.size(modifier, 48.0f);
            Shape shape = ButtonDefaults.INSTANCE.getContainerShape();
            ButtonShape elevation = ButtonDefaults.INSTANCE.shape(RoundedCornerShapeKt.getCircleShape());
            float padding = 0;
            PaddingValues paddingZero = new PaddingValues(padding, padding, padding, padding);
            // enabled is passed as false, but defaults 4 marks it as left out, so TvButton
            // replaces it with true. The changed value moves onClick from slot 4 to slot 0 (shift
            // right 12, mask 14) and adds 0x30000 and 0x180000, fixed bits in the padding and
            // content slots, so TvButton compares neither of them. Selected buttons use the
            // SELECTED container with ON_HIGHLIGHT content, others PLAYER_IDLE with HIGHLIGHT.
            // Focus always gives HIGHLIGHT with ON_HIGHLIGHT, and the four 0L colors go with mask
            // 240.
            TvButton(onClick, sizedModifier, false,
                    ButtonDefaults.INSTANCE.colors(selected ? PlaylistBackgroundColor.SELECTED : PlaylistBackgroundColor.PLAYER_IDLE,
                            selected ? PlaylistBackgroundColor.ON_HIGHLIGHT : PlaylistBackgroundColor.HIGHLIGHT,
                            PlaylistBackgroundColor.HIGHLIGHT, PlaylistBackgroundColor.ON_HIGHLIGHT, 0L, 0L, 0L, 0L, startRestartGroup, 0, 240),
                    elevation, paddingZero,
                    ComposableLambdaKt.rememberComposableLambda(-1230104307, true, new TvPlayerButtonScope(imageVector, label, 1), startRestartGroup, 54),
                    startRestartGroup, dirty >> 12 & 14 | 1769472, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeCall(imageVector, label, modifier, selected, onClick, changed, defaults, 2));
        }
    }

    /**
     * Draws a text button for player cards: the label as content, colors chosen by selected, zero
     * padding, and defaults bit 4 when the modifier was left out.
     */
    public static final void TvPlayerCardButton(String label, boolean selected, ComposeModifier modifier, boolean enabled, BackAction onClick, Composer composer, int changed, int defaults) {
        Composer startRestartGroup = composer.startRestartGroup(2111852444);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(selected) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        ComposeModifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            currentModifier = modifier;
        } else if ((changed & 384) == 0) {
            currentModifier = modifier;
            dirty |= startRestartGroup.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // The enabled slot is compared with the stored value like the other parameters.
        int dirtyWithEnabled = dirty;
        if ((changed & 3072) == 0) {
            dirtyWithEnabled |= startRestartGroup.changed(enabled) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirtyWithEnabled |= startRestartGroup.changedInstance(onClick) ? 16384 : 8192;
        }
        // Same skip rule as TvPlayerButton: bit 0 and the 'same' bits of all five slots.
        if ((dirtyWithEnabled & 9363) == 9362 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            currentModifier = modifierDefault != 0 ? ModifierCompanion.INSTANCE : currentModifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2111852444, dirtyWithEnabled, -1, "com.fenravel.tv.ui.components.TvPlayerCardButton (TvButtons.kt:64)");
            }
            Shape shape = ButtonDefaults.INSTANCE.getContainerShape();
            // Selected uses the SELECTED container with ON_HIGHLIGHT content, otherwise CARD_IDLE
            // with HIGHLIGHT. Focus gives HIGHLIGHT with ON_HIGHLIGHT and disabled gives MUTED
            // with ON_MUTED, while the two 0L pressed colors go with mask 48.
            ButtonColors colors = ButtonDefaults.INSTANCE.colors(selected ? PlaylistBackgroundColor.SELECTED : PlaylistBackgroundColor.CARD_IDLE,
                    selected ? PlaylistBackgroundColor.ON_HIGHLIGHT : PlaylistBackgroundColor.HIGHLIGHT,
                    PlaylistBackgroundColor.HIGHLIGHT, PlaylistBackgroundColor.ON_HIGHLIGHT, 0L, 0L,
                    PlaylistBackgroundColor.MUTED, PlaylistBackgroundColor.ON_MUTED, startRestartGroup, 0, 48);
            float padding = 0;
            PaddingValues paddingZero = new PaddingValues(padding, padding, padding, padding);
            ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(-354171477, true, new CardButtonContent(label, 1), startRestartGroup, 54);
            int shifted = dirtyWithEnabled >> 3;
            // The shape is null with defaults 16, so TvButton supplies its rounded default.
            // onClick moves from slot 4 to 0, and the shift right 3 moves modifier from slot 2 to
            // 1 and enabled from 3 to 2, plus the fixed padding and content bits. A changed
            // enabled, 2048 in dirty, becomes 256, the value TvButton itself sets for a changed
            // enabled.
            TvButton(onClick, currentModifier, enabled, colors, null, paddingZero, lambda, startRestartGroup, dirtyWithEnabled >> 12 & 14 | 1769472 | shifted & 112 | shifted & 896, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CardButtonScope(label, selected, currentModifier, enabled, onClick, changed, defaults, 1));
        }
    }

    /**
     * TvPlayerButton fixed to its unselected look.
     */
    public static final void TvPlayerPill(ImageVector imageVector, String label, ComposeModifier modifier, BackAction onClick, Composer composer, int changed) {
        Composer startRestartGroup = composer.startRestartGroup(888580595);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(imageVector) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(label) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changedInstance(onClick) ? 2048 : 1024;
        }
        // 1171 covers bit 0 and the 'same' bits of the four slots.
        if ((dirty & 1171) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(888580595, dirty, -1, "com.fenravel.tv.ui.components.TvPlayerPill (TvButtons.kt:95)");
            }
            // selected is passed as false with defaults 8, which TvPlayerButton also resolves to
            // false. Bits 1 to 9 (imageVector, label, modifier) keep their slots, and onClick
            // moves from slot 3 to 4 by a shift left of 3; for example 1024 becomes 8192, the
            // 'same' value for TvPlayerButton's onClick.
            TvPlayerButton(imageVector, label, modifier, false, onClick, startRestartGroup, dirty & 1022 | dirty << 3 & 57344, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PillButtonScope(imageVector, label, modifier, onClick, changed, 3));
        }
    }

    /**
     * Throws IllegalArgumentException naming the index and the character found when text has no
     * '-' there; an index outside text fails earlier in charAt with
     * StringIndexOutOfBoundsException.
     */
    public static final void checkHyphenAt(int index, String text) {
        if (text.charAt(index)!= '-') {
            StringBuilder sb = new StringBuilder("Expected '-' (hyphen) at index ").append(index).append(", but was '");
            throw new IllegalArgumentException(sb.append(text.charAt(index)).append('\'').toString().toString());
        }
    }

    // Writes the bytes startIndex..endIndex-1 of value (most significant first), each as two table-encoded bytes.
    public static final void encodeLongBytes(long value, byte[] dst, int dstIndex, int startIndex, int endIndex) {
        // Byte positions count from the most significant end, so startIndex 0 (bits 56 to 63)
        // becomes shift 7 and endIndex 8 becomes a last shift of 0. For startIndex 2 and endIndex
        // 4, shifts 5 and 4 write four bytes from dst[dstIndex]. When endIndex is not above
        // startIndex, lastByte exceeds shiftByte and nothing is written.
        int shiftByte = 7 - startIndex;
        int lastByte = 8 - endIndex;
        if (lastByte <= shiftByte) {
            while (true) {
                int octet = (int) (value >> (shiftByte << 3) & 0xffL);
                int encoded = ByteTable.TABLE_2[octet];
                int next = dstIndex + 1;
                // The high byte of the table entry goes first, then the low byte, so dst needs
                // 2*(endIndex-startIndex) free slots from dstIndex.
                dst[dstIndex] = (byte) (encoded >> 8);
                dstIndex += 2;
                dst[next] = (byte) encoded;
                if (shiftByte == lastByte) {
                    return;
                }
                shiftByte--;
            }
        }
    }

    /**
     * Scales the color's existing alpha by alpha: alpha 0.5 on a color at 0.8 gives 0.4. NaN, or
     * any alpha of 1 or more, returns input untouched.
     */
    public static final long withAlpha(long input, float alpha) {
        return !Float.isNaN(alpha) && !(alpha >= 1.0f) ? ColorOps.withAlpha(input, ColorOps.getAlpha(input) * alpha) : input;
    }

    public void onFlagChanged(boolean flag) {}

    /**
     * A concrete subclass must supply setFlag, while onFlagChanged does nothing unless overridden.
     */
    public abstract void setFlag(boolean flag);
}
