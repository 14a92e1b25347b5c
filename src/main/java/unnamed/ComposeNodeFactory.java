package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The node constructor that Composer.createNode takes (a Function0) under its decompiled name.
 */
public interface ComposeNodeFactory<T> extends Function0<T> {
}
