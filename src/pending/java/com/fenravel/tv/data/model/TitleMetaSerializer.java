package com.fenravel.tv.data.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import unnamed.DecodeFailure;
import unnamed.JsonDecoder;

/**
 * Lenient TitleMeta decoding. JSON that is not an object, or that fails to decode, yields a
 * default TitleMeta instead of an exception. Non-JSON formats use the generated serializer
 * unchanged.
 */
public final class TitleMetaSerializer implements KSerializer {

      public static final TitleMetaSerializer INSTANCE;

      public static final SerialDescriptor descriptor = TitleMeta.Companion.serializer().getDescriptor();

      @Override
      public SerialDescriptor getDescriptor() {
            return descriptor;
         }

      @Override
      public void serialize(Encoder encoder, Object value) {
            TitleMeta.Companion.serializer().serialize(encoder, (TitleMeta) value);
         }

      @Override
      public Object deserialize(Decoder decoder) {
            if (!(decoder instanceof JsonDecoder)) {
               return TitleMeta.Companion.serializer().deserialize(decoder);
            }

            JsonDecoder jd = (JsonDecoder) decoder;
            JsonElement el = jd.decodeJsonElement();
            JsonObject obj = el instanceof JsonObject ? (JsonObject) el : null;

            if (obj != null) {
               Object parsed;
               try {
                     parsed = jd.getJson().decodeFromJsonElement(TitleMeta.Companion.serializer(), obj);
                  } catch (Throwable e) {
                     parsed = new DecodeFailure(e);
                  }
               TitleMeta ok = parsed instanceof DecodeFailure ? null : (TitleMeta) parsed;
               if (ok != null) {
                     return ok;
                  }
            }

            // Fallback instance for unreadable input. This method never returns null.
            return new TitleMeta(null, null, null, null, null, null, null, 0.0, null, null, null, null, null, null, 16383, null);
         }

      static {
  INSTANCE = new TitleMetaSerializer();
}
}
