/*
 * A MappingFunction whose apply performs one conversion picked by kind; any kind not listed,
 * negative ones included, falls to the default. Most kinds move media3 values to or from Bundle
 * form, in pairs such as 6 and 8 for TrackGroupArray, 11 and 12 for Label, 23 and 24 for
 * TrackGroup, and 27 with the default for Tracks.Group. Kind 18 returns a string either unchanged
 * or quoted and escaped. Kind 19 turns a collection into a counted collection. Input of the wrong
 * type for the kind throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;

import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;

import java.util.Collection;
import java.util.Objects;
import java.util.Set;

public final class BundleConverter implements MappingFunction {
    public final int kind;

    public BundleConverter(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return BundledExtractorsAdapter.a((Extractor) obj);
            case 1:
                // Cue has two bundle forms: kind 1 writes the serializable form, kind 4 writes the
                // binder-based form, and kind 3 reads a Bundle back into a Cue.
                return ((Cue) obj).toSerializableBundle();
            case 2:
                return CueGroup.a((Cue) obj);
            case 3:
                return Cue.fromBundle((Bundle) obj);
            case 4:
                return ((Cue) obj).toBinderBasedBundle();
            case 5:
                return DefaultGainProvider.Builder.b((Pair) obj);
            // Kind 5's input must be an android.util.Pair.
            case 6:
                return ((TrackGroupArray) obj).toBundle();
            case 7:
                return ((DefaultTrackSelector.SelectionOverride) obj).toBundle();
            case 8:
                return TrackGroupArray.fromBundle((Bundle) obj);
            case 9:
                return DefaultTrackSelector.SelectionOverride.fromBundle((Bundle) obj);
            case 10:
                // Kind 10 creates a new collector on every call instead of converting an existing
                // value.
                return new DefaultAnalyticsCollector((Clock) obj);
            case 11:
                return ((Label) obj).toBundle();
            case 12:
                return Label.fromBundle((Bundle) obj);
            case 13:
                return Format.a((Label) obj);
            case 14:
                return ((StreamKey) obj).toBundle();
            case 15:
                return ((MediaItem.SubtitleConfiguration) obj).toBundle();
            case 16:
                return StreamKey.fromBundle((Bundle) obj);
            case 17:
                return MediaItem.SubtitleConfiguration.fromBundle((Bundle) obj);
            case 18:
                // the value is quoted unless it is non-empty and made only of token characters
                String str = (String) obj;
                CharMatcher charMatcher = MediaTypeTokens.TOKEN_MATCHER;
                charMatcher.getClass();
                // Walks the string from its last character down to index 0 and stops at the first
                // character the token matcher rejects. An empty string never enters the check, so
                // z stays true.
                int length = str.length() - 1;
                boolean z = true;
                while (true) {
                    if (length < 0) {
                        break;
                    } else if (!charMatcher.matches(str.charAt(length))) {
                        z = false;
                        break;
                    } else {
                        length--;
                    }
                }
                // An empty string is still quoted, because a bare token needs at least one
                // character; the result is a pair of double quotes.
                if (z && !str.isEmpty()) {
                    return str;
                }
                // The 16 extra characters are only initial room for the quotes and escapes; the
                // builder grows if more are needed.
                StringBuilder sb = new StringBuilder(str.length() + 16);
                sb.append('\"');
                for (int i = 0; i < str.length(); i++) {
                    char charAt = str.charAt(i);
                    // Once quoting is chosen, carriage return, backslash and double quote each get
                    // a preceding backslash, so a\b is written as "a\\b".
                    if (charAt == '\r' || charAt == '\\' || charAt == '\"') {
                        sb.append('\\');
                    }
                    sb.append(charAt);
                }
                sb.append('\"');
                return sb.toString();
            case 19:
                // copies the collection into an immutable counted collection
                Iterable iterable = (Collection) obj;
                int characteristics = CountedCollection.CHARACTERISTICS;
                CountedCollection result;
                // A value that is already of the counted type is returned as is, with no copy.
                if (iterable instanceof CountedCollection) {
                    result = (CountedCollection) iterable;
                } else {
                    boolean counted = iterable instanceof CountedCollection;
                    int size = counted ? ((ElementSet) ((SizedCounts) (CountedCollection) iterable).elementSet()).size() : 11;
                    // The builder starts unbuilt over a fresh count map initialised to the chosen
                    // capacity, and elements are then added into that map.
                    CountedCollectionBuilder builder = new CountedCollectionBuilder();
                    builder.built = false;
                    ObjectCountMap counts = new ObjectCountMap();
                    counts.init(size);
                    builder.counts = counts;
                    if (counted) {
                        CountedCollection source = (CountedCollection) iterable;
                        ObjectCountMap sourceCounts;
                        if (source instanceof SizedCounts) {
                            sourceCounts = ((SizedCounts) source).counts;
                        } else {
                            sourceCounts = null;
                        }
                        if (sourceCounts != null) {
                            counts.ensureCapacity(Math.max(counts.size, sourceCounts.size));
                            int index = 0;
                            if (sourceCounts.size == 0) {
                                index = -1;
                            }
                            while (index >= 0) {
                                IndexChecks.checkElementIndex(index, sourceCounts.size);
                                Object element = sourceCounts.keys[index];
                                IndexChecks.checkElementIndex(index, sourceCounts.size);
                                builder.addCopies(sourceCounts.values[index], element);
                                index++;
                                if (index < sourceCounts.size) {
                                    continue;
                                }
                                index = -1;
                            }
                        } else {
                            Set entries = source.entrySet();
                            ObjectCountMap builderCounts = builder.counts;
                            builderCounts.ensureCapacity(Math.max(builderCounts.size, entries.size()));
                            for (CountEntry entry : (Iterable<CountEntry>) source.entrySet()) {
                                Object element = entry.element;
                                builder.addCopies(entry.getCount(), element);
                            }
                        }
                    } else {
                        // Plain collections are fed to builder.add one element at a time, in
                        // iteration order.
                        for (Object item : iterable) {
                            builder.add(item);
                        }
                    }
                    Objects.requireNonNull(builder.counts);
                    // With no elements the shared SizedCounts.EMPTY is returned. Otherwise built
                    // is set before the count map is wrapped, so the result uses that same map.
                    if (builder.counts.size == 0) {
                        result = SizedCounts.EMPTY;
                    } else {
                        builder.built = true;
                        result = new SizedCounts(builder.counts);
                    }
                }
                return result;
            case 20:
                return Mp4Extractor.a((Track) obj);
            case 21:
                return Format.fromBundle((Bundle) obj);
            case 22:
                return TrackGroupArray.a((TrackGroup) obj);
            case 23:
                return ((TrackGroup) obj).toBundle();
            case 24:
                return TrackGroup.fromBundle((Bundle) obj);
            case 25:
                return ((TrackSelectionOverride) obj).toBundle();
            case 26:
                return TrackSelectionOverride.fromBundle((Bundle) obj);
            case 27:
                return ((Tracks.Group) obj).toBundle();
            // Every kind not listed above reads a Tracks.Group from a Bundle.
            default:
                return Tracks.Group.fromBundle((Bundle) obj);
        }
    }
}
