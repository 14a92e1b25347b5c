/*
 * Builds lazy-list content from a list: it registers one item per element on the scope, along with
 * two per-index lambdas over the list and a composable body that carries the slot lambdas and
 * layout settings.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

public final class LazyItemsContent implements ChannelCallback {
    public final List $items;
    public final ChannelCallback $itemContent;
    public final ChannelCallback $headerContent;
    public final boolean $reverseLayout;
    public final boolean $userScrollEnabled;
    public final String $key;
    public final ItemHandler $placement;
    public final ItemHandler $spacing;
    public final ItemHandler $spaceBy;
    public final ChannelCallback footerContent;

    public LazyItemsContent(List list, ChannelCallback channelCallback, ChannelCallback channelCallback2, boolean z, boolean z2, String str, ItemHandler itemHandler, ItemHandler itemHandler2, ItemHandler itemHandler3, ChannelCallback channelCallback3) {
        this.$items = list;
        this.$itemContent = channelCallback;
        this.$headerContent = channelCallback2;
        this.$reverseLayout = z;
        this.$userScrollEnabled = z2;
        this.$key = str;
        this.$placement = itemHandler;
        this.$spacing = itemHandler2;
        this.$spaceBy = itemHandler3;
        this.footerContent = channelCallback3;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentScope contentScope = (ContentScope) obj;
        // The scope must be non-null, and it must be a LazyListBuilder, or the cast below throws.
        contentScope.getClass();
        VideoIdExtractor videoIdExtractor = new VideoIdExtractor(0);
        List list = this.$items;
        // The size is read each time invoke runs, so list changes show up on the next build, and
        // an empty list registers no items.
        int size = list.size();
        CaseDispatchLambda caseDispatchLambda = new CaseDispatchLambda(videoIdExtractor, list, 20);
        ItemIdSelector itemIdSelector = new ItemIdSelector(list, 14);
        // The composable lambda uses a fixed key with tracking on, so Compose can keep its state
        // across rebuilds. LazyItemBody receives the list twice.
        ComposableLambda composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(-632812321, true, new LazyItemBody(list, this.$itemContent, this.$headerContent, this.$reverseLayout, this.$userScrollEnabled, this.$key, this.$placement, list, this.$spacing, this.$spaceBy, this.footerContent));
        ((LazyListBuilder) contentScope).items(size, caseDispatchLambda, itemIdSelector, composableLambdaInstance);
        return UnitValue.INSTANCE;
    }
}
