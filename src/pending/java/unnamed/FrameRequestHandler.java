/*
 * Steps an animation on each frame it is given. The frame time is read as a long, and an
 * AnimationData is built from the payload, the source's converter and target value, and config.
 * FrameUpdates.updateFrame then steps that data using the threshold, source, cache and callback.
 * Only after that is the data stored in target.value.
 */
package unnamed;

public final class FrameRequestHandler extends Lambda implements ChannelCallback {
    public final ObjectRef target;
    public final Object payload;
    public final FrameSource source;
    public final Vector config;
    public final AnimationState cache;
    public final float threshold;
    public final ChannelCallback callback;

    public FrameRequestHandler(ObjectRef target, Object payload, FrameSource source, Vector config, AnimationState cache, float threshold, ChannelCallback callback) {
        super(1);
        this.target = target;
        this.payload = payload;
        this.source = source;
        this.config = config;
        this.cache = cache;
        this.threshold = threshold;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object frameTime) {
        long longValue = ((Number) frameTime).longValue();
        FrameSource source = this.source;
        TypeConverter converter = source.getConverter();
        Object targetValue = source.getTargetValue();
        AnimationStateAction cancelAction = new AnimationStateAction(this.cache, 0);
        // The same frame time is passed in both time slots of the new data.
        AnimationData data = new AnimationData(this.payload, converter, this.config, longValue, targetValue, longValue, cancelAction);
        FrameUpdates.updateFrame(data, longValue, threshold, this.source, this.cache, this.callback);
        target.value = data;
        return Unit.INSTANCE;
    }
}
