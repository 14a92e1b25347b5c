/*
 * Item content for Compose lazy lists and grids. The list or grid calls invoke once per item with
 * the item scope, its index, the Composer and a changed bitmask, and invoke draws that item from
 * the fields. Each kind first fills in the scope and index bits of the mask and skips the item
 * when Compose reports nothing changed. Otherwise it wraps the body in a replace group keyed per
 * kind, with trace start and end only while a trace is running. Click lambdas are cached with
 * remember, so they are rebuilt only when the values they capture change.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import androidx.compose.ui.Modifier;

import com.fenravel.tv.data.model.Profile;
import com.fenravel.tv.data.model.YoutubeChannelTab;
import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * Compose item content for lazy lists and grids. The kind picks the body and fixes how items,
 * callback, extra and state must be typed.
 * Kind 0 is the profile editor's avatar options, 1 a YouTube channel's tabs, 2 rows of videos and
 * 3 the YouTube category chips.
 */
public final class GridItemLambda extends Lambda implements Function4 {
    /**
     * The two short constructors fix this to 0 or 2, while the general one accepts any int. A
     * value outside 0 to 3 fails only when invoke runs.
     */
    public final int kind;
    /**
     * Read by item index. It holds Strings for kinds 0 and 3, YoutubeChannelTab for kind 1 and one
     * List per row for kind 2. Kinds 0 and 2 also cast it to ArrayList.
     */
    public final List items;
    /**
     * A ChannelCallback for kinds 0 to 2. For kind 3 it is the MutableState holding the selected
     * category.
     */
    public final Object callback;
    /**
     * A Profile for kind 0, the selected tab title for kind 1, a second ChannelCallback for kind
     * 2, and a YoutubeVideo or null for kind 3.
     */
    public final Object extra;
    /**
     * A FocusRequester for kinds 0, 1 and 3, and only kind 1 checks it for null. For kind 2 it is
     * the MutableState whose String value picks the Shorts layout.
     */
    public final Object state;
    @Override
    public final Object invoke(Object itemsIndexed, Object op, Object op2, Object op3) {
        switch (this.kind) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) itemsIndexed;
                int index = ((Number) op).intValue();
                Composer composer = (Composer) op2;
                int i = ((Number) op3).intValue();
                // Bits 2 and 4 mark the scope as unchanged or changed. When the caller left both
                // clear, the Composer is asked and its answer is stored. Bits 16 and 32 do the
                // same for the index below.
                if ((i & 6) == 0) {
                    i |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((i & 48) == 0) {
                    i |= composer.changed(index) ? 32 : 16;
                }
                // The skip happens only when the masked bits equal 146. For example, an incoming
                // 128 with scope and index unchanged becomes 128|2|16 = 146, and the Composer must
                // also be in skipping mode.
                if ((i & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1229287273, i, -1, "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:498)");
                    }
                    String str = (String) ((ArrayList) this.items).get(index);
                    composer.startReplaceGroup(-694353238);
                    // Only index 0 gets the shared FocusRequester, so requesting it targets the
                    // first avatar option. Every other option gets a bare Modifier.
                    AppUtils.AvatarOption(str, (Profile) this.extra, (ChannelCallback) this.callback, index == 0 ? FocusRequesterModifierKt.focusRequester(ModifierCompanion.INSTANCE, (FocusRequester) this.state) : ModifierCompanion.INSTANCE, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                LazyItemScope layoutScope = (LazyItemScope) itemsIndexed;
                int index2 = ((Number) op).intValue();
                Composer composer2 = (Composer) op2;
                int i2 = ((Number) op3).intValue();
                ChannelCallback channelCallback = (ChannelCallback) this.callback;
                String selectedCategory = (String) this.extra;
                if ((i2 & 6) == 0) {
                    i2 |= composer2.changed(layoutScope) ? 4 : 2;
                }
                if ((i2 & 48) == 0) {
                    i2 |= composer2.changed(index2) ? 32 : 16;
                }
                if ((i2 & 147) == 146 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-632812321, i2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                }
                YoutubeChannelTab tabEntry = (YoutubeChannelTab) this.items.get(index2);
                composer2.startReplaceGroup(-1441181796);
                // A FocusRequester kept per item across recompositions. It is used only when the
                // shared one in state is null.
                Object rememberedValue = composer2.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new FocusRequester();
                    composer2.updateRememberedValue(rememberedValue);
                }
                FocusRequester focusRequester = (FocusRequester) rememberedValue;
                String str2 = tabEntry.getTitle();
                boolean matches = CollectionUtils.areEqual(str2, selectedCategory);
                boolean matches2 = CollectionUtils.areEqual(str2, selectedCategory);
                Modifier composeModifier = ModifierCompanion.INSTANCE;
                // Only the tab whose title equals extra gets a focusRequester modifier. With tabs
                // A, B and C and extra B, only B's chip gets it and is drawn as selected.
                if (matches2) {
                    FocusRequester focusRequester2 = (FocusRequester) this.state;
                    composeModifier = focusRequester2 != null ? FocusRequesterModifierKt.focusRequester(composeModifier, focusRequester2) : FocusRequesterModifierKt.focusRequester(composeModifier, focusRequester);
                }
                // The click lambda is rebuilt when the callback or this tab changes, so a reused
                // item never fires with an old tab. The non-short-circuit | makes both changed
                // checks run every time.
                boolean changed = composer2.changed(channelCallback) | composer2.changed(tabEntry);
                Object rememberedValue2 = composer2.rememberedValue();
                if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new ActionLambda(channelCallback, tabEntry, 3);
                    composer2.updateRememberedValue(rememberedValue2);
                }
                YoutubeTvScreenKt.channelTabChip(str2, matches, composeModifier, (BackAction) rememberedValue2, composer2, 0);
                composer2.endReplaceGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 2:
                LazyItemScope layoutScope2 = (LazyItemScope) itemsIndexed;
                int index3 = ((Number) op).intValue();
                Composer composer3 = (Composer) op2;
                int i3 = ((Number) op3).intValue();
                if ((i3 & 6) == 0) {
                    i3 |= composer3.changed(layoutScope2) ? 4 : 2;
                }
                if ((i3 & 48) == 0) {
                    i3 |= composer3.changed(index3) ? 32 : 16;
                }
                if ((i3 & 147) == 146 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-632812321, i3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                }
                List list = (List) ((ArrayList) this.items).get(index3);
                composer3.startReplaceGroup(1534889717);
                // The row uses the Shorts style exactly when the state currently holds "Shorts".
                // Reading the state here ties this item's recomposition to its value.
                YoutubeTvScreenKt.videoRow(list, (ChannelCallback) this.callback, (ChannelCallback) this.extra, CollectionUtils.areEqual((String) ((MutableState) this.state).getValue(), "Shorts"), false, null, null, null, null, null, composer3, 0, 1008);
                composer3.endReplaceGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 3:
                LazyItemScope layoutScope3 = (LazyItemScope) itemsIndexed;
                int index4 = ((Number) op).intValue();
                Composer composer4 = (Composer) op2;
                int i4 = ((Number) op3).intValue();
                MutableState selectedState = (MutableState) this.callback;
                if ((i4 & 6) == 0) {
                    i4 |= composer4.changed(layoutScope3) ? 4 : 2;
                }
                if ((i4 & 48) == 0) {
                    i4 |= composer4.changed(index4) ? 32 : 16;
                }
                if ((i4 & 147) == 146 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-632812321, i4, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                }
                String category = (String) this.items.get(index4);
                composer4.startReplaceGroup(620547264);
                // A chip is drawn as selected when the shared state holds its category.
                boolean selected = CollectionUtils.areEqual((String) selectedState.getValue(), category);
                // The "Tudo" chip takes the initial focus when no video is open
                Modifier chipModifier = CollectionUtils.areEqual(category, "Tudo") && (YoutubeVideo) this.extra == null ? FocusRequesterModifierKt.focusRequester(ModifierCompanion.INSTANCE, (FocusRequester) this.state) : ModifierCompanion.INSTANCE;
                // The lambda is keyed on the state object and the category, so a change to the
                // state's value alone keeps the cached lambda.
                boolean changed3 = composer4.changed(selectedState) | composer4.changed(category);
                Object rememberedValue4 = composer4.rememberedValue();
                if (changed3 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new CategorySelectLambda(category, selectedState, 0);
                    composer4.updateRememberedValue(rememberedValue4);
                }
                YoutubeTvScreenKt.categoryChip(category, false, selected, false, null, chipModifier, (BackAction) rememberedValue4, composer4, 0, 26);
                composer4.endReplaceGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                // This is thrown at invoke time, so a bad kind passed to the general constructor
                // shows up only when the first item is composed.
                throw new IllegalArgumentException("GridItemLambda kind " + this.kind + " is not here yet");
        }
    }

    /**
     * Kind 0: the profile is stored in extra and the click callback in callback.
     */
    public GridItemLambda(ArrayList list, Profile profile, ChannelCallback onAvatarClick, FocusRequester focusRequester) {
        // The arity is 4, matching Function4: scope, index, Composer and changed mask.
        super(4);
        this.kind = 0;
        this.items = list;
        this.extra = profile;
        this.callback = onAvatarClick;
        this.state = focusRequester;
    }

    /**
     * Kind 2: the first callback is stored in callback and the second in extra, and both are
     * passed on to videoRow. The state must hold a String.
     */
    public GridItemLambda(ArrayList list, ChannelCallback onBack, ChannelCallback onAvatarClick, MutableState previousSelected) {
        super(4);
        this.kind = 2;
        this.items = list;
        this.callback = onBack;
        this.extra = onAvatarClick;
        this.state = previousSelected;
    }

    /**
     * Kind 1 expects YoutubeChannelTab items and a String in extra. Kind 3 is the category chips.
     */
    public GridItemLambda(List list, Object extra, FocusRequester focusRequester, Object callback, int kind) {
        // No check is made on kind here. The callback parameter stays an Object because kind 3
        // stores a MutableState in it.
        super(4);
        this.kind = kind;
        this.items = list;
        this.extra = extra;
        this.state = focusRequester;
        this.callback = callback;
    }
}
