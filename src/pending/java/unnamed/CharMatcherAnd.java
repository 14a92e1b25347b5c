/*
 * Matches a character only when both wrapped CharMatchers match it; the second matcher is
 * consulted only if the first one matches.
 */
package unnamed;

public final class CharMatcherAnd extends CharMatcher {
    public final CharMatcher first;
    public final CharMatcher second;

    public CharMatcherAnd(CharMatcher charMatcher, CharMatcher charMatcher2) {
        // A null matcher fails at construction with NullPointerException.
        charMatcher.getClass();
        this.first = charMatcher;
        charMatcher2.getClass();
        this.second = charMatcher2;
    }

    @Override
    public final boolean apply(Object obj) {
        return matches(((Character) obj).charValue());
    }

    @Override
    public final boolean matches(char c) {
        return this.first.matches(c) && this.second.matches(c);
    }

    @Override
    public final String toString() {
        return "CharMatcher.and(" + this.first + ", " + this.second + ")";
    }
}
