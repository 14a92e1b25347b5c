package unnamed;

public interface ResultMapper {
    /**
     * Maps one input to a ControllerFuture. Having a single method lets it be written as a lambda.
     */
    ControllerFuture apply(Object input);
}
