/*
 * Implements SaveableStateRegistry by forwarding canBeSaved, consumeRestored, performSave and
 * registerProvider unchanged to the wrapped registry and returning its results as they are.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

import java.util.Map;

public final class SaveableRegistryWrapper implements SaveableStateRegistry {
    public final Function0 onClose;
    public final SaveableStateRegistry delegate;

    /**
     * The argument order differs from the field order: the registry comes first and the function
     * second.
     */
    public SaveableRegistryWrapper(SaveableStateRegistry saveableStateRegistry, Function0 stateOwner) {
        this.onClose = stateOwner;
        this.delegate = saveableStateRegistry;
    }

    @Override
    public final boolean canBeSaved(Object obj) {
        return this.delegate.canBeSaved(obj);
    }

    @Override
    public final Object consumeRestored(String str) {
        return this.delegate.consumeRestored(str);
    }

    @Override
    public final Map performSave() {
        return this.delegate.performSave();
    }

    @Override
    public final SaveableStateRegistry.Entry registerProvider(String str, Function0 backAction) {
        return this.delegate.registerProvider(str, backAction);
    }
}
