/*
 * Gathers one-line static wrappers around newer platform calls on Canvas, RenderNode, TextPaint,
 * ContentResolver and Window, so callers reach them through one class. The class is abstract and
 * holds no state, so it is only used through its static methods. The RenderNode helpers are
 * independent setters on a node made by createRenderNode, and the two cursor helpers differ only
 * in the cursor option they pass.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Window;

import java.io.FileNotFoundException;

public abstract class AndroidApiHelper {
    public static void clearCanvas(Canvas canvas) {
        // Color 0 with BlendMode.CLEAR sets every pixel to fully transparent instead of blending
        // over what is already drawn.
        canvas.drawColor(0, BlendMode.CLEAR);
    }

    public static void enableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }

    public static void setAlpha(RenderNode renderNode, float f) {
        renderNode.setAlpha(f);
    }

    public static void setScaleX(RenderNode renderNode, float f) {
        renderNode.setScaleX(f);
    }

    public static int getNextCursor(TextPaint textPaint, CharSequence charSequence, int contextEnd, int offset) {
        // The context runs from 0 to contextEnd in left-to-right direction, and option 0 asks for
        // the cursor position after offset.
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, 0);
    }

    public static AssetFileDescriptor openTypedAssetFile(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        // Only image MIME types are requested, and no cancellation signal is passed.
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static RenderNode createRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void setScaleY(RenderNode renderNode, float f) {
        renderNode.setScaleY(f);
    }

    public static void setPosition(RenderNode renderNode, int width, int height) {
        // The node is anchored at the origin, so width and height become its right and bottom
        // edges.
        renderNode.setPosition(0, 0, width, height);
    }

    public static void setOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void setClipToBounds(RenderNode renderNode, boolean z) {
        renderNode.setClipToBounds(z);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static int getPreviousCursor(TextPaint textPaint, CharSequence charSequence, int contextEnd, int offset) {
        // Same as getNextCursor, except that option 2 asks for the cursor position before offset.
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, 2);
    }

    public static void setTranslationY(RenderNode renderNode, float f) {
        renderNode.setTranslationY(f);
    }

    public static void setClipToOutline(RenderNode renderNode, boolean z) {
        renderNode.setClipToOutline(z);
    }

    public static void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }
}
