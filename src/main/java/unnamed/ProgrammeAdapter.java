/*
 * Exposes a data-model Programme through the player's EpgProgramme interface, forwarding title,
 * description and the start and stop timestamps to the wrapped instance on each call.
 */
package unnamed;

import com.fenravel.player.panels.EpgProgramme;
import com.fenravel.tv.data.model.Programme;

public final class ProgrammeAdapter implements EpgProgramme {
    public final Programme programme;

    public ProgrammeAdapter(Programme programme) {
        this.programme = programme;
    }

    @Override
    public String getDesc() { return programme.getDesc(); }

    @Override
    public long getStartTs() { return programme.getStartTs(); }

    @Override
    public long getStopTs() { return programme.getStopTs(); }

    @Override
    public String getTitle() { return programme.getTitle(); }
}
