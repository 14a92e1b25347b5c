package unnamed;

import kotlin.text.StringsKt;

public abstract class StringUtils {
    /**
     * The first n characters of text, or all of it when it is shorter.
     */
    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }
}
