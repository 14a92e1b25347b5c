/*
 * Compiles pattern once into a Kotlin Regex; matches is true only when the entire input matches,
 * not just a part of it.
 */
package unnamed;

import kotlin.text.Regex;

/**
 * Kotlin's Regex under its decompiled name.
 */
public final class SectionDefaults {
    private final Regex regex;

    public SectionDefaults(String pattern) {
        this.regex = new Regex(pattern);
    }

    public boolean matches(CharSequence input) {
        return regex.matches(input);
    }
}
