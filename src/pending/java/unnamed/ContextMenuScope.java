/*
 * Collects context menu entries in a snapshot state list and emits them in order inside a Compose
 * restart group. addItem$default wraps a label, an enabled flag and a click action into a tracked
 * composable lambda and appends it. Content invokes each stored lambda with the menu colors, then
 * registers itself to restart with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

public final class ContextMenuScope {
    public final SnapshotStateList items = SnapshotStateKt.mutableStateListOf();

    public static void addItem$default(ContextMenuScope contextMenuScope, MenuItemLabel label, boolean enabled, BackAction onClick) {
        contextMenuScope.items.add(ComposableLambdaKt.composableLambdaInstance(262103052, true, new MenuItemContent(label, enabled, onClick)));
    }

    public final void Content(MenuColors colors, Composer composer, int changed) {
        Composer restartGroup = composer.startRestartGroup(1320309496);
        int dirty;
        // The colors parameter gets 4 if changed or 2 if equal, and this gets 32 or 16. For
        // example, both unchanged gives 2|16 = 18, and 18 & 0x13 == 18 with bit 0 clear lets a
        // skipping composer skip the body.
        if ((changed & 6) == 0) {
            dirty = (restartGroup.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartGroup.changed(this) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1320309496, dirty, -1, "androidx.compose.foundation.contextmenu.ContextMenuScope.Content (ContextMenuUi.android.kt:233)");
            }
            List itemList = this.items;
            int size = itemList.size();
            // Each item receives only the colors bits (dirty & 0xe), and the loop is bounded by
            // the size read before it starts.
            for (int index = 0; index < size; index++) {
                ((Function3) itemList.get(index)).invoke(colors, restartGroup, dirty & 0xe);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means this group can recompose on its own; RestartLambda reruns Content
        // with the original changed flags and colors.
        ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RestartLambda(changed, 2, this, colors));
        }
    }
}
