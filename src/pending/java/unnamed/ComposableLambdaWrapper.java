/*
 * Restart lambda for two composables, picked by kind: 0 redraws a media item card, and any other
 * value redraws a channel list. The constructor captures the composable's arguments in generic
 * slots. invoke casts them back for the selected kind and calls the composable again with the
 * given composer. In both calls the boolean flag goes in third position, and the captured changed
 * mask is adjusted before the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.fenravel.tv.data.model.MediaItem;

import java.util.List;

public final class ComposableLambdaWrapper implements Function2 {

    /**
     * 0 selects MediaItemCard and every other value selects ChannelList, so the meaning of the
     * slots depends on it.
     */
    public final int kind;

    /**
     * Slot roles for kind 0 are view model, media item, item-click callback, action and secondary
     * action. For other kinds they are items, channel-click callback, focus callback, focus
     * requester and open-quality callback.
     */
    public final Object arg0;

    public final Object arg1;

    public final boolean flag;

    public final Function arg2;

    public final Object arg3;

    public final Function arg4;

    public final int changedFlags;

    public ComposableLambdaWrapper(
            Object a0,
            Object a1,
            boolean optional,
            Function a2,
            Object a3,
            Function a4,
            int changedFlags,
            int kind) {
        this.kind = kind;
        this.arg0 = a0;
        this.arg1 = a1;
        this.flag = optional;
        this.arg2 = a2;
        this.arg3 = a3;
        this.arg4 = a4;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int flags = changedFlags;
        Function fifth = arg4;
        Object fourth = arg3;
        Function third = arg2;
        Object second = arg1;
        Object first = arg0;
        switch (kind) {
            case 0: {
                HomeViewModel vm = (HomeViewModel) first;
                MediaItem itemOpt = (MediaItem) second;
                Function0 onItemClick = (Function0) third;
                Function0 onAction = (Function0) fourth;
                Function0 onSecondaryAction = (Function0) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Sets the lowest bit of the captured mask before updateChangedFlags, the same
                // form Compose restart lambdas use. The incoming changed argument is not used for
                // this.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CoroutineBuildersKt.MediaItemCard(vm, itemOpt, flag, onItemClick, onAction, onSecondaryAction, composer, updatedFlags);
                return unit;
            }
            default: {
                List items = (List) first;
                Function1 onChannelClick = (Function1) second;
                Function1 onFocusChannel = (Function1) third;
                FocusRequester openQualityRequester = (FocusRequester) fourth;
                Function1 onOpenQuality = (Function1) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                FocusUtils.ChannelList(items, onChannelClick, flag, onFocusChannel, openQualityRequester, onOpenQuality, composer, updatedFlags);
                return unit;
            }
        }
    }
}
