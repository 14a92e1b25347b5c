/*
 * Decides equality and hashing for image-loading models. Two Body values match when their context,
 * model, transformations and placeholder are equal and they hold the same loader and error
 * objects; any other pair falls back to CollectionUtils.areEqual. DEFAULT is a shared instance.
 */
package unnamed;

import android.content.Context;

public final class ModelEquality {
    public static final ModelEquality DEFAULT = new ModelEquality();

    public boolean areEquivalent(Object other, Object model) {
        if (this != model) {
            boolean isBodyPair = other instanceof Body && model instanceof Body;
            if (!isBodyPair) {
                return CollectionUtils.areEqual(other, model);
            }
            Body otherBody = (Body) other;
            if (!CollectionUtils.areEqual(otherBody.context, ((Body) model).context)) {
                return false;
            }
            Body modelBody = (Body) model;
            if (!otherBody.model.equals(modelBody.model) || !otherBody.transformations.equals(modelBody.transformations)) {
                return false;
            }
            if (!CollectionUtils.areEqual(otherBody.placeholder, modelBody.placeholder)) {
                return false;
            }
            // Loader and error are compared by reference, not with equals.
            return otherBody.loader == modelBody.loader && otherBody.error == modelBody.error;
        }
        return true;
    }

    public int hashOf(Object value) {
        if (value instanceof Body) {
            Body body = (Body) value;
            int hash = body.context.hashCode();
            // Combines six field hashes with the multipliers 31 and 961 (31 * 31). Each field's
            // hashCode is called directly, so a Body with a null field throws a
            // NullPointerException here.
            return body.error.hashCode() + ((body.loader.hashCode() + ((body.placeholder.hashCode() + ((body.transformations.hashCode() + ((body.model.hashCode() + (hash * 31)) * 961)) * 961)) * 31)) * 31);
        }
        // A null value that is not a Body hashes to 0.
        return value != null ? value.hashCode() : 0;
    }

    public String toString() {
        return "AsyncImageModelEqualityDelegate.Default";
    }
}
