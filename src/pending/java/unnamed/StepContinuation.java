/*
 * Resumption object for ApiClient.fetchCategories. It stores the resumed result, sets the sign bit
 * of label, and re-enters fetchCategories with itself carrying both.
 */
package unnamed;

public final class StepContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final ApiClient source;
    public StepValue step;
    public StepContinuation(ApiClient source, Continuation2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.fetchCategories(this);
    }
}
