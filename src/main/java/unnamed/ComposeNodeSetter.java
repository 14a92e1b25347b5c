package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A node setter that Updater.set applies (a Function2 of node and value) under its decompiled
 * name.
 */
public interface ComposeNodeSetter<T, V> extends Function2<T, V, Unit> {
}
