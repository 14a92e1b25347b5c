/*
 * Character predicate base with helpers that choose a concrete matcher by string length and format
 * a char as a Java Unicode escape.
 */
package unnamed;

public abstract class CharMatcher implements Predicate {
    public abstract boolean matches(char c);

    public static String escapeUnicode(char c) {
        char[] chars = new char[6];
        chars[0] = '\\';
        chars[1] = 'u';
        int i = 0;
        while (i < 4) {
            char digit = "0123456789ABCDEF".charAt(c & 15);
            chars[5 - i] = digit;
            i++;
            c >>= 4;
        }
        return String.copyValueOf(chars);
    }

    /**
     * Zero characters map to the shared NONE matcher, one to a single-char matcher, two to a
     * two-char matcher, and longer strings to a set matcher.
     */
    public static CharMatcher ofString(final String chars) {
        final int matcher = chars.length();
        return switch (matcher) {
            case 0 -> CharNoneMatcher.NONE;
            case 1 -> new CharSingleMatcher(chars.charAt(0), 0);
            case 2 -> new CharAnyOfMatcher(chars.charAt(0), chars.charAt(1));
            default -> new CharSetMatcher(chars);
        };
    }

    /**
     * Wraps this matcher in a CharSetMatcher.
     */
    public CharMatcher negate() {
        return new CharSetMatcher(this);
    }
}
