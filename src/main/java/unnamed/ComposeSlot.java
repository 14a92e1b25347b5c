/*
 * Mutable record of one composition slot: reusable composition, content object, active and
 * force-recompose flags, state holder and composable lambda.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ReusableComposition;

public final class ComposeSlot {
    public ReusableComposition composition;
    public Object content;
    public boolean active;
    public boolean forceRecompose;
    public MutableState state;
    public Function2 composable;
}
