/*
 * One-argument callback that writes the captured text into a ContentBuilder; variants 0 and 1 also
 * set its type to 5, and any other variant sets only the text.
 */
package unnamed;

public final class StringBindingLambda extends Lambda implements ChannelCallback {
    public final String $text;

    public StringBindingLambda(String str, int mode) {
        // Arity 1 for the Lambda base; mode becomes variant.
        super(1);
        this.variant = mode;
        this.$text = str;
    }

    public final int variant;

    @Override
    public final Object invoke(Object p1) {
        int i = variant;
        Unit unit = Unit.INSTANCE;
        String str = this.$text;
        // Cases 0 and 1 run identical code.
        switch (i) {
            case 0: {
                ContentBuilder builder = (ContentBuilder) p1;
                ContentBuilderUtils.setText(builder, str);
                ContentBuilderUtils.setType(builder, 5);
                return unit;
            }
            case 1: {
                ContentBuilder builder = (ContentBuilder) p1;
                ContentBuilderUtils.setText(builder, str);
                ContentBuilderUtils.setType(builder, 5);
                return unit;
            }
            default:
                ContentBuilderUtils.setText((ContentBuilder) p1, str);
                return unit;
        }
    }
}
