/*
 * Gives one callback class three behaviours chosen by mode. Each constructor fixes the mode and
 * fills the eight shared fields. Mode 0 receives a failure message, or null, after a parental
 * control update and writes the outcome into four Compose states. Modes 1 and 2 receive a lazy
 * list scope: mode 1 adds one keyed row per media item, and mode 2 adds a header, two optional
 * sections and a footer.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import com.fenravel.tv.data.model.MediaItem
import com.fenravel.tv.data.model.ParentalState

/** Screen content callbacks sharing one class; [mode] selects the branch run by [invoke]. */
class ScreenContentLambda private constructor(
    val mode: Int,
    val subject: Any?,
    val detail: Any?,
    val label: Any?,
    val firstHolder: Any?,
    val secondHolder: Any?,
    val thirdHolder: Any?,
    val fourthHolder: Any?,
) : Function1<Any?, Any?> {

    /**
     * In mode 0 the four states receive, in order, the updated ParentalState, a cleared error, the
     * success message and the failure text. hasPin is passed as the first argument of
     * ParentalState.copy.
     */
    constructor(
        state: ParentalState,
        hasPin: Boolean?,
        text: String,
        pinInput: MutableState<*>,
        pinMaster: MutableState<*>,
        oldPin: MutableState<*>,
        newPin: MutableState<*>,
    ) : this(0, state, hasPin, text, pinInput, pinMaster, oldPin, newPin)

    constructor(
        text: String,
        items: List<*>,
        extraItems: List<*>,
        handler: ActionHandler,
        onSelect: Function1<*, *>,
        onEntry: Function2<*, *, *>,
        onFooter: Function0<*>,
    ) : this(2, items, extraItems, text, handler, onSelect, onEntry, onFooter)

    /**
     * Arguments are stored out of order to match the casts in mode 1. selection goes to label, the
     * two states to the first and second holders, and onSelect and handler to the last two.
     */
    constructor(
        items: List<*>,
        selected: MediaItem?,
        selection: SelectionHandler,
        onSelect: Function1<*, *>,
        handler: ActionHandler,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
    ) : this(1, items, selected, selection, firstState, secondState, onSelect, handler)

    override fun invoke(episode: Any?): Any? {
        when (mode) {
            0 -> {
                val state = subject as ParentalState
                val enabled = detail as Boolean?
                val text = label as String
                val stateHolder = firstHolder as MutableState<Any?>
                val errorHolder = secondHolder as MutableState<Any?>
                val messageHolder = thirdHolder as MutableState<Any?>
                val failureHolder = fourthHolder as MutableState<Any?>
                val failure = episode as String?
                if (failure == null) {
                    // A PIN counts as set if the state already had one or text is not blank. With
                    // hasPin false, "1234" gives true and "  " gives false.
                    stateHolder.value = state.copy(enabled, state.hasPin || !StringChecks.isBlankText(text))
                    errorHolder.value = null
                    messageHolder.value = "Controle parental atualizado."
                } else {
                    // A failure fills only the failure state, and the other three keep their
                    // values.
                    failureHolder.value = failure
                }
                return Unit
            }
            1 -> {
                val list = subject as List<*>
                val item = detail as MediaItem?
                val selection = label as SelectionHandler
                val onSelect = thirdHolder as Function1<*, *>
                val handler = fourthHolder as ActionHandler
                val state = firstHolder as MutableState<*>
                val state1 = secondHolder as MutableState<*>
                val scope = episode as ListScope
                // True only when a selected item exists and some list entry has the same id. A
                // null selection gives false.
                val containsItem = list.any { item != null && (it as MediaItem).id == item.id }
                val keyFactory = ItemKeyLambda(0)
                val size = list.size
                val key = IndexedKeyLambda(keyFactory, list, 14)
                val contentType = ContentTypeLambda(list, 2)
                // Each of the size rows gets a key from IndexedKeyLambda and a content type from
                // ContentTypeLambda, and renders through MediaRowContent with the containsItem
                // flag.
                val lambda: ComposableLambda = composableLambdaInstance(-1091073711, true,
                    MediaRowContent(list, containsItem, item, selection, onSelect, handler, state, state1))
                (scope as LazyListScopeImpl).items(size, key, contentType, lambda)
                return Unit
            }
            else -> {
                val text = label as String
                val list = subject as List<*>
                val list1 = detail as List<*>
                val handler = firstHolder as ActionHandler
                val onSelect = secondHolder as Function1<*, *>
                val onEntry = thirdHolder as Function2<*, *, *>
                val onFooter = fourthHolder as Function0<*>
                val scope = episode as ListScope
                // The header row appears only when text is not blank.
                if (!StringChecks.isBlankText(text)) {
                    ListScope.item(scope, null, composableLambdaInstance(-749446629, true, HeaderTextContent(text, 0)), 3)
                }
                // A divider comes before the first section's rows. Those rows get content types
                // but no keys.
                if (!list.isEmpty()) {
                    ListScope.item(scope, null, SharedItemContent.divider, 3)
                    val size = list.size
                    val contentType = ContentTypeLambda(list, 8)
                    val lambda: ComposableLambda = composableLambdaInstance(-1091073711, true,
                        SectionRowContent(list, handler, onSelect, 1))
                    (scope as LazyListScopeImpl).items(size, null, contentType, lambda)
                }
                // The second section starts with a header that also receives the first list,
                // followed by keyed entry rows.
                if (!list1.isEmpty()) {
                    ListScope.item(scope, null,
                        composableLambdaInstance(263430307, true, SectionHeaderContent(list1, list, handler, 4)), 3)
                    val keyFactory = ItemKeyLambda(14)
                    val size = list1.size
                    val key = ListKeyLambda(keyFactory, list1, 0)
                    val contentType = ContentTypeLambda(list1, 9)
                    val lambda: ComposableLambda = composableLambdaInstance(-1091073711, true,
                        EntryRowContent(list1, onEntry, 3))
                    (scope as LazyListScopeImpl).items(size, key, contentType, lambda)
                }
                // The footer is added even when both lists are empty.
                ListScope.item(scope, null,
                    composableLambdaInstance(-1002401002, true, FooterContent(list, list1, handler, onFooter, 1)), 3)
                return Unit
            }
        }
    }
}
