/*
 * Saves state into an Android Bundle in one of three ways chosen by kind: kind 0 writes a
 * MainActivity's result registry, kind 1 flattens a SaveableStateRegistry, and any other kind
 * defers to BundleStateHolder.toBundle. target must have the type its kind expects, or the cast
 * fails.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

import com.fenravel.tv.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BundleSaverProvider implements StateBundleProvider {
    public final int kind;
    public final Object target;

    public BundleSaverProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.StateBundleProvider
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                MainActivity activity = (MainActivity) this.target;
                Bundle bundle = new Bundle();
                ActivityResultRegistry registry = activity.resultRegistry;
                // getClass throws NullPointerException when the registry is null, before anything
                // is written.
                registry.getClass();
                // Codes and keys come from the same map's values and key set, so they can be
                // paired by position as long as the map iterates both in the same order. Copying
                // into new ArrayLists keeps the saved lists apart from the live registry.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(registry.keyToCode.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(registry.keyToCode.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registry.registeredKeys));
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.savedState));
                return bundle;
            case 1:
                Map<String, List<Object>> saveMap = ((SaveableStateRegistry) this.target).performSave();
                Bundle bundle2 = new Bundle();
                for (Map.Entry<String, List<Object>> entry : saveMap.entrySet()) {
                    String key = entry.getKey();
                    List<Object> value = entry.getValue();
                    // Lists that are already ArrayList instances are stored as they are and the
                    // rest are copied, because putParcelableArrayList takes only an ArrayList.
                    bundle2.putParcelableArrayList(key, value instanceof ArrayList ? (ArrayList) value : new ArrayList(value));
                }
                return bundle2;
            default:
                return BundleStateHolder.toBundle((BundleStateHolder) this.target);
        }
    }
}
