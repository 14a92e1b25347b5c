/*
 * Adapts ComposeUiNode's constructor and setter functions to the app's own interfaces through
 * method references, so layout code can hand them to createNode and Updater.set.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * The constructor and setters of ComposeUiNode.Companion that the layout composables hand to
 * the composer.
 */
public abstract class ComposeNodeFactoryHolder {
    /**
     * Each field is built once at class load, so every layout call passes the same instance.
     */
    public static final ComposeNodeFactory<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor()::invoke;
    public static final ComposeNodeSetter<ComposeUiNode, MeasurePolicy> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy()::invoke;
    public static final ComposeNodeSetter<ComposeUiNode, CompositionLocalMap> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals()::invoke;
    /**
     * The key hash travels boxed as an Integer, as updateNode stores it and isSameKey compares it.
     */
    public static final ComposeNodeSetter<ComposeUiNode, Integer> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()::invoke;
    public static final ComposeNodeSetter<ComposeUiNode, Modifier> setModifier = ComposeUiNode.Companion.getSetModifier()::invoke;
}
