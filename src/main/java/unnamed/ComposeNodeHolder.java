package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * ComposeUiNode under its decompiled name.
 */
public abstract class ComposeNodeHolder {
    public static final ComposeUiNode.Companion Companion = ComposeUiNode.Companion;
}
