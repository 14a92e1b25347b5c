package com.fenravel.player.chrome.tv;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The lambda body of the catalog controls' item list that CallbackAdapter kind 0 calls: the chosen
 * index handed to the controls' onItemSelected.
 */
public final class CatalogSmartTvControlsKt {
    private CatalogSmartTvControlsKt() {
    }

    public static Unit handleIndexChange(Function1 onItemSelected, Integer selectedIndex) {
        onItemSelected.invoke(selectedIndex);
        return Unit.INSTANCE;
    }
}
