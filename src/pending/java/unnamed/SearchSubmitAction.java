/*
 * Callback run when a search query is submitted. It releases the current back callback if there is
 * one and clears focus. It then hands the query, together with every captured state and callback,
 * to YoutubeTvScreenKt.submitSearch. Last, it launches ProfileChangeEffect with the focus
 * requester on the same scope.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

public final class SearchSubmitAction implements ChannelCallback {
    public final CoroutineScope scope;
    public final BackCallback onBackCallback;
    public final FocusTarget focusController;
    public final String queryText;
    public final ChannelCallback onSubmit;
    public final HomeSource homeSource;
    public final ChannelCallback onItemClick;
    public final MutableState searchText;
    public final MutableState loading;
    public final MutableState error;
    public final MutableState notice;
    public final MutableState selection;
    public final MutableState filter;
    public final HomeViewModel viewModel;
    public final String searchKey;
    public final List searchItems;
    public final List searchFilters;
    public final MutableState results;
    public final MutableState pendingItem;
    public final MutableState refreshing;
    public final FocusRequester focusRequester;

    @Override
    public final Object invoke(Object query) {
        // The submitted text is passed separately from the queryText captured at construction;
        // both reach submitSearch.
        String submitted = (String) query;
        BackCallback backCallback = this.onBackCallback;
        // A null callback skips the release. Any other value is cast to BackCallbackHandle, so a
        // different implementation throws ClassCastException.
        if (backCallback != null) {
            ((BackCallbackHandle) backCallback).release();
        }

        ((FocusControllerImpl) this.focusController).clearFocus(8, true, true);
        // Runs after the back callback is released and focus cleared, and before the focus effect
        // is launched.
        YoutubeTvScreenKt.submitSearch(262144, this.viewModel, this.scope, this.onSubmit, this.onItemClick, this.homeSource, this.searchText, this.loading, this.error, this.notice, this.selection, this.filter, this.results, this.pendingItem, this.refreshing, this.queryText, this.searchKey, submitted, this.searchItems, this.searchFilters);
        CoroutineBuildersKt.launch(this.scope, null, new ProfileChangeEffect(this.focusRequester, null, 6), 3);
        return Unit.INSTANCE;
    }

    /**
     * Stores all twenty-one values unchanged; none of them is read until invoke.
     */
    public SearchSubmitAction(CoroutineScope scope, BackCallback onBackCallback, FocusTarget focusController, String queryText, ChannelCallback onSubmit, HomeSource homeSource, ChannelCallback onItemClick, MutableState searchText, MutableState loading, MutableState error, MutableState notice, MutableState selection, MutableState filter, HomeViewModel viewModel, String searchKey, List searchItems, List searchFilters, MutableState results, MutableState pendingItem, MutableState refreshing, FocusRequester focusRequester) {
        this.scope = scope;
        this.onBackCallback = onBackCallback;
        this.focusController = focusController;
        this.queryText = queryText;
        this.onSubmit = onSubmit;
        this.homeSource = homeSource;
        this.onItemClick = onItemClick;
        this.searchText = searchText;
        this.loading = loading;
        this.error = error;
        this.notice = notice;
        this.selection = selection;
        this.filter = filter;
        this.viewModel = viewModel;
        this.searchKey = searchKey;
        this.searchItems = searchItems;
        this.searchFilters = searchFilters;
        this.results = results;
        this.pendingItem = pendingItem;
        this.refreshing = refreshing;
        this.focusRequester = focusRequester;
    }
}
