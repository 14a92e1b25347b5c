/*
 * Shared helper that converts an integer blend mode through ScopeProvider.toBlendMode and sets it
 * on an Android Paint; Paint.setBlendMode exists only from API level 29.
 */
package unnamed;

import android.graphics.Paint;

public final class BlendModeHelper {
    public static final BlendModeHelper INSTANCE;

    public BlendModeHelper() {
    }

    public final void applyBlendMode(Paint paint, int blendMode) {
        paint.setBlendMode(ScopeProvider.toBlendMode(blendMode));
    }
	static{
		BlendModeHelper INSTANCE2 = new BlendModeHelper();
		INSTANCE = INSTANCE2;
	}
}
