package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;

/**
 * One callback whose behaviour is chosen by variant. The meaning of the three held objects changes
 * with each variant. Only the catalog search's variants are here yet: 1 (a route chosen on the
 * rail) and 2 (a search submitted); the others (PIN change, YouTube history, sources, chips, rails)
 * wait in src/pending/java/unnamed/ScreenEventHandler.java for their screens.
 */
public final class ScreenEventHandler implements ChannelCallback {
    public final int variant;
    public final Object secondary;
    public final Object tertiary;
    public final Object primary;

    /**
     * This constructor stores the state as primary even though it is the second argument, so its
     * argument order differs from the other constructor.
     */
    public ScreenEventHandler(int i, MutableState mutableState, Object obj, Object other) {
        this.variant = i;
        this.secondary = obj;
        this.tertiary = other;
        this.primary = mutableState;
    }

    @Override // unnamed.ChannelCallback
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Object primary = this.primary;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        switch (i) {
            case 1:
                HomeViewModel homeViewModel = (HomeViewModel) secondary;
                SnapshotStateList snapshotStateList = (SnapshotStateList) tertiary;
                MutableState menuState = (MutableState) primary;
                String route = (String) obj;
                route.getClass();
                String currentRoute = homeViewModel.getCurrentRoute();
                // Leaving the search route clears the search before the route changes.
                if (CollectionUtils.areEqual(currentRoute, "search") && !route.equals("search")) {
                    homeViewModel.resetForm();
                }
                // Navigating clears the list and closes the menu before the new route is set.
                snapshotStateList.clear();
                menuState.setValue(Boolean.FALSE);
                homeViewModel.setCurrentRoute(route);
                return unit;
            case 2:
                HomeViewModel searchViewModel = (HomeViewModel) primary;
                SoftwareKeyboardController keyboard = (SoftwareKeyboardController) secondary;
                MutableIntState submitCount = (MutableIntState) tertiary;
                ((String) obj).getClass();
                // The trimmed query becomes the search text. The selection is cleared and the
                // submit count goes up by one on every submit.
                String string = StringUtils.trim((String) searchViewModel.getQuery().getValue()).toString();
                string.getClass();
                searchViewModel.getSearchText().setValue(string);
                searchViewModel.getSelection().setValue(null);
                submitCount.setIntValue(submitCount.getIntValue() + 1);
                // The keyboard may be null, in which case nothing is released.
                if (keyboard != null) {
                    keyboard.hide();
                }
                return unit;
            default:
                throw new IllegalArgumentException("ScreenEventHandler variant " + i + " is not here yet");
        }
    }

    /**
     * Arguments here map in order to primary, secondary and tertiary.
     */
    public ScreenEventHandler(Object obj, Object other, Object third, int i) {
        this.variant = i;
        this.primary = obj;
        this.secondary = other;
        this.tertiary = third;
    }
}
