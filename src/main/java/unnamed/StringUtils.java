package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

// Kotlin standard library text helpers under the name their callers use.
public abstract class StringUtils {
    public static List<String> split(CharSequence text, String[] delimiters, int limit) {
        return StringsKt.split(text, delimiters, false, limit);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * The first n characters of text, or all of it when it is shorter.
     */
    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }

    /**
     * text n times over.
     */
    public static String repeatString(int n, String text) {
        return StringsKt.repeat(text, n);
    }
}
