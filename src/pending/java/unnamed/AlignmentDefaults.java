/*
 * Holds one shared AlignmentValue built from ComposeAlignmentHolder.DEFAULT with argument 0.
 */
package unnamed;

public final class AlignmentDefaults {

    public static final AlignmentValue Default = new AlignmentValue(ComposeAlignmentHolder.DEFAULT, 0);
}
