/*
 * Resumable frame for SuspendingProducer: on resumption it stores the incoming result, sets the
 * sign bit of label, and calls the producer's produce again, passing itself.
 */
package unnamed;

public final class ProducerContinuation extends Continuation2 {
    public SuspendingProducer owner;
    public Object result;
    public int label;
    public final SuspendingProducer producer;

    public ProducerContinuation(SuspendingProducer suspendingProducer, Continuation2 frame) {
        super(frame);
        this.producer = suspendingProducer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.producer.produce(this);
    }
}
