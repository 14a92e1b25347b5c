/*
 * Builds the content Compose runs for each item of a lazy grid or list, with the branch fixed by
 * the kind chosen at construction. Each call gets the item scope, the index, the composer and the
 * caller's changed bits. It folds these into a dirty mask and then either skips the item or draws
 * the element at that index of the shared items list. Every branch attaches the shared
 * FocusRequester only to index 0. Every branch also remembers a SelectionCallback that hands the
 * item to onSelect, and rebuilds it only when onSelect or the item changes. Kind 0 also remembers
 * a focus flag for each item, which sets its background and text colours.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.fenravel.player.chrome.PlaybackIssueCardKt
import kotlin.jvm.internal.Lambda

/**
 * Item content for lazy layouts, one body per kind. Kind 0 is a focusable season chip in a grid
 * (the details screen's season chooser), kind 1 a selectable season row in a list (the card button,
 * `PlayerCardButton`, stands for its list item) and any other kind a category tile in a grid (the
 * home screen's category chooser). The first constructor always gives kind 2 with an ArrayList,
 * which that branch casts to.
 */
class SeasonItemContent : Lambda<Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke; 0 and 1 have their own bodies and every other value falls to the
     * category branch.
     */
    @JvmField val kind: Int
    /**
     * Indexed by the lazy index; kinds 0 and 1 cast each element to String, the category branch
     * casts it to TabRail? and casts the list itself to ArrayList.
     */
    @JvmField val items: List<*>
    /**
     * Reached only through SelectionCallback, with the season string or the category (which may be
     * null) of the clicked item.
     */
    @JvmField val onSelect: (Any?) -> Any?
    @JvmField val focusState: FocusRequester

    /**
     * Always gives kind 2, so this list meets the ArrayList cast in the category branch.
     */
    constructor(items: ArrayList<*>, onSelect: (Any?) -> Any?, focusState: FocusRequester) : super(4) {
        kind = 2
        this.items = items
        this.onSelect = onSelect
        this.focusState = focusState
    }

    /**
     * Leaves the kind to the caller; with kind 2 or more the list must still be an ArrayList, or
     * the category branch throws ClassCastException.
     */
    constructor(items: List<*>, focusState: FocusRequester, onSelect: (Any?) -> Any?, kind: Int) : super(4) {
        this.kind = kind
        this.items = items
        this.focusState = focusState
        this.onSelect = onSelect
    }

    /**
     * p1 is the item scope, p2 the index, p3 the composer and p4 the changed bits; every branch
     * returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Plain modifier used by every item except index 0, which gets the focus requester
        // instead.
        val base = ModifierCompanion
        when (kind) {
            0 -> {
                val scope = p1 as LazyGridItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty: Int
                // When the caller left the scope bits (mask 6) unset, the scope is compared here
                // and marked 4 if it changed or 2 if it did not.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (!composer.changed(scope)) 2 else 4)
                } else {
                    dirty = changed
                }
                // Same for the index in bits 0x30: 32 if it changed, 16 if not.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skipping needs bits 2, 16 and 128 set and bit 1 clear, and the composer must
                // allow it; for example dirty 162 (index changed) gives 162 and 0x93 = 130, so the
                // item is composed.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        // Only records a trace span while tracing is on; the matching
                        // traceEventEnd further down uses the same check.
                        traceEventStart(1229287273, dirty, -1,
                                "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:498)")
                    }
                    // An index outside the list throws here, before any group is opened.
                    val season = items[index] as String
                    // Opens the group that holds this item's remembered slots; endReplaceGroup
                    // must close it on the same path.
                    composer.startReplaceGroup(601224880)
                    // First composition stores a false focus flag, so an item starts unfocused.
                    var focused = composer.rememberedValue()
                    val companion = Composer
                    if (focused === companion.Empty) {
                        focused = mutableStateOf(false)
                        composer.updateRememberedValue(focused)
                    }
                    val state: State<*> = focused as MutableState<*>
                    // The first item also takes the focus requester; the focused flag picks
                    // iconTint over backdropCenterColor for the clipped background.
                    val background = BackgroundModifiers.background((if (index == 0)
                            Modifier.focusRequester(focusState) else base).clip(CornerShapes.getAllCorners(8.0f)),
                            if (state.value as Boolean) PlaylistBackgroundColor.iconTint else PlaylistBackgroundColor.backdropCenterColor, RectangleShape)
                    // Remembered once, because it only writes isFocused into the same state
                    // object; the focus change then recomposes with new colours.
                    var focusHandler = composer.rememberedValue()
                    if (focusHandler === companion.Empty) {
                        focusHandler = { focus: FocusState -> (state as MutableState<Boolean>).value = focus.isFocused }
                        composer.updateRememberedValue(focusHandler)
                    }
                    val focusable = background.onFocusChanged(focusHandler as (FocusState) -> Unit)
                    // Uses or instead of || so both changed calls run each time and the slot order
                    // stays the same from one composition to the next.
                    val inputsChanged = composer.changed(onSelect) or composer.changed(season)
                    var clickHandler = composer.rememberedValue()
                    if (inputsChanged || clickHandler === companion.Empty) {
                        clickHandler = SelectionCallback(onSelect, season, 0)
                        composer.updateRememberedValue(clickHandler)
                    }
                    // Clickable wraps the focus-aware background, and the padding of 16 dp
                    // horizontal by 12 dp vertical sits inside the clickable area.
                    val padded = focusable.clickable(onClick = clickHandler as () -> Unit).padding(16.dp, 12.dp)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(ComposeAlignmentHolder.contentAlignment, false)
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    // The value returned here is what gets set as the node's modifier below.
                    val materialized = AppUtils.withReplaceGroup(padded, composer)
                    val factory = ComposeNodeFactoryHolder.nodeFactory
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // Creates the Box node on first insertion and reuses the existing node on
                    // later compositions.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = Updater.constructor_impl(composer)
                    Updater.set_impl_2(nodeComposer, measurePolicy, ComposeNodeFactoryHolder.setMeasurePolicy)
                    Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeNodeFactoryHolder.setLocalMap)
                    val setKeyHash = ComposeNodeFactoryHolder.setKeyHash
                    // Writes the key hash only on insertion or when the stored value differs.
                    if (nodeComposer.inserting || nodeComposer.rememberedValue() != currentCompositeKeyHash) {
                        ComposeRememberHelper.updateNode(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setKeyHash)
                    }
                    Updater.set_impl_2(nodeComposer, materialized, ComposeNodeFactoryHolder.setModifier)
                    // The label reads "Temporada " plus the season, in black while focused and in
                    // primaryTextColor otherwise.
                    AppText.Text("Temporada " + season, null, if (state.value as Boolean) Color.Black.value.toLong() else PlaylistBackgroundColor.primaryTextColor,
                            TypeScale.sp(15), TypeScale.titleStyle, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
                    // Closes the Box node before the replace group it was opened inside.
                    composer.endNode()
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // List rows use the same dirty-bit and skip logic as the grid branches.
            1 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1091073711, dirty, -1,
                                "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)")
                    }
                    val season = items[index] as String
                    composer.startReplaceGroup(-1709687539)
                    // Only the first row carries the requester, so requesting focus lands on it.
                    val modifier = if (index == 0) Modifier.focusRequester(focusState) else base
                    val inputsChanged = composer.changed(onSelect) or composer.changed(season)
                    var clickHandler = composer.rememberedValue()
                    if (inputsChanged || clickHandler === Composer.Empty) {
                        clickHandler = SelectionCallback(onSelect, season, 1)
                        composer.updateRememberedValue(clickHandler)
                    }
                    // The season string is the button text, and the remembered callback is its
                    // click action.
                    PlaybackIssueCardKt.PlayerCardButton(season, false, ComposeModifier.of(modifier), false, clickHandler as () -> Any?, composer, 48, 8)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            else -> {
                // Category tiles; besides the usual grid item, entry null stands for the
                // all-categories tile.
                val scope = p1 as LazyGridItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1229287273, dirty, -1,
                                "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:498)")
                    }
                    // Requires an ArrayList, which the first constructor guarantees.
                    val category = (items as ArrayList<*>)[index] as TabRail?
                    composer.startReplaceGroup(-1762155578)
                    // A null entry takes the fallback title and keeps a null count.
                    val title: String = category?.title ?: "Todas as categorias"
                    var count: Int? = null
                    if (category != null) {
                        // a positive stored count wins over the size of the item list
                        val itemCount = category.totalCount
                        // For example totalCount 40 with 12 items gives 40, while totalCount 0
                        // with 12 items gives 12.
                        if (itemCount > 0) {
                            count = itemCount
                        }
                        count = count ?: category.items.size
                    }
                    // changedInstance compares the category by identity, so a new category object
                    // rebuilds the callback.
                    val inputsChanged = composer.changed(onSelect) or composer.changedInstance(category)
                    var clickHandler = composer.rememberedValue()
                    if (inputsChanged || clickHandler === Composer.Empty) {
                        clickHandler = SelectionCallback(onSelect, category, 1)
                        composer.updateRememberedValue(clickHandler)
                    }
                    // Hands title, count and click action to the tile; only index 0 gets the
                    // requester.
                    CategoryItems.categoryItem(title, count, clickHandler as () -> Any?,
                            if (index == 0) Modifier.focusRequester(focusState) else base, composer, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
        }
    }
}
