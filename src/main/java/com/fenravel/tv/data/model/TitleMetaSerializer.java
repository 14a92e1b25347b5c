/*
 * Gives TitleMeta a decode that does not fail on JSON input. The raw element is read from the JSON
 * decoder; an object is decoded with the generated TitleMeta serializer, and a non-object or any
 * throwable from that step produces new TitleMeta(). Serialization, and decoding from formats
 * other than JSON, delegate to the generated serializer unchanged.
 */
package com.fenravel.tv.data.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlin.Result;
import kotlinx.serialization.json.JsonDecoder;

public final class TitleMetaSerializer implements KSerializer<TitleMeta> {

      public static final TitleMetaSerializer INSTANCE;

      public static final SerialDescriptor descriptor = TitleMeta.Companion.serializer().getDescriptor();

      @Override
      public SerialDescriptor getDescriptor() {
            return descriptor;
         }

      @Override
      public void serialize(Encoder encoder, TitleMeta value) {
            TitleMeta.Companion.serializer().serialize(encoder, (TitleMeta) value);
         }

      @Override
      public TitleMeta deserialize(Decoder decoder) {
            if (!(decoder instanceof JsonDecoder)) {
               return TitleMeta.Companion.serializer().deserialize(decoder);
            }

            JsonDecoder jd = (JsonDecoder) decoder;
            JsonElement el = jd.decodeJsonElement();
            JsonObject obj = el instanceof JsonObject ? (JsonObject) el : null;

            if (obj != null) {
               Object parsed;
               try {
                     // Throwable is caught, not only serialization exceptions, so any failure
                     // inside the generated decoder falls back to the default.
                     parsed = jd.getJson().decodeFromJsonElement(TitleMeta.Companion.serializer(), obj);
                  } catch (Throwable e) {
                     parsed = new Result.Failure(e);
                  }
               TitleMeta ok = parsed instanceof Result.Failure ? null : (TitleMeta) parsed;
               if (ok != null) {
                     return ok;
                  }
            }

            // Example: the element "abc" is a string, not an object, so it skips the decode and
            // returns this default.
            return new TitleMeta();
         }

      static {
  INSTANCE = new TitleMetaSerializer();
}
}
