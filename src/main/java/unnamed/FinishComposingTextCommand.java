/*
 * Edit command with no state: applying it only asks the buffer to commit its composition, and
 * because nothing tells two instances apart, any two compare equal and hash alike.
 */
package unnamed;

import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;
import kotlin.jvm.internal.Reflection;

// Edit command that clears the composition range of the editing buffer.
public final class FinishComposingTextCommand implements EditCommand {

    @Override
    public final void applyTo(EditingBuffer buffer) {
        buffer.commitComposition$ui_text_release();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FinishComposingTextCommand;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the Kotlin class object rather than from fields, so it agrees with
        // equals.
        return Reflection.getOrCreateKotlinClass(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }

}
