package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import kotlin.jvm.internal.Lambda

/**
 * Item content for lazy layouts, one body per kind. Only the category tile in a grid (kind 2,
 * the home screen's category chooser) is here yet; the details screen's season chips and rows
 * (kinds 0 and 1) wait in src/pending/java/unnamed/SeasonItemContent.kt. The first constructor
 * always gives kind 2 with an ArrayList, which that branch casts to.
 */
class SeasonItemContent : Lambda<Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val items: List<*>
    @JvmField val onSelect: (Any?) -> Any?
    @JvmField val focusState: FocusRequester

    constructor(items: ArrayList<*>, onSelect: (Any?) -> Any?, focusState: FocusRequester) : super(4) {
        kind = 2
        this.items = items
        this.onSelect = onSelect
        this.focusState = focusState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val base = ModifierCompanion
        when (kind) {
            else -> {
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
                    // A null entry is the all-categories tile, which shows no count.
                    val category = (items as ArrayList<*>)[index] as TabRail?
                    composer.startReplaceGroup(-1762155578)
                    val title: String = category?.title ?: "Todas as categorias"
                    var count: Int? = null
                    if (category != null) {
                        // a positive stored count wins over the size of the item list
                        val itemCount = category.totalCount
                        if (itemCount > 0) {
                            count = itemCount
                        }
                        count = count ?: category.items.size
                    }
                    // changedInstance compares the category by identity, so an equal but new
                    // object still rebuilds the click handler.
                    val inputsChanged = composer.changed(onSelect) or composer.changedInstance(category)
                    var clickHandler = composer.rememberedValue()
                    if (inputsChanged || clickHandler === Composer.Empty) {
                        clickHandler = SelectionCallback(onSelect, category, 1)
                        composer.updateRememberedValue(clickHandler)
                    }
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
