package com.fenravel.player.theme;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ColorOps;
import unnamed.PackedColor;

/**
 * The dark palette for the player. Values are packed colors.
 */
public final class PlayerColors {
    /**
     * This is the only instance, because the constructor is private. All colors are fixed when the
     * class initializes.
     */
    public static final PlayerColors INSTANCE = new PlayerColors();
    /**
     * Values above Integer.MAX_VALUE have the top alpha bit set, so they go through fromArgb as
     * longs. Values that fit a signed int use fromArgbInt.
     */
    private static final long Canvas = ColorOps.fromArgb(4278651148L);
    private static final long Surface = ColorOps.fromArgb(4279244316L);
    private static final long SurfaceRaised = ColorOps.fromArgb(4279639590L);
    private static final long Black = ColorOps.fromArgb(4278190080L);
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
    private static final List<PackedColor> BrandGradient;
    public static final int $stable;

    static {
        // BrandPrimary and BrandSecondary are assigned before slots 0 and 1 read them. That makes
        // the gradient run from primary to secondary.
        PackedColor[] gradientColors = new PackedColor[2];
        BrandPrimary = ColorOps.fromArgb(4281786490L);
        BrandSecondary = ColorOps.fromArgb(4287982591L);
        TextPrimary = ColorOps.fromArgb(4294244089L);
        TextSecondary = ColorOps.fromArgb(4287865005L);
        TextTertiary = ColorOps.fromArgb(4286548888L);
        Live = ColorOps.fromArgb(4294921566L);
        Danger = ColorOps.fromArgb(4294929266L);
        Info = ColorOps.fromArgb(4284143871L);
        Scrim70 = ColorOps.fromArgb(3003121664L);
        Scrim40 = ColorOps.fromArgbInt(1711276032);
        OverlaySubtle = ColorOps.fromArgbInt(268435455);
        OnBrand = ColorOps.fromArgb(4278718475L);
        BorderStrong = ColorOps.fromArgbInt(956301311);
        Glass12 = ColorOps.fromArgbInt(536870911);
        gradientColors[0] = new PackedColor(BrandPrimary);
        gradientColors[1] = new PackedColor(BrandSecondary);
        // The gradient list is built once here, and getBrandGradient returns this same list on
        // every call.
        BrandGradient = CollectionUtils.listOf(gradientColors);
        $stable = 8;
    }

    private PlayerColors() {}

    /**
     * Color getters return the packed long itself rather than a PackedColor.
     */
    public final long getBlack_0d7_KjU() {
        return Black;
    }

    public final long getBorderStrong_0d7_KjU() {
        return BorderStrong;
    }

    /**
     * This is the only getter that returns wrapped colors. Each entry is a PackedColor holding one
     * of the brand longs.
     */
    public final List<PackedColor> getBrandGradient() {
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
