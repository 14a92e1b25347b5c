package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Compose's Arrangement.spacedBy under its decompiled name, built from Java with the space in dp.
 */
class SpacedArrangement private constructor(private val space: Float, arrangement: Arrangement.HorizontalOrVertical) :
    Arrangement.HorizontalOrVertical by arrangement {
    constructor(space: Float) : this(space, Arrangement.spacedBy(space.dp))

    override fun equals(other: Any?) = other is SpacedArrangement && other.space == space

    override fun hashCode() = space.hashCode()
}
