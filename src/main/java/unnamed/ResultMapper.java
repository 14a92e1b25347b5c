package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ResultMapper {
    /**
     * Maps one input to a ListenableFuture. Having a single method lets it be written as a lambda.
     */
    ListenableFuture apply(Object input);
}
