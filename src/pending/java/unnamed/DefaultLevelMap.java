/*
 * Holds one constant map of nine LevelKeys entries to float levels: three keys at 1.0, three at
 * 0.5, two at 0.1 and one at 0.01. The map is built once, when the class loads.
 */
package unnamed;

import java.util.Map;

public abstract class DefaultLevelMap {
    public static final Map defaultLevels = MapCapacity.mapOf(new FocusEntry[]{new FocusEntry(LevelKeys.opaqueFirst, Float.valueOf(1.0f)), new FocusEntry(LevelKeys.opaqueSecond, Float.valueOf(1.0f)), new FocusEntry(LevelKeys.opaqueThird, Float.valueOf(1.0f)), new FocusEntry(LevelKeys.faintest, Float.valueOf(0.01f)), new FocusEntry(LevelKeys.halfFirst, Float.valueOf(0.5f)), new FocusEntry(LevelKeys.halfSecond, Float.valueOf(0.5f)), new FocusEntry(LevelKeys.halfThird, Float.valueOf(0.5f)), new FocusEntry(LevelKeys.dimFirst, Float.valueOf(0.1f)), new FocusEntry(LevelKeys.dimSecond, Float.valueOf(0.1f))});
}
