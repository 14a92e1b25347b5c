/*
 * Returns one of many values chosen by an integer variant, so one class can act as a zero-argument
 * supplier for serializers, shared instances, a key store, theme objects and a state holder. Each
 * call evaluates its branch again.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

import com.fenravel.tv.data.model.CategoriesResponse
import com.fenravel.tv.data.model.EpgResponse
import com.fenravel.tv.data.model.Episode
import com.fenravel.tv.data.model.LiveVariant
import com.fenravel.tv.data.model.MediaItem
import com.fenravel.tv.data.model.MobileBootstrapResponse
import com.fenravel.tv.data.model.MobileBrowseResponse
import com.fenravel.tv.data.model.MobileCategoryResponse
import com.fenravel.tv.data.model.MobileProgress
import com.fenravel.tv.data.model.MobileRail
import com.fenravel.tv.data.model.MobileSearchResponse
import com.fenravel.tv.data.model.MobileSimilarResponse

import java.security.KeyStore

/**
 * Supplies one of several values, chosen by [variant].
 */
class SwitchSupplier(val variant: Int) : () -> Any? {
    /**
     * Any variant outside 0 to 28, including negatives, reaches the else branch.
     */
    override fun invoke(): Any? = when (variant) {
        0 -> CategoriesResponse.secondChildSerializer()
        1 -> CategoriesResponse.firstChildSerializer()
        2 -> CategoriesResponse.thirdChildSerializer()
        3 -> EpgResponse.childSerializer()
        4 -> Episode.childSerializer()
        // Reading the lazy's value triggers its initialization on the first call.
        5 -> SharedComponents.lazyInstance.value
        6 -> SharedConfig.instance
        7 -> SharedSession.instance
        8 -> SharedCache.instance
        9 -> SharedHistory.instance
        10 -> SharedDevice.instance
        // Each call creates a new KeyStore for the AndroidKeyStore provider; load(null) must run
        // before use and can throw.
        11 -> KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        12 -> LiveVariant.childSerializer()
        // The ThemeLocals.local read is discarded; the branch returns BaseTheme.instance, its last
        // expression.
        13 -> {
            ThemeLocals.local
            BaseTheme.instance
        }
        14 -> AltTheme.instance
        // Each call returns a new, separate mutable state, so callers never share one.
        15 -> mutableStateOf("")
        16 -> MediaItem.secondChildSerializer()
        17 -> MediaItem.fourthChildSerializer()
        18 -> MobileBootstrapResponse.firstChildSerializer()
        19 -> MobileBootstrapResponse.sixthChildSerializer()
        20 -> MobileBootstrapResponse.thirdChildSerializer()
        21 -> MobileBootstrapResponse.fifthChildSerializer()
        22 -> MobileBootstrapResponse.secondChildSerializer()
        23 -> MobileBootstrapResponse.fourthChildSerializer()
        24 -> MobileBrowseResponse.childSerializer()
        25 -> MobileCategoryResponse.childSerializer()
        26 -> MobileProgress.childSerializer()
        27 -> MobileRail.childSerializer()
        28 -> MobileSearchResponse.childSerializer()
        else -> MobileSimilarResponse.childSerializer()
    }
}
