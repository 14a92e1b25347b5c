/*
 * Links a completer to its future: set completes the future at most once, and finalize fails a
 * future still pending when the holder is collected.
 */
package unnamed;

public final class CompleterHolder {
    public Object tag;
    public CompleterFuture future;
    public ResultCell resultCell;
    public boolean completed;

    public final void set(Object value) {
        this.completed = true;
        CompleterFuture completer = this.future;
        if (completer != null) {
            CompleterDelegate delegate = completer.delegate;
            delegate.getClass();
            // Null becomes NULL_VALUE because the compare-and-set treats null as not yet set; only
            // the first value wins, and references are dropped only when it succeeds.
            Object valueToSet = value == null ? BaseFuture.NULL_VALUE : value;

            if (BaseFuture.atomicHelper.casValue(delegate, null, valueToSet)) {
                BaseFuture.complete(delegate);
                this.tag = null;
                this.future = null;
                this.resultCell = null;
            }
        }
    }

    @Override
    public final void finalize() {
        CompleterFuture completerToCheck = this.future;
        if (completerToCheck != null) {
            BaseFuture delegateFuture = completerToCheck.delegate;
            if (!delegateFuture.isDone()) {
                delegateFuture.setException(new CompletionError("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, 2));
            }
        }

        // If set never ran, the result cell receives null.
        if (!this.completed) {
            ResultCell cell = this.resultCell;
            if (cell != null) {
                cell.trySet(null);
            }
        }
    }
}
