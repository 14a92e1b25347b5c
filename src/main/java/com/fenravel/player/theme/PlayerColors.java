/*
 * Holds the player's fixed palette as packed long colors built through ColorKt.Color, exposed
 * through a single INSTANCE whose getters return the stored long directly. A static block fills
 * most fields and then derives BrandGradient from the two brand values, so callers get both plain
 * longs and one list of boxed Color entries. No field is reassigned after class initialization.
 */
package com.fenravel.player.theme;

import java.util.List;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.collections.CollectionsKt;

import unnamed.PackedColor;

/**
 * The dark palette for the player. Values are packed colors.
 */
public final class PlayerColors {
    /**
     * The private constructor touches no fields, so creating INSTANCE before the colors are
     * assigned leaves nothing half-built.
     */
    public static final PlayerColors INSTANCE = new PlayerColors();
    private static final long Canvas = ColorKt.Color(4278651148L);
    private static final long Surface = ColorKt.Color(4279244316L);
    private static final long SurfaceRaised = ColorKt.Color(4279639590L);
    private static final long Black = ColorKt.Color(4278190080L);
    /**
     * Blank finals from here down get their values in the static block below; the four above use
     * field initializers instead, which run first in textual order.
     */
    private static final long BrandPrimary;
    private static final long BrandSecondary;
    private static final long TextPrimary;
    private static final long TextSecondary;
    private static final long TextTertiary;
    private static final long Live;
    private static final long Danger;
    private static final long Info;
    private static final long Scrim70;
    private static final long Scrim40;
    private static final long OverlaySubtle;
    private static final long OnBrand;
    private static final long BorderStrong;
    private static final long Glass12;
    /**
     * Built once in the static block with BrandPrimary first and BrandSecondary second; every
     * caller of the getter receives this same list object.
     */
    private static final List<Color> BrandGradient;
    public static final int $stable;

    static {
        // Sized for exactly the two brand colors; its slots stay null until the boxing steps
        // further down fill them.
        Color[] gradientColors = new Color[2];
        BrandPrimary = ColorKt.Color(4281786490L);
        BrandSecondary = ColorKt.Color(4287982591L);
        TextPrimary = ColorKt.Color(4294244089L);
        TextSecondary = ColorKt.Color(4287865005L);
        TextTertiary = ColorKt.Color(4286548888L);
        Live = ColorKt.Color(4294921566L);
        Danger = ColorKt.Color(4294929266L);
        Info = ColorKt.Color(4284143871L);
        Scrim70 = ColorKt.Color(3003121664L);
        Scrim40 = ColorKt.Color(1711276032);
        OverlaySubtle = ColorKt.Color(268435455);
        OnBrand = ColorKt.Color(4278718475L);
        BorderStrong = ColorKt.Color(956301311);
        Glass12 = ColorKt.Color(536870911);
        // Boxing reads BrandPrimary and BrandSecondary, so these steps must stay after their
        // assignments; Java rejects reading a blank static final before it is definitely assigned.
        gradientColors[0] = PackedColor.box(BrandPrimary);
        gradientColors[1] = PackedColor.box(BrandSecondary);
        BrandGradient = CollectionsKt.listOf(gradientColors);
        $stable = 8;
    }

    private PlayerColors() {}

    /**
     * Color getters return the packed long itself rather than a boxed Color.
     */
    public final long getBlack_0d7_KjU() {
        return Black;
    }

    public final long getBorderStrong_0d7_KjU() {
        return BorderStrong;
    }

    /**
     * This is the only getter that returns wrapped colors. Each entry is a boxed Color holding one
     * of the brand longs.
     */
    public final List<Color> getBrandGradient() {
        // Index 0 wraps BrandPrimary and index 1 wraps BrandSecondary, the same values the two
        // brand getters return as longs.
        return BrandGradient;
    }

    public final long getBrandPrimary_0d7_KjU() {
        return BrandPrimary;
    }

    public final long getBrandSecondary_0d7_KjU() {
        return BrandSecondary;
    }

    public final long getCanvas_0d7_KjU() {
        return Canvas;
    }

    public final long getDanger_0d7_KjU() {
        return Danger;
    }

    public final long getGlass12_0d7_KjU() {
        return Glass12;
    }

    public final long getInfo_0d7_KjU() {
        return Info;
    }

    public final long getLive_0d7_KjU() {
        return Live;
    }

    public final long getOnBrand_0d7_KjU() {
        return OnBrand;
    }

    public final long getOverlaySubtle_0d7_KjU() {
        return OverlaySubtle;
    }

    public final long getScrim40_0d7_KjU() {
        return Scrim40;
    }

    public final long getScrim70_0d7_KjU() {
        return Scrim70;
    }

    public final long getSurface_0d7_KjU() {
        return Surface;
    }

    public final long getSurfaceRaised_0d7_KjU() {
        return SurfaceRaised;
    }

    public final long getTextPrimary_0d7_KjU() {
        return TextPrimary;
    }

    public final long getTextSecondary_0d7_KjU() {
        return TextSecondary;
    }

    public final long getTextTertiary_0d7_KjU() {
        return TextTertiary;
    }
}
