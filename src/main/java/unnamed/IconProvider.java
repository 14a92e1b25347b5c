/*
 * Maps an integer kind, fixed at construction, to one value produced by invoke: a vector icon, a
 * serializer or serial descriptor, an image HTTP or network client, a list of registry entries, or
 * a thrown exception. One instance always yields the same sort of value, and most branches build a
 * new object on every call. Only kind 1 reads shared state, the static AppContainer.imageClient
 * field, while the other branches work from constants and library calls. Kind 6 places a new
 * kind-4 provider inside each chip it builds, so the two kinds are linked.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.VectorKt;

import coil3.Uri;
import coil3.network.CacheStrategy;
import coil3.network.ConnectivityCheckerKt;
import coil3.network.NetworkFetcher;
import coil3.network.okhttp.OkHttpNetworkFetcher;
import coil3.network.okhttp.internal.OkHttpNetworkFetcherServiceLoaderTarget;
import coil3.util.Collections_jvmCommonKt;
import coil3.util.DecoderServiceLoaderTarget;
import coil3.util.FetcherServiceLoaderTarget;
import coil3.util.ServiceLoaderComponentRegistry;

import com.fenravel.tv.data.model.Profile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ObjectSerializer;
import okhttp3.OkHttpClient;

/**
 * kind picks what invoke returns. Kinds 0 to 28 each have a branch, and any other value builds the
 * Pause icon. Kinds 0 and 7 stay in src/pending (README says why).
 */
public final class IconProvider implements BackAction {
    /**
     * Chooses the switch branch in invoke. It is final, so it never changes for an instance, and
     * it is never range-checked, so 29, 100 or -1 all reach the default Pause icon.
     */
    public final int kind;

    /**
     * Accepts any int without validation, so a mistyped kind quietly selects another branch or the
     * Pause default.
     */
    public IconProvider(int i) {
        this.kind = i;
    }

    /**
     * Always sets kind 3 and ignores the serializer argument, so invoke returns the kotlin.Unit
     * OBJECT descriptor whatever is passed, null included.
     */
    public IconProvider(ObjectSerializer factory) {
        this.kind = 3;
    }

    @Override
    public final Object invoke() {
        // Each case ends in a return or a throw, so none falls through into the next.
        switch (this.kind) {
            case 1:
                // The static field is read again on each call, so a value assigned later is seen
                // by later invocations, and a null value takes the throwing path below.
                HttpClientHolder factory = AppContainer.imageClient;
                if (factory != null) {
                    return factory;
                }
                // throwUninitialized reports the missing field by name. The throw null after it
                // ends the branch, and it would raise a NullPointerException if that call
                // returned.
                CollectionUtils.throwUninitialized("imageClient");
                throw null;
            case 2:
                // Returns the shared Unit singleton, so this kind yields no value of its own.
                return Unit.INSTANCE;
            case 3:
                SerialKind descriptorKind = StructureKind.OBJECT.INSTANCE;
                // The element-descriptor array is empty, so the built descriptor lists no element
                // descriptors.
                SerialDescriptor[] descriptors = new SerialDescriptor[0];
                Object descriptor = null;
                // Blank names and the CLASS kind are both rejected. With the fixed name
                // "kotlin.Unit" and the OBJECT kind, both checks pass and a descriptor is built.
                if (!StringsKt.isBlank("kotlin.Unit")) {
                    if (descriptorKind != StructureKind.CLASS.INSTANCE) {
                        // Nothing is added to this new builder, so the element count passed next
                        // is its current size, taken before the descriptor is built.
                        ClassSerialDescriptorBuilder classBuilder = new ClassSerialDescriptorBuilder("kotlin.Unit");
                        descriptor = new SerialDescriptorImpl("kotlin.Unit", descriptorKind, classBuilder.getElementNames$kotlinx_serialization_core().size(), ArraysKt.toList(descriptors), classBuilder);
                    } else {
                        throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                } else {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                // Reached only after both checks pass, so descriptor is non-null here.
                return descriptor;
            case 4:
                // Each invocation wraps a new OkHttpClient.Builder, so two calls of this kind
                // never share a builder.
                HttpClientHolder httpClientHolder = new HttpClientHolder(new OkHttpClient.Builder());
                // Kind 6 gives a kind-4 provider to NetworkFetcher.Factory, so this network client
                // is what that factory receives each time it calls the provider.
                return OkHttpNetworkFetcher.asNetworkClient(httpClientHolder);
            case 5:
                // Wraps the Profile serializer in a list serializer, so the result handles a list
                // of Profile values.
                return BuiltinSerializersKt.ListSerializer(Profile.Companion.serializer());
            case 6:
                // Registry fetchers are ordered by SortComparator(19), so chip order follows that
                // comparator and not registry order.
                List it = CollectionsKt.sortedWith(ServiceLoaderComponentRegistry.INSTANCE.getFetchers(), new SortComparator(19));
                ArrayList arrayList = new ArrayList();
                // sortedWith returns a new list, so its size can be read once before the loop.
                int size = it.size();
                int i = 0;
                while (i < size) {
                    FetcherServiceLoaderTarget focusKey = (FetcherServiceLoaderTarget) it.get(i);
                    // getClass throws a NullPointerException on a null entry, so the loop stops
                    // before a chip is added for it.
                    focusKey.getClass();
                    // Each chip wraps its own kind-4 provider. That provider makes a new
                    // OkHttpClient and network client every time it is invoked.
                    arrayList.add(new CategoryChip(new NetworkFetcher.Factory(new IconProvider(4), () -> CacheStrategy.DEFAULT, ConnectivityCheckerKt::ConnectivityChecker), Reflection.getOrCreateKotlinClass(Uri.class)));
                    i++;
                }
                // Holds one chip per fetcher, in sorted order, and an empty registry gives an
                // empty list.
                return arrayList;
            case 0:
            case 7:
                // The message carries the kind. For example, kind 7 gives "IconProvider kind 7
                // stays in src/pending".
                throw new IllegalArgumentException("IconProvider kind " + this.kind + " stays in src/pending");
            case 8:
                // Always throws, so kind 8 never yields a value.
                throw new SerializationException("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory");
            case 9:
                Iterator it3;
                try {
                    // Any Throwable raised while the iterator is built is rethrown as a
                    // ServiceConfigurationError with the same message and the original as its
                    // cause.
                    it3 = Arrays.asList(new OkHttpNetworkFetcherServiceLoaderTarget()).iterator();
                } catch (Throwable serviceConfigurationError) {
                    throw new ServiceConfigurationError(serviceConfigurationError.getMessage(), serviceConfigurationError);
                }
                // The iterator is drained through a sequence into a list, which is then made
                // immutable, giving exactly one OkHttp fetcher target.
                return Collections_jvmCommonKt.toImmutableList(SequencesKt.toList(SequencesKt.asSequence(it3)));
            case 10:
                Iterator it5;
                try {
                    // An empty array, so this kind always returns an empty immutable list. The
                    // catch works as in kind 9.
                    it5 = Arrays.asList(new DecoderServiceLoaderTarget[0]).iterator();
                } catch (Throwable serviceConfigurationError) {
                    throw new ServiceConfigurationError(serviceConfigurationError.getMessage(), serviceConfigurationError);
                }
                return Collections_jvmCommonKt.toImmutableList(SequencesKt.toList(SequencesKt.asSequence(it5)));
            case 11:
                // Icon kinds 11 to 28 and the default share one recipe. Each uses a named
                // IconBuilder, one path parsed from path data, black from DrawingScope, and the
                // same trailing 1.8f, 1, 1, 15446. build runs on every call, so each invocation
                // returns a new icon object.
                IconBuilder builder = new IconBuilder("Add", false);
                IconBuilder.addPath(builder, VectorKt.addPathNodes("M12 5V19M5 12H19"), null, IconBuilder.solidColor(DrawingScope.black), 1.8f, 1, 1, 15446);
                return builder.build();
            case 12:
                IconBuilder builder2 = new IconBuilder("Share", false);
                IconBuilder.addPath(builder2, VectorKt.addPathNodes("M8 11L16 6M8 13L16 18M8 12A3 3 0 1 1 2 12A3 3 0 1 1 8 12M22 5A3 3 0 1 1 16 5A3 3 0 1 1 22 5M22 19A3 3 0 1 1 16 19A3 3 0 1 1 22 19"), null, IconBuilder.solidColor(DrawingScope.black), 1.8f, 1, 1, 15446);
                return builder2.build();
            case 13:
                // The second constructor argument is true only here and in the Logout branch, and
                // every other icon passes false.
                IconBuilder builder3 = new IconBuilder("ArrowBack", true);
                IconBuilder.addPath(builder3, VectorKt.addPathNodes("M20 12H4M10 6L4 12L10 18"), null, IconBuilder.solidColor(DrawingScope.black), 1.8f, 1, 1, 15446);
                return builder3.build();
            case 14:
                IconBuilder builder4 = new IconBuilder("Shuffle", false);
                IconBuilder.addPath(builder4, VectorKt.addPathNodes("M3 6H5C10 6 14 18 19 18H21M17 14L21 18L17 22M3 18H5C7 18 9 15 10 14M14 10C16 7 17 6 19 6H21M17 2L21 6L17 10"), null, IconBuilder.solidColor(DrawingScope.black), 1.8f, 1, 1, 15446);
                return builder4.build();
            case 15:
                IconBuilder builder5 = new IconBuilder("SkipNext", false);
                // This branch passes solid black in the third argument too, where outline icons
                // pass null. Kinds 16 and 26 and the default do the same.
                IconBuilder.addPath(builder5, VectorKt.addPathNodes("M5 5L16 12L5 19ZM19 5H20V19H19Z"), IconBuilder.solidColor(DrawingScope.black), IconBuilder.solidColor(DrawingScope.black), 1.8f, 1, 1, 15446);
                return builder5.build();
            case 16:
                IconBuilder builder6 = new IconBuilder("SkipPrevious", false);
                IconBuilder.addPath(builder6, VectorKt.addPathNodes("M19 5L8 12L19 19ZM4 5H5V19H4Z"), IconBuilder.solidColor(DrawingScope.black), IconBuilder.solidColor(DrawingScope.black), 1.8f, 1, 1, 15446);
                return builder6.build();
            case 17:
                IconBuilder builder7 = new IconBuilder("VolumeUp", false);
                IconBuilder.addPath(builder7, VectorKt.addPathNodes("M11 4L6 8H3V16H6L11 20ZM15 8C18 10 18 14 15 16M18 4C24 8 24 16 18 20"), null, IconBuilder.solidColor(DrawingScope.black), 1.8f, 1, 1, 15446);
                return builder7.build();
            case 18:
                IconBuilder builder8 = new IconBuilder("Check", false);
                IconBuilder.addPath(builder8, VectorKt.addPathNodes("M5 12L10 17L19 7"), null, IconBuilder.solidColor(DrawingScope.black), 1.8f, 1, 1, 15446);
                return builder8.build();
            case 19:
                IconBuilder builder9 = new IconBuilder("CheckCircle", false);
                IconBuilder.addPath(builder9, VectorKt.addPathNodes("M21 12A9 9 0 1 1 3 12A9 9 0 1 1 21 12M8 12L11 15L16 9"), null, IconBuilder.solidColor(DrawingScope.black), 1.8f, 1, 1, 15446);
                return builder9.build();
            case 20:
                IconBuilder builder10 = new IconBuilder("Close", false);
                IconBuilder.addPath(builder10, VectorKt.addPathNodes("M6 6L18 18M18 6L6 18"), null, IconBuilder.solidColor(DrawingScope.black), 1.8f, 1, 1, 15446);
                return builder10.build();
            case 21:
                IconBuilder builder11 = new IconBuilder("DeleteOutline", false);
                IconBuilder.addPath(builder11, VectorKt.addPathNodes("M4 6H20M9 6V4H15V6M6 6L7 20H17L18 6M10 10V16M14 10V16"), null, IconBuilder.solidColor(DrawingScope.black), 1.8f, 1, 1, 15446);
                return builder11.build();
            case 22:
                IconBuilder builder12 = new IconBuilder("Lock", false);
                IconBuilder.addPath(builder12, VectorKt.addPathNodes("M7 10V7A5 5 0 0 1 17 7V10M6 10H18Q20 10 20 12V19Q20 21 18 21H6Q4 21 4 19V12Q4 10 6 10M12 14V17"), null, IconBuilder.solidColor(DrawingScope.black), 1.8f, 1, 1, 15446);
                return builder12.build();
            case 23:
                IconBuilder builder13 = new IconBuilder("Download", false);
                IconBuilder.addPath(builder13, VectorKt.addPathNodes("M12 3V15M7 10L12 15L17 10M4 16V19Q4 21 6 21H18Q20 21 20 19V16"), null, IconBuilder.solidColor(DrawingScope.black), 1.8f, 1, 1, 15446);
                return builder13.build();
            case 24:
                IconBuilder builder14 = new IconBuilder("ErrorOutline", false);
                IconBuilder.addPath(builder14, VectorKt.addPathNodes("M21 12A9 9 0 1 1 3 12A9 9 0 1 1 21 12M12 7V13M12 17H12.01"), null, IconBuilder.solidColor(DrawingScope.black), 1.8f, 1, 1, 15446);
                return builder14.build();
            case 25:
                IconBuilder builder15 = new IconBuilder("History", false);
                IconBuilder.addPath(builder15, VectorKt.addPathNodes("M3 4V10H9M3 10A9 9 0 1 1 5 18M12 7V12L16 14"), null, IconBuilder.solidColor(DrawingScope.black), 1.8f, 1, 1, 15446);
                return builder15.build();
            case 26:
                IconBuilder builder16 = new IconBuilder("Home", false);
                IconBuilder.addPath(builder16, VectorKt.addPathNodes("M3 10L10 4Q12 2 14 4L21 10V19Q21 21 19 21H15V14H9V21H5Q3 21 3 19Z"), IconBuilder.solidColor(DrawingScope.black), IconBuilder.solidColor(DrawingScope.black), 1.8f, 1, 1, 15446);
                return builder16.build();
            case 27:
                IconBuilder builder17 = new IconBuilder("Logout", true);
                IconBuilder.addPath(builder17, VectorKt.addPathNodes("M10 3H5Q3 3 3 5V19Q3 21 5 21H10M9 12H21M16 7L21 12L16 17"), null, IconBuilder.solidColor(DrawingScope.black), 1.8f, 1, 1, 15446);
                return builder17.build();
            case 28:
                IconBuilder builder18 = new IconBuilder("MoreVert", false);
                IconBuilder.addPath(builder18, VectorKt.addPathNodes("M12 5H12.01M12 12H12.01M12 19H12.01"), null, IconBuilder.solidColor(DrawingScope.black), 1.8f, 1, 1, 15446);
                return builder18.build();
            default:
                // Reached for any kind outside 0 to 28, negative values included.
                IconBuilder builder19 = new IconBuilder("Pause", false);
                IconBuilder.addPath(builder19, VectorKt.addPathNodes("M8 5H9Q10 5 10 6V18Q10 19 9 19H8Q7 19 7 18V6Q7 5 8 5ZM15 5H16Q17 5 17 6V18Q17 19 16 19H15Q14 19 14 18V6Q14 5 15 5Z"), IconBuilder.solidColor(DrawingScope.black), IconBuilder.solidColor(DrawingScope.black), 1.8f, 1, 1, 15446);
                return builder19.build();
        }
    }
}
