/*
 * Draw scope that turns shape, path and image calls into calls on the single canvas held in
 * drawParams. It keeps at most one fill paint and one stroke paint, each created on first use and
 * then reused. Before each draw, configurePaint or obtainPaint sets that paint's brush or color,
 * alpha, color filter, blend mode and filtering to the requested values, changing only the
 * properties that differ. Because the paints are shared, a paint returned earlier reflects
 * whatever the latest call set.
 */
package unnamed;

import android.graphics.Paint;

public final class CanvasDrawScope implements DrawScopeCore {
    public final DrawParams drawParams;
    public final TextBoundaryHelper drawContext;
    public PaintWrapper fillPaint;
    public PaintWrapper strokePaint;

    /**
     * Starts with the default density, left-to-right direction, a fresh canvas and size 0, then
     * passes itself to the draw context.
     */
    public CanvasDrawScope() {
        CanvasImpl canvas = new CanvasImpl();
        drawParams = new DrawParams();
        drawParams.density = DelayHelper.DEFAULT_DENSITY;
        drawParams.layoutDirection = LayoutDirection2.Ltr;
        drawParams.canvas = canvas;
        drawParams.size = 0L;
        drawContext = new TextBoundaryHelper(this);
    }

    @Override
    public final void drawImage(ImageBitmap image, UiHelpers p, float alpha, LazyLayoutKt style, int fsv) {
        // The brush p, style, alpha and blend mode configure the paint; no color filter is set and
        // filtering is on.
        drawParams.canvas.drawShapePath(image, configurePaint(p, style, alpha, null, fsv, 1));
    }

    @Override
    public final LayoutDirection2 getLayoutDirection() {
        return drawParams.layoutDirection;
    }

    @Override
    public final float getDensity() {
        return drawParams.density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return drawParams.density.getFontScale();
    }

    @Override
    public final TextBoundaryHelper getDrawContext() {
        return drawContext;
    }

    /**
     * With a brush p, p.drawFrame applies it at the given alpha over the current size. Without
     * one, any shader is cleared, the color is reset to unspecified, and alpha is set if the
     * paint's 0 to 255 alpha, scaled to 0 to 1, differs. Color filter, blend mode and filtering
     * are then matched in both cases.
     */
    public final PaintWrapper configurePaint(UiHelpers p, LazyLayoutKt style, float alpha, ColorFilter colorFilter, int blendMode, int filterQuality) {
        PaintWrapper paint = getPaintFor(style);
        Paint pl = paint.paint;
        if (p != null) {
            p.drawFrame(alpha, getSize(), paint);
        } else {
            if (paint.shader != null) {
                paint.shader = null;
                paint.paint.setShader(null);
            }
            if (!ColorOps.isEqual(KeyEvents.toColorLong(pl.getColor()), ColorOps.UNSPECIFIED)) {
                paint.setColor(ColorOps.UNSPECIFIED);
            }
            if (pl.getAlpha() / 255.0f != alpha) {
                paint.setAlpha(alpha);
            }
        }
        if (!CollectionUtils.equal(paint.colorFilter, colorFilter)) {
            paint.setColorFilter(colorFilter);
        }
        if (paint.blendMode != blendMode) {
            paint.setBlendMode(blendMode);
        }
        // Any nonzero filterQuality turns bitmap filtering on and 0 turns it off; the comparison
        // treats the current flag as 1 or 0.
        if ((pl.isFilterBitmap() ? 1 : 0) != filterQuality) {
            pl.setFilterBitmap(filterQuality != 0);
        }
        return paint;
    }

    /**
     * Fill returns the lazily created fill paint (style 0). A Stroke returns the stroke paint
     * (style 1) after copying in the stroke's width, cap, miter and join wherever they differ. Any
     * other style is logged and yields null.
     */
    public final PaintWrapper getPaintFor(LazyLayoutKt style) {
        if (CollectionUtils.equal(style, Fill.INSTANCE)) {
            PaintWrapper existing = fillPaint;
            if (existing != null) {
                return existing;
            }
            PaintWrapper created = UiHelpers.createPaintWrapper();
            created.setStyle(0);
            fillPaint = created;
            return created;
        }
        if (!(style instanceof Stroke)) {
            Logger2.logUnsupported();
            return null;
        }
        PaintWrapper existing2 = strokePaint;
        if (existing2 == null) {
            existing2 = UiHelpers.createPaintWrapper();
            existing2.setStyle(1);
            strokePaint = existing2;
        }
        Paint paint = existing2.paint;
        if (paint.getStrokeWidth() != ((Stroke) style).width) {
            paint.setStrokeWidth(((Stroke) style).width);
        }
        if (existing2.getStrokeCap() != ((Stroke) style).cap) {
            existing2.setStrokeCap(((Stroke) style).cap);
        }
        if (existing2.paint.getStrokeMiter() != ((Stroke) style).miter) {
            existing2.paint.setStrokeMiter(((Stroke) style).miter);
        }
        if (existing2.getStrokeJoin() != ((Stroke) style).join) {
            existing2.setStrokeJoin(((Stroke) style).join);
        }
        return existing2;
    }

    @Override
    public final void drawPathWithAlpha(Path path, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilter colorFilter, int filterQuality) {
        // Uses the fill paint with no brush and the given alpha, filter and filtering, and passes
        // blend mode 3 as fillPath does.
        drawParams.canvas.drawImage(path, srcOffset, srcSize, dstSize, configurePaint(null, Fill.INSTANCE, alpha, colorFilter, 3, filterQuality));
    }

    public final void fillPath(Path path, ColorFilter colorFilter) {
        drawParams.canvas.drawPath(path, configurePaint(null, Fill.INSTANCE, 1.0f, colorFilter, 3, 1));
    }

    @Override
    public final void drawImageAt(ImageBitmap image, long topLeft, LazyLayoutKt style) {
        drawParams.canvas.drawShapePath(image, obtainPaint(this, topLeft, style, 3));
    }

    /**
     * Solid-color setup: sets the color when it differs, clears any shader and color filter,
     * applies the given blend mode and always enables bitmap filtering.
     */
    public static PaintWrapper obtainPaint(CanvasDrawScope scope, long color, LazyLayoutKt style, int fsv) {
        PaintWrapper paint = scope.getPaintFor(style);
        Paint pl = paint.paint;
        if (!ColorOps.isEqual(KeyEvents.toColorLong(pl.getColor()), color)) {
            paint.setColor(color);
        }
        if (paint.shader != null) {
            paint.shader = null;
            paint.paint.setShader(null);
        }
        if (!CollectionUtils.equal(paint.colorFilter, null)) {
            paint.setColorFilter(null);
        }
        if (paint.blendMode != fsv) {
            paint.setBlendMode(fsv);
        }
        if (!pl.isFilterBitmap()) {
            pl.setFilterBitmap(true);
        }
        return paint;
    }

    @Override
    public final void drawCircle(long color, float radius, long center, LazyLayoutKt style) {
        drawParams.canvas.drawCircle(radius, center, obtainPaint(this, color, style, 3));
    }

    @Override
    public final void drawRect(long color, long topLeft, long size, LazyLayoutKt style, int fsv) {
        // Converts top-left plus size into edges: topLeft (10, 20) with size 30 by 40 gives left
        // 10, top 20, right 40 and bottom 60.
        drawParams.canvas.drawRect(PackedOffset.getX(topLeft), PackedOffset.getY(topLeft), PackedOffset.getX(topLeft) + SizeOps.getWidth(size), PackedOffset.getY(topLeft) + SizeOps.getHeight(size), obtainPaint(this, color, style, fsv));
    }

    @Override
    public final void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, LazyLayoutKt style) {
        // Uses the same edge conversion as drawRect and passes the start and sweep angles through
        // unchanged.
        drawParams.canvas.drawSweep(PackedOffset.getX(topLeft), PackedOffset.getY(topLeft), PackedOffset.getX(topLeft) + SizeOps.getWidth(size), PackedOffset.getY(topLeft) + SizeOps.getHeight(size), startAngle, sweepAngle, obtainPaint(this, color, style, 3));
    }

    @Override
    public final void drawRoundRect(long color, long topLeft, long size, long cornerRadius, LazyLayoutKt style) {
        // Edges are computed as in drawRect, and the corner radius's x and y are passed as the two
        // corner radii.
        drawParams.canvas.drawArc(PackedOffset.getX(topLeft), PackedOffset.getY(topLeft), PackedOffset.getX(topLeft) + SizeOps.getWidth(size), PackedOffset.getY(topLeft) + SizeOps.getHeight(size), CornerRadii.getX(cornerRadius), CornerRadii.getY(cornerRadius), obtainPaint(this, color, style, 3));
    }

}
