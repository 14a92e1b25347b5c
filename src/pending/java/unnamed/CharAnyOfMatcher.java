/*
 * Character matcher that accepts exactly two characters, first and second; toString shows both
 * through CharDisplay in a CharMatcher.anyOf form.
 */
package unnamed;

public final class CharAnyOfMatcher extends BaseCharMatcher {
    public final char first;
    public final char second;

    public CharAnyOfMatcher(char first, char second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean matches(char c) {
        return c == first || c == second;
    }

    @Override
    public String toString() {
        return "CharMatcher.anyOf(\"" + CharDisplay.showCharacter(first) + CharDisplay.showCharacter(second) + "\")";
    }
}
