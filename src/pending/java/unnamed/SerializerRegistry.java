package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Maps Kotlin classes to their built-in serializers. The map is filled once during class
 * initialization and frozen.
 */
public abstract class SerializerRegistry {
    public static final SerializerMap serializersByClass;

    static {
        SerializerMap serializerMap = new SerializerMap(8);
        serializerMap.put(Reflections.getKotlinClass(String.class), BuiltinSerializersKt.serializer(StringCompanion.INSTANCE));
        // Primitives are keyed by their primitive class (Character.TYPE, not Character). Lookups
        // with boxed classes will not match these entries.
        serializerMap.put(Reflections.getKotlinClass(Character.TYPE), BuiltinSerializersKt.serializer(CharSerializer.INSTANCE));
        serializerMap.put(Reflections.getKotlinClass(char[].class), CharArraySerializer.INSTANCE);
        serializerMap.put(Reflections.getKotlinClass(Double.TYPE), BuiltinSerializersKt.serializer(DoubleSerializer.INSTANCE));
        serializerMap.put(Reflections.getKotlinClass(double[].class), DoubleArraySerializer.INSTANCE);
        serializerMap.put(Reflections.getKotlinClass(Float.TYPE), BuiltinSerializersKt.serializer(FloatSerializer.INSTANCE));
        serializerMap.put(Reflections.getKotlinClass(float[].class), FloatArraySerializer.INSTANCE);
        serializerMap.put(Reflections.getKotlinClass(Long.TYPE), BuiltinSerializersKt.serializer(LongSerializer.INSTANCE));
        serializerMap.put(Reflections.getKotlinClass(long[].class), LongArraySerializer.INSTANCE);
        serializerMap.put(Reflections.getKotlinClass(UInt.class), BuiltinSerializersKt.serializer(UInt.COMPANION));
        serializerMap.put(Reflections.getKotlinClass(Integer.TYPE), BuiltinSerializersKt.serializer(IntSerializer.INSTANCE));
        serializerMap.put(Reflections.getKotlinClass(int[].class), IntArraySerializer.INSTANCE);
        serializerMap.put(Reflections.getKotlinClass(ULong.class), BuiltinSerializersKt.serializer(ULong.COMPANION));
        serializerMap.put(Reflections.getKotlinClass(Short.TYPE), BuiltinSerializersKt.serializer(ShortSerializer.INSTANCE));
        serializerMap.put(Reflections.getKotlinClass(short[].class), ShortArraySerializer.INSTANCE);
        serializerMap.put(Reflections.getKotlinClass(UShort.class), BuiltinSerializersKt.serializer(UShort.COMPANION));
        serializerMap.put(Reflections.getKotlinClass(Byte.TYPE), BuiltinSerializersKt.serializer(ByteSerializer.INSTANCE));
        serializerMap.put(Reflections.getKotlinClass(byte[].class), ByteArraySerializer.INSTANCE);
        serializerMap.put(Reflections.getKotlinClass(UByte.class), BuiltinSerializersKt.serializer(UByte.COMPANION));
        serializerMap.put(Reflections.getKotlinClass(Boolean.TYPE), BuiltinSerializersKt.serializer(BooleanSerializer.INSTANCE));
        serializerMap.put(Reflections.getKotlinClass(boolean[].class), BooleanArraySerializer.INSTANCE);
        serializerMap.put(Reflections.getKotlinClass(Unit.class), BuiltinSerializersKt.serializer(Unit.INSTANCE));
        serializerMap.put(Reflections.getKotlinClass(Void.class), NothingSerializer.INSTANCE);
        // Each optional entry sits in its own try, so one class that fails to load skips only that
        // entry. The unreachable throw makes catching the checked ClassNotFoundException legal in
        // Java.
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            serializerMap.put(Reflections.getKotlinClass(Duration.class), BuiltinSerializersKt.serializer(Duration.COMPANION));
        } catch (ClassNotFoundException | NoClassDefFoundError unused) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            serializerMap.put(Reflections.getKotlinClass(UIntArray.class), UIntArraySerializer.INSTANCE);
        } catch (ClassNotFoundException | NoClassDefFoundError unused2) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            serializerMap.put(Reflections.getKotlinClass(ULongArray.class), ULongArraySerializer.INSTANCE);
        } catch (ClassNotFoundException | NoClassDefFoundError unused3) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            serializerMap.put(Reflections.getKotlinClass(UShortArray.class), UShortArraySerializer.INSTANCE);
        } catch (ClassNotFoundException | NoClassDefFoundError unused4) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            serializerMap.put(Reflections.getKotlinClass(UByteArray.class), UByteArraySerializer.INSTANCE);
        } catch (ClassNotFoundException | NoClassDefFoundError unused5) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            serializerMap.put(Reflections.getKotlinClass(SerializableTypeHolder.class), BuiltinSerializersKt.serializer(SerializableTypeHolder.SERIALIZER));
        } catch (ClassNotFoundException | NoClassDefFoundError unused6) {
        }
        // The map is frozen here. Every entry must be added above this line.
        serializersByClass = MapCapacity.toImmutableMap(serializerMap);
    }
}
