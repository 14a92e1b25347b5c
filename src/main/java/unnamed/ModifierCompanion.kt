package unnamed

import androidx.compose.ui.Modifier

/**
 * Modifier.Companion, the empty modifier, under its decompiled name.
 */
object ModifierCompanion : ComposeModifier, Modifier by Modifier
