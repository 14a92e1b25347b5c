/*
 * Modifier node that registers itself as the single active text input node of its InputNodeHolder
 * while attached, and keeps the latest layout result as snapshot state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class TextInputModifierNode(
    @JvmField var inputHolder: InputNodeHolder,
    @JvmField var scrollState: ScrollStateHolder,
    @JvmField var selectionController: SelectionController
) : ModifierNode(), NamedTypeMarker, PositionAwareNode {
    @JvmField
    val _layoutResult: MutableState<LayoutInfo?> = mutableStateOf(null)

    override fun setLayoutResult(result: LayoutInfo) {
        _layoutResult.value = result
    }

    override fun onAttach() {
        val holder = inputHolder
        // A second node attaching to the same holder is reported through
        // ComposeAssert.illegalState and is not registered.
        if (holder.activeNode == null) {
            holder.activeNode = this
            return
        }
        ComposeAssert.illegalState("Expected textInputModifierNode to be null")
    }

    override fun onDetach() {
        inputHolder.detach(this)
    }
}
