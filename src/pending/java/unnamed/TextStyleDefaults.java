/*
 * Builds DefaultStyle once, at class initialisation, as a copy of TextStyleSpec.DEFAULT with the
 * default style and paragraph values.
 */
package unnamed;

public abstract class TextStyleDefaults {
    public static final TextStyleSpec DefaultStyle;

    static {
        ParagraphStyleSpec paragraphStyle = new ParagraphStyleSpec(ParagraphStyleValues.DEFAULT, 0);
        DefaultStyle = TextStyleSpec.copyDefault(TextStyleSpec.DEFAULT, 0L, null, null, 0L, 0L, StyleValues.DEFAULT, paragraphStyle, 15204351);
    }
}
