/*
 * Decodes EpisodeInfo leniently. With a JSON decoder it reads the raw element and, when that is an
 * object, hands it to the generated EpisodeInfo serializer; a non-object element, or any exception
 * during that decode, yields new EpisodeInfo() instead of an error. Encoding and non-JSON decoders
 * go straight to the generated serializer, whose descriptor this class reuses.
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

public final class EpisodeInfoSerializer implements KSerializer<EpisodeInfo> {

      public static final EpisodeInfoSerializer INSTANCE;

      public static final SerialDescriptor descriptor = EpisodeInfo.Companion.serializer().getDescriptor();

      @Override
      public SerialDescriptor getDescriptor() {
            return descriptor;
         }

      @Override
      public void serialize(Encoder encoder, EpisodeInfo value) {
            EpisodeInfo.Companion.serializer().serialize(encoder, (EpisodeInfo) value);
         }

      @Override
      public EpisodeInfo deserialize(Decoder decoder) {
            if (!(decoder instanceof JsonDecoder)) {
               return EpisodeInfo.Companion.serializer().deserialize(decoder);
            }

            JsonDecoder jd = (JsonDecoder) decoder;
            // Reading the element as a tree first lets a failed decode be caught here without
            // aborting the surrounding document.
            JsonElement el = jd.decodeJsonElement();
            JsonObject obj = el instanceof JsonObject ? (JsonObject) el : null;

            if (obj != null) {
               Object parsed;
               try {
                     parsed = jd.getJson().decodeFromJsonElement(EpisodeInfo.Companion.serializer(), obj);
                  } catch (Throwable e) {
                     parsed = new Result.Failure(e);
                  }
               EpisodeInfo ok = parsed instanceof Result.Failure ? null : (EpisodeInfo) parsed;
               if (ok != null) {
                     return ok;
                  }
            }

            // Example: a JSON array or number in this position, or an object with a wrongly typed
            // property, ends here with a default instance.
            return new EpisodeInfo();
         }

      static {
  INSTANCE = new EpisodeInfoSerializer();
}
}
