/*
 * Tag handler that uses the base WheelHandler behavior when passThrough is true. Otherwise it
 * writes the tag straight to the target, cast to SessionFactory.
 */
package unnamed;

public final class FilteredSink extends WheelHandler {
    public final boolean passThrough;

    @Override
    public final void handleTag(String tag) {
        if (this.passThrough) {
            super.handleTag(tag);
            return;
        }
        ((SessionFactory) this.target).writeTag(tag);
    }

    public FilteredSink(SessionFactory media3Factory, boolean passThrough) {
        super(media3Factory);
        this.passThrough = passThrough;
    }
}
