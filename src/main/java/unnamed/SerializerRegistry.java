/*
 * Builds, once at class initialization, a read-only map from Kotlin class objects to
 * kotlinx.serialization serializers. The map covers primitives, their arrays, unsigned types, Unit
 * and Void. Entries go into a MapBuilder in a fixed order, and the finished map is published
 * through serializersByClass. A lookup by KClass returns the matching serializer, or null for any
 * class not listed. Six later types are each added in their own try block, so a failure to load
 * one of them drops only that entry and initialization carries on.
 */
package unnamed;

import java.util.Map;

import kotlin.UByte;
import kotlin.UByteArray;
import kotlin.UInt;
import kotlin.UIntArray;
import kotlin.ULong;
import kotlin.ULongArray;
import kotlin.UShort;
import kotlin.UShortArray;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.BooleanCompanionObject;
import kotlin.jvm.internal.ByteCompanionObject;
import kotlin.jvm.internal.CharCompanionObject;
import kotlin.jvm.internal.DoubleCompanionObject;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.IntCompanionObject;
import kotlin.jvm.internal.LongCompanionObject;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ShortCompanionObject;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.time.Duration;
import kotlin.uuid.Uuid;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanArraySerializer;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.CharArraySerializer;
import kotlinx.serialization.internal.DoubleArraySerializer;
import kotlinx.serialization.internal.FloatArraySerializer;
import kotlinx.serialization.internal.IntArraySerializer;
import kotlinx.serialization.internal.LongArraySerializer;
import kotlinx.serialization.internal.ShortArraySerializer;
import kotlinx.serialization.internal.UByteArraySerializer;
import kotlinx.serialization.internal.UIntArraySerializer;
import kotlinx.serialization.internal.ULongArraySerializer;
import kotlinx.serialization.internal.UShortArraySerializer;

public abstract class SerializerRegistry {
    /**
     * Keys are KClass instances from Reflection.getOrCreateKotlinClass and values are serializers.
     * The map is assigned once, at the end of the static block.
     */
    public static final Map serializersByClass;

    static {
        // The capacity of 8 only sizes the builder at the start. It must take 23 unconditional
        // entries plus up to 6 guarded ones, 29 at most.
        MapBuilder serializerMap = new MapBuilder(8);
        serializerMap.put(Reflection.getOrCreateKotlinClass(String.class), BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
        // Scalars are keyed by their primitive .TYPE class and arrays by their array class, so
        // char and char[] each get their own entry and serializer.
        serializerMap.put(Reflection.getOrCreateKotlinClass(Character.TYPE), BuiltinSerializersKt.serializer(CharCompanionObject.INSTANCE));
        serializerMap.put(Reflection.getOrCreateKotlinClass(char[].class), CharArraySerializer.INSTANCE);
        serializerMap.put(Reflection.getOrCreateKotlinClass(Double.TYPE), BuiltinSerializersKt.serializer(DoubleCompanionObject.INSTANCE));
        serializerMap.put(Reflection.getOrCreateKotlinClass(double[].class), DoubleArraySerializer.INSTANCE);
        serializerMap.put(Reflection.getOrCreateKotlinClass(Float.TYPE), BuiltinSerializersKt.serializer(FloatCompanionObject.INSTANCE));
        serializerMap.put(Reflection.getOrCreateKotlinClass(float[].class), FloatArraySerializer.INSTANCE);
        serializerMap.put(Reflection.getOrCreateKotlinClass(Long.TYPE), BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE));
        serializerMap.put(Reflection.getOrCreateKotlinClass(long[].class), LongArraySerializer.INSTANCE);
        // Unsigned scalars use companion-based serializers. Their array forms are registered only
        // in the guarded blocks below.
        serializerMap.put(Reflection.getOrCreateKotlinClass(UInt.class), BuiltinSerializersKt.serializer(UInt.Companion));
        serializerMap.put(Reflection.getOrCreateKotlinClass(Integer.TYPE), BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));
        serializerMap.put(Reflection.getOrCreateKotlinClass(int[].class), IntArraySerializer.INSTANCE);
        serializerMap.put(Reflection.getOrCreateKotlinClass(ULong.class), BuiltinSerializersKt.serializer(ULong.Companion));
        serializerMap.put(Reflection.getOrCreateKotlinClass(Short.TYPE), BuiltinSerializersKt.serializer(ShortCompanionObject.INSTANCE));
        serializerMap.put(Reflection.getOrCreateKotlinClass(short[].class), ShortArraySerializer.INSTANCE);
        serializerMap.put(Reflection.getOrCreateKotlinClass(UShort.class), BuiltinSerializersKt.serializer(UShort.Companion));
        serializerMap.put(Reflection.getOrCreateKotlinClass(Byte.TYPE), BuiltinSerializersKt.serializer(ByteCompanionObject.INSTANCE));
        serializerMap.put(Reflection.getOrCreateKotlinClass(byte[].class), ByteArraySerializer.INSTANCE);
        serializerMap.put(Reflection.getOrCreateKotlinClass(UByte.class), BuiltinSerializersKt.serializer(UByte.Companion));
        serializerMap.put(Reflection.getOrCreateKotlinClass(Boolean.TYPE), BuiltinSerializersKt.serializer(BooleanCompanionObject.INSTANCE));
        serializerMap.put(Reflection.getOrCreateKotlinClass(boolean[].class), BooleanArraySerializer.INSTANCE);
        serializerMap.put(Reflection.getOrCreateKotlinClass(Unit.class), BuiltinSerializersKt.serializer(Unit.INSTANCE));
        // Void is paired with NothingSerializer, while Unit above maps to the serializer of the
        // Unit object.
        serializerMap.put(Reflection.getOrCreateKotlinClass(Void.class), NothingSerializer.INSTANCE);
        // If loading the Duration class fails with ClassNotFoundException or NoClassDefFoundError,
        // only this put is skipped. Initialization continues with the next block.
        try {
            // The unreachable throw lets Java accept the catch of the checked
            // ClassNotFoundException, which nothing else in the try body declares.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            serializerMap.put(Reflection.getOrCreateKotlinClass(Duration.class), BuiltinSerializersKt.serializer(Duration.Companion));
        } catch (ClassNotFoundException | NoClassDefFoundError unused) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // The same guard; a failure here drops only the UIntArray entry.
            serializerMap.put(Reflection.getOrCreateKotlinClass(UIntArray.class), UIntArraySerializer.INSTANCE);
        } catch (ClassNotFoundException | NoClassDefFoundError unused2) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            serializerMap.put(Reflection.getOrCreateKotlinClass(ULongArray.class), ULongArraySerializer.INSTANCE);
        } catch (ClassNotFoundException | NoClassDefFoundError unused3) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            serializerMap.put(Reflection.getOrCreateKotlinClass(UShortArray.class), UShortArraySerializer.INSTANCE);
        } catch (ClassNotFoundException | NoClassDefFoundError unused4) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            serializerMap.put(Reflection.getOrCreateKotlinClass(UByteArray.class), UByteArraySerializer.INSTANCE);
        } catch (ClassNotFoundException | NoClassDefFoundError unused5) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // The same guard; a failure here drops only the Uuid entry.
            serializerMap.put(Reflection.getOrCreateKotlinClass(Uuid.class), BuiltinSerializersKt.serializer(Uuid.Companion));
        } catch (ClassNotFoundException | NoClassDefFoundError unused6) {
        }
        // build turns the builder into the published map, so the entries are fixed from here on.
        serializersByClass = MapsKt.build(serializerMap);
    }
}
