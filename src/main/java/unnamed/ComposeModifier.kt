package unnamed

import androidx.compose.ui.Modifier

/**
 * Modifier under its decompiled name. A ComposeModifier is a Modifier, so it goes straight into
 * Compose; a Modifier that Compose hands back becomes a ComposeModifier through [of].
 */
interface ComposeModifier : Modifier {
    companion object {
        @JvmStatic
        fun of(modifier: Modifier): ComposeModifier = modifier as? ComposeModifier ?: WrappedModifier(modifier)
    }
}

private class WrappedModifier(val modifier: Modifier) : ComposeModifier, Modifier by modifier {
    override fun equals(other: Any?) = other is WrappedModifier && other.modifier == modifier

    override fun hashCode() = modifier.hashCode()

    override fun toString() = modifier.toString()
}
