package unnamed

import androidx.compose.runtime.Composer

/**
 * Compose's Updater under the names its static members compile to (constructor-impl, set-impl),
 * which Java cannot call. Updater is a value class over the composer, so its constructor is the
 * composer itself.
 */
object Updater {
    @JvmStatic
    fun constructor_impl(composer: Composer): Composer = composer

    @JvmStatic
    fun <T, V> set_impl_2(composer: Composer, value: V, block: T.(V) -> Unit) =
        androidx.compose.runtime.Updater<T>(composer).set(value, block)
}
