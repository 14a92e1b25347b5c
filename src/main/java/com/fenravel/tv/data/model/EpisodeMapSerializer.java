/*
 * Reads a season-to-episodes map from JSON in either of two shapes and recovers from bad entries
 * instead of failing. For an object, each season key's value becomes an episode list through
 * decodeEpisodes, and seasons left empty are dropped; for an array, the decoded episodes are
 * grouped by their season. decodeEpisode turns one element into an Episode or null, decodeEpisodes
 * collects the non-null results, and deserialize builds the map from them. Encoding and non-JSON
 * decoding use the plain map serializer.
 */
package com.fenravel.tv.data.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.Json;

/** Tolerant decode: episode map by season, or flat array with episode.season. */
public final class EpisodeMapSerializer implements KSerializer<Map<String, List<Episode>>> {

      public static final EpisodeMapSerializer INSTANCE;

      /**
       * Plain map-of-lists serializer with String keys; it writes the map unchanged and supplies
       * the descriptor.
       */
      public static final KSerializer serializer =
              BuiltinSerializersKt.MapSerializer(
                 BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE),
                 BuiltinSerializersKt.ListSerializer(Episode.Companion.serializer()));

      public static final SerialDescriptor descriptor = serializer.getDescriptor();

      @Override
      public SerialDescriptor getDescriptor() {
            return descriptor;
         }

      @Override
      public void serialize(Encoder encoder, Map<String, List<Episode>> value) {
            serializer.serialize(encoder, (Map) value);
         }

      @Override
      public Map<String, List<Episode>> deserialize(Decoder decoder) {
            if (!(decoder instanceof JsonDecoder)) {
               return (Map) serializer.deserialize(decoder);
            }

            JsonDecoder jd = (JsonDecoder) decoder;
            Json json = jd.getJson();
            JsonElement el = jd.decodeJsonElement();

            if (el instanceof JsonObject) {
               Map obj = (Map) el;
               // The first pass keeps key order and is sized for every key, since all seasons are
               // inserted here before filtering.
               Map raw = new LinkedHashMap(MapsKt.mapCapacity(obj.size()));
               for (Map.Entry entry : (Set<Map.Entry>) obj.entrySet()) {
                     Object season = entry.getKey();
                     JsonElement node = (JsonElement) entry.getValue();
                     // A season value that is neither an array nor an object gives an empty list
                     // here and is removed in the next pass.
                     Iterable items = decodeEpisodes(json, node);
                     raw.put(season, items);
                  }
               // The second pass drops seasons with no decodable episode, so {"1": [], "2": [ep]}
               // becomes {"2": [ep]}.
               Map entrySet = new LinkedHashMap();
               for (Map.Entry entry : (Set<Map.Entry>) raw.entrySet()) {
                     Object value = entry.getValue();
                     if (!((List) value).isEmpty()) {
                        entrySet.put(entry.getKey(), entry.getValue());
                     }
                  }
               return entrySet;
            }

            if (el instanceof JsonArray) {
               List episodes = decodeEpisodes(json, el);
               // An empty array, or one where every element failed to decode, falls through to the
               // empty map.
               List nonEmpty = episodes.isEmpty() ? null : episodes;
               if (nonEmpty != null) {
                     Map map = new LinkedHashMap();
                     for (Object item : nonEmpty) {
                           String s = ((Episode) item).getSeason();
                           // Blank seasons are filed under "1"; example: episodes with seasons "",
                           // "2", "2" give {"1": [e1], "2": [e2, e3]}, keys in first-seen order.
                           String key = StringsKt.isBlank(s) ? "1" : s;
                           Map map2 = map;
                           Object existing = map2.get(key);
                           if (existing == null) {
                                 existing = new ArrayList();
                                 map2.put(key, existing);
                              }
                           ((List) existing).add(item);
                        }
                     return map;
                  }
            }

            // Strings, numbers and JSON null also end here.
            return MapsKt.emptyMap();
         }

      /**
       * Accepts an array of episodes or an object whose values are episodes; elements that
       * decodeEpisode rejects are skipped, and any other element gives an empty list.
       */
      public static List decodeEpisodes(Json json, JsonElement el) {
            if (el instanceof JsonArray) {
               Iterable arr = (Iterable) el;
               ArrayList destination = new ArrayList();
               for (JsonElement elem : (Iterable<JsonElement>) arr) {
                     Episode episode = decodeEpisode(json, elem);
                     if (episode != null) {
                           destination.add(episode);
                        }
                  }
               return destination;
            }
            if (el instanceof JsonObject) {
               // Only the object's values are used, in its key order; the keys themselves are
               // ignored.
               Iterable obj = (Iterable) ((JsonObject) el).values();
               ArrayList destination = new ArrayList();
               for (JsonElement elem : (Iterable<JsonElement>) obj) {
                     Episode episode = decodeEpisode(json, elem);
                     if (episode != null) {
                           destination.add(episode);
                        }
                  }
               return destination;
            }
            return CollectionsKt.emptyList();
         }

      /**
       * Returns null instead of throwing for a non-object element or when the generated Episode
       * serializer throws, so one bad episode cannot fail the whole map.
       */
      public static Episode decodeEpisode(Json json, JsonElement el) {
            if (!(el instanceof JsonObject)) {
               return null;
            }
            Object parsed;
            try {
               parsed = json.decodeFromJsonElement(Episode.Companion.serializer(), el);
            } catch (Throwable e) {
               parsed = new Result.Failure(e);
            }
            return parsed instanceof Result.Failure ? null : (Episode) parsed;
         }

      static {
  INSTANCE = new EpisodeMapSerializer();
}
}
