/*
 * Five kinds of text input, each carrying a lowercase string value.
 */
package unnamed;

public enum TextInputType {
    TEXT("text"),
    SEARCH("search"),
    USERNAME("username"),
    CODE("code"),
    NUMERIC("numeric");

    public final String value;

    TextInputType(String value) { this.value = value; }
}
