/*
 * Adapts one analytics event time to media3's ListenerSet.Event so the set can call it once per
 * listener; each call forwards the event time and that listener to a static method of
 * DefaultAnalyticsCollector picked by variant.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatcher implements ListenerSet.Event {
    public final int variant;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventDispatcher(AnalyticsListener.EventTime eventTime, int i) {
        this.variant = i;
        this.eventTime = eventTime;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.variant;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        // Each listener handed in by the set is cast here, so the set must hold AnalyticsListener
        // instances.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.b0(eventTime, analyticsListener);
                break;
            case 1:
                DefaultAnalyticsCollector.n(eventTime, analyticsListener);
                break;
            case 2:
                DefaultAnalyticsCollector.f0(eventTime, analyticsListener);
                break;
            case 3:
                DefaultAnalyticsCollector.s0(eventTime, analyticsListener);
                break;
            // Variants 0 to 3 each pick their own method; every other value, negative ones too,
            // lands here.
            default:
                DefaultAnalyticsCollector.W(eventTime, analyticsListener);
                break;
        }
    }
}
