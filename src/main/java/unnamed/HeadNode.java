/*
 * Modifier node that adds no behavior of its own and prints as <Head>.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class HeadNode extends Modifier.Node {

    @Override
    public final String toString() {
        return "<Head>";
    }

}
