/*
 * Builds, once at class load, a shared set of Compose Saver objects, each pairing a save lambda
 * with the matching restore lambda from RestoreLambdas, plus three LambdaSaver pairs built
 * directly. Being static, the same instances are reused by every caller. saveOrFalse runs one of
 * them and guarantees a non-null result.
 */
package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.saveable.SaverScope;

public abstract class SaverRegistry {
    public static final Saver boundsSaver;

    public static final Saver sizeSaver;

    public static final Saver colorSaver;

    public static final Saver offsetSaver;

    public static final Saver insetsSaver;

    public static final Saver textSaver;

    public static final Saver shapeSaver;

    public static final Saver alignSaver;

    public static final Saver weightSaver;

    public static final Saver paddingSaver;

    public static final Saver marginSaver;

    public static final Saver radiusSaver;

    public static final Saver fontSaver;

    public static final Saver lengthSaver;

    public static final Saver tintSaver;

    public static final Saver scaleSaver;

    public static final Saver gravitySaver;

    /**
     * Unlike the Saver fields, the three pair fields are LambdaSaver instances constructed
     * directly rather than through SaverKt.Saver.
     */
    public static final LambdaSaver primaryPair;

    public static final LambdaSaver secondaryPair;

    public static final LambdaSaver tertiaryPair;

    public static final Saver scalarSaver;

    public static final Saver vectorSaver;

    /**
     * Returns whatever saver produces for value, or Boolean false when value is null or the saver
     * returns null, so the result is never null; example: saveOrFalse(null, s, ctx) gives false
     * without calling s.
     */
    public static final Object saveOrFalse(Object value, Saver saver, SaverScope context) {
        if (value != null) {
            Object saved = saver.save(context, value);
            if (saved != null) {
                return saved;
            }
        }
        return false;
    }

    static {
        // SaverKt.Saver joins a save and a restore lambda; for each pair, restore must accept
        // whatever save produced, and the saved form must be something the SaverScope can store.
        // The save half comes from ComposeNodeSetter, SaveLambdas or LengthSaveLambdas depending
        // on the field, while every restore half comes from RestoreLambdas.
        boundsSaver = SaverKt.Saver(ComposeNodeSetter.saveBounds, RestoreLambdas.restoreBounds);
        sizeSaver = SaverKt.Saver(ComposeNodeSetter.saveSize, RestoreLambdas.restoreSize);
        colorSaver = SaverKt.Saver(ComposeNodeSetter.saveColor, RestoreLambdas.restoreColor);
        offsetSaver = SaverKt.Saver(SaveLambdas.saveOffset, RestoreLambdas.restoreOffset);
        insetsSaver = SaverKt.Saver(SaveLambdas.saveInsets, RestoreLambdas.restoreInsets);
        textSaver = SaverKt.Saver(SaveLambdas.saveText, RestoreLambdas.restoreText);
        shapeSaver = SaverKt.Saver(ComposeNodeSetter.saveShape, RestoreLambdas.restoreShape);
        alignSaver = SaverKt.Saver(SaveLambdas.saveAlign, RestoreLambdas.restoreAlign);
        weightSaver = SaverKt.Saver(SaveLambdas.saveWeight, RestoreLambdas.restoreWeight);
        paddingSaver = SaverKt.Saver(SaveLambdas.savePadding, RestoreLambdas.restorePadding);
        marginSaver = SaverKt.Saver(SaveLambdas.saveMargin, RestoreLambdas.restoreMargin);
        radiusSaver = SaverKt.Saver(SaveLambdas.saveRadius, RestoreLambdas.restoreRadius);
        fontSaver = SaverKt.Saver(SaveLambdas.saveFont, RestoreLambdas.restoreFont);
        lengthSaver = SaverKt.Saver(LengthSaveLambdas.saveLength, RestoreLambdas.restoreLength);
        tintSaver = SaverKt.Saver(ComposeNodeSetter.saveTint, RestoreLambdas.restoreTint);
        scaleSaver = SaverKt.Saver(SaveLambdas.saveScale, RestoreLambdas.restoreScale);
        gravitySaver = SaverKt.Saver(SaveLambdas.saveGravity, RestoreLambdas.restoreGravity);
        ComposeNodeSetter savePrimary = ComposeNodeSetter.savePrimary;
        RestoreLambdas restorePrimary = RestoreLambdas.restorePrimary;
        primaryPair = new LambdaSaver(savePrimary, restorePrimary);
        SaveLambdas saveSecondary = SaveLambdas.saveSecondary;
        RestoreLambdas restoreSecondary = RestoreLambdas.restoreSecondary;
        secondaryPair = new LambdaSaver(saveSecondary, restoreSecondary);
        SaveLambdas saveTertiary = SaveLambdas.saveTertiary;
        RestoreLambdas restoreTertiary = RestoreLambdas.restoreTertiary;
        tertiaryPair = new LambdaSaver(saveTertiary, restoreTertiary);
        scalarSaver = SaverKt.Saver(SaveLambdas.saveScalar, RestoreLambdas.restoreScalar);
        vectorSaver = SaverKt.Saver(SaveLambdas.saveVector, RestoreLambdas.restoreVector);
    }
}
