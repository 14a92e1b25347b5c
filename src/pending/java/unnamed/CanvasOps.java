/*
 * Drawing interface whose implementations draw shapes, paths and images with a CanvasPaint and
 * clip, transform, save and restore the canvas. clipToRect is a helper built on clipRect.
 */
package unnamed;

public interface CanvasOps {
    /**
     * Clips canvasOps to the event's left, top, right and bottom, passing 1 as the clip operation.
     * A null canvasOps throws NullPointerException from getClass before any clip happens.
     */
    static void clipToRect(CanvasOps canvasOps, Event event) {
        canvasOps.getClass();
        canvasOps.clipRect(event.left, event.top, event.right, event.bottom, 1);
    }

    void drawArc(float f, float f2, float f3, float f4, float f5, float f6, CanvasPaint paint);

    void drawCircle(float f, long j, CanvasPaint paint);

    void drawImage(ImageHandle image, long j, long j2, long j3, CanvasPaint paint);

    void drawLine(long j, long j2, CanvasPaint paint);

    void drawPath(ImageHandle image, CanvasPaint paint);

    void drawRect(float f, float f2, float f3, float f4, CanvasPaint paint);

    void drawRoundRect(Event event, CanvasPaint paint);

    void drawRoundRectBounds(float f, float f2, float f3, float f4, float f5, float f6, CanvasPaint paint);

    void drawShapePath(ShapePath shapePath, CanvasPaint paint);

    void clipPath(ShapePath shapePath);

    void clipRect(float left, float top, float right, float bottom, int clipOp);

    void concat(float[] matrix);

    void rotate();

    void save();

    void restore();

    void enableZ();

    void disableZ();

    void translate(float f, float f2);

    void scale(float f, float f2);
}
