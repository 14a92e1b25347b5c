/*
 * Maps a list index to an id for one bound list of entries: invoke takes an index and looks up
 * that entry. Kind 16 returns the id of a saved entry's video, kind 18 the id of a video, and
 * every other kind returns null. The kind is fixed at construction, so one class serves several
 * lists, each instance tied to a single list.
 */
package unnamed;

import com.fenravel.tv.data.model.YoutubeSavedEntry;
import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.List;

import kotlin.jvm.internal.Lambda;

public final class ItemIdSelector extends Lambda implements ChannelCallback {
    public final int kind;

    /**
     * Arity 1 is passed to Lambda because invoke takes a single index argument.
     */
    public ItemIdSelector(List list, int k) {
        super(1);
		kind = k;
		entries = list;
	}
	public final List entries;

	@Override
    public final Object invoke(Object obj) {
        
		// Every branch first calls entries.get, whatever the kind. An index outside 0..size-1
		// therefore fails with the list's IndexOutOfBoundsException, and a non-Number argument
		// fails with ClassCastException.
		switch(kind){
			case 0:
				entries.get(((Number) obj).intValue());
				return null;
			case 1:
				entries.get(((Number) obj).intValue());
				return null;
			case 2:
				entries.get(((Number) obj).intValue());
				return null;
			case 3:
				entries.get(((Number) obj).intValue());
				return null;
			case 4:
				entries.get(((Number) obj).intValue());
				return null;
			case 5:
				entries.get(((Number) obj).intValue());
				return null;
			case 6:
				entries.get(((Number) obj).intValue());
				return null;
			case 7:
				entries.get(((Number) obj).intValue());
				return null;
			case 8:
				entries.get(((Number) obj).intValue());
				return null;
			case 9:
				entries.get(((Number) obj).intValue());
				return null;
			case 10:
				entries.get(((Number) obj).intValue());
				return null;
			case 11:
				entries.get(((Number) obj).intValue());
				return null;
			case 12:
				entries.get(((Number) obj).intValue());
				return null;
			case 13:
				entries.get(((Number) obj).intValue());
				return null;
			case 14:
				entries.get(((Number) obj).intValue());
				return null;
			case 15:
				entries.get(((Number) obj).intValue());
				return null;
			case 16:
				// Kind 16 expects YoutubeSavedEntry elements; e.g. index 2 returns
				// entries.get(2).getVideo().getId().
				Object obj2 = entries.get(((Number) obj).intValue());
				obj2 = ((YoutubeSavedEntry) obj2).getVideo();
				obj2 = ((YoutubeVideo) obj2).getId();
				return obj2;
			case 17:
				entries.get(((Number) obj).intValue());
				return null;
			case 18:
				// Kind 18 expects the elements themselves to be YoutubeVideo objects.
				Object obj3 = entries.get(((Number) obj).intValue());
				obj3 = ((YoutubeVideo) obj3).getId();
				return obj3;
			case 19:
				entries.get(((Number) obj).intValue());
				return null;
			case 20:
				entries.get(((Number) obj).intValue());
				return null;
			case 21:
				entries.get(((Number) obj).intValue());
				return null;
			case 22:
				entries.get(((Number) obj).intValue());
				return null;
			case 23:
				entries.get(((Number) obj).intValue());
				return null;
			case 24:
				entries.get(((Number) obj).intValue());
				return null;
			// Negative kinds and kinds above 24 land here and, like the other non-id kinds, yield
			// null after the lookup.
			default:
				entries.get(((Number) obj).intValue());
				return null;
		}
    }
}
