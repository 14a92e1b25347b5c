package unnamed;

import java.io.IOException;

public final class SeekRetryTask extends RetryTask {
    public final int position;
    public final PlaybackController controller;
    public final long length;

    public SeekRetryTask(String name, PlaybackController controller, int position, long length) {
        super(name, true);
        this.controller = controller;
        this.position = position;
        this.length = length;
    }

    /**
     * Seek failures are reported to the controller rather than thrown. The task returns -1 whether
     * or not the seek succeeded.
     */
    @Override // unnamed.RetryTask
    public final long runSeek() {
        PlaybackController playbackController = this.controller;
        try {
            playbackController.mediaPlayer.seek(this.position, this.length);
        } catch (IOException e) {
            playbackController.handleError(2, 2, e);
        }
        return -1L;
    }
}
