/*
 * Implements one callback per instance that builds keys, tests items, logs or sets semantics.
 * Kinds build stable key strings from an index or from the first element of a list, test media
 * items, strings and videos against the param, log a fallback exception, or set a Compose content
 * description. Both fields are final and set only in the constructor, so an instance always runs
 * the same branch. invoke casts its argument to the type its branch expects, and a wrong type
 * throws ClassCastException.
 */
package unnamed;

import android.util.Log;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.fenravel.tv.data.model.MediaItem;
import com.fenravel.tv.data.model.YoutubeChannelPlaylist;
import com.fenravel.tv.data.model.YoutubeChannelShort;
import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Each kind selects one behaviour of invoke. The param value is the one every branch compares
 * against or embeds. Results are boxed Booleans, key strings or Unit. Kind 4 (a description and
 * the image role) waits in src/pending/java/unnamed/YoutubeMetadataMapper.java: Java can't name
 * Compose's Role setter.
 */
public final class YoutubeMetadataMapper implements ChannelCallback {
	/**
	 * Any value without a case (4, negatives, or above 15) makes every invoke throw
	 * IllegalArgumentException.
	 */
	public final int kind;

	public final String param;

	public YoutubeMetadataMapper(String str, int i) {
	    this.kind = i;
	    this.param = str;
	}

	@Override
	public final Object invoke(Object obj) {
	    // Starts true so the predicate branches return it on their success path, while their
	    // failing paths reset it to false.
	    boolean z = true;
	    String str = this.param;
	    Unit unit = Unit.INSTANCE;
	    switch (this.kind) {
	        case 0:
	            // Example: argument 3 with param "row" gives "spec-3-row"; a null argument throws
	            // when unboxed.
	            return "spec-" + ((Integer) obj).intValue() + "-" + str;
	        case 1:
	            MediaItem item = (MediaItem) obj;
	            item.getClass();
	            String fieldDisplayTitle = item.getDisplayTitle();
	            Locale locale = Locale.ROOT;
	            locale.getClass();
	            // Locale.ROOT keeps the lowering the same under every device locale; only the
	            // title is lowered, and the param is used as given.
	            String lowerCase = fieldDisplayTitle.toLowerCase(locale);
	            lowerCase.getClass();
	            return Boolean.valueOf(StringUtils.contains(lowerCase, str, false));
	        case 2:
	            Exception exc = (Exception) obj;
	            exc.getClass();
	            // Logs at warn level with param as the operation name and attaches the exception's
	            // stack trace, then returns Unit.
	            Log.w("YoutubeMetadata", "device_fallback operation=".concat(str), exc);
	            return unit;
	        case 3:
	            SemanticsPropertyReceiver effects = (SemanticsPropertyReceiver) obj;
	            effects.getClass();
	            // Sets the Compose semantics content description to param, which accessibility
	            // services read.
	            SemanticsPropertiesKt.setContentDescription(effects, str);
	            return unit;
	        case 5:
	            String str2 = (String) obj;
	            str2.getClass();
	            // True only for a non-blank string that differs from param ignoring case; with
	            // param "Home", "home" gives false and "Videos" gives true.
	            return Boolean.valueOf((StringUtils.isBlank(str2) || str2.equalsIgnoreCase(str)) ? false : true);
	        case 6:
	            String str3 = (String) obj;
	            str3.getClass();
	            int length = str3.length();
	            // Lengths 2 through 120 pass; the loop then rejects any ISO control character, and
	            // the final check rejects a case-insensitive match with param. Example: "a" fails
	            // on length, "ok\n" fails on the newline.
	            if (2 <= length && length < 121) {
	                int i = 0;
	                while (true) {
	                    if (i >= str3.length()) {
	                        if (!str3.equalsIgnoreCase(str)) {
	                            return Boolean.valueOf(z);
	                        }
	                        break;
	                    }
	                    if (Character.isISOControl(str3.charAt(i))) {
	                        break;
	                    }
	                    i++;
	                }
	            }
	            z = false;
	            return Boolean.valueOf(z);
	        case 7:
	            YoutubeVideo youtubeVideo = (YoutubeVideo) obj;
	            youtubeVideo.getClass();
	            // Throws NullPointerException here when param is null.
	            str.getClass();
	            // True only when the id differs from param, passes isValidVideoId, and the title
	            // is not blank.
	            return Boolean.valueOf((CollectionUtils.areEqual(youtubeVideo.getId(), str) || !YoutubeTvScreenKt.isValidVideoId(youtubeVideo.getId()) || StringUtils.isBlank(youtubeVideo.getTitle())) ? false : true);
	        case 8:
	            YoutubeVideo youtubeVideo2 = (YoutubeVideo) obj;
	            youtubeVideo2.getClass();
	            // The "Ao vivo" param skips the keyword search and tests only the video's live
	            // flag.
	            if (CollectionUtils.areEqual(str, "Ao vivo")) {
	                return Boolean.valueOf(youtubeVideo2.isLive());
	            }
	            // Fold accented characters so keywords match regardless of diacritics
	            String lowerCase2 = (youtubeVideo2.getTitle() + " " + youtubeVideo2.getChannelTitle() + " " + CollectionsKt.joinToString(youtubeVideo2.getTopics(), " ", "", "", -1, "...", null)).toLowerCase(Locale.ROOT);
	            lowerCase2.getClass();
	            Pattern compile = Pattern.compile("[áàâãä]");
	            compile.getClass();
	            String replaceAll = compile.matcher(lowerCase2).replaceAll("a");
	            replaceAll.getClass();
	            Pattern compile2 = Pattern.compile("[éèêë]");
	            compile2.getClass();
	            String replaceAll2 = compile2.matcher(replaceAll).replaceAll("e");
	            replaceAll2.getClass();
	            Pattern compile3 = Pattern.compile("[íìîï]");
	            compile3.getClass();
	            String replaceAll3 = compile3.matcher(replaceAll2).replaceAll("i");
	            replaceAll3.getClass();
	            Pattern compile4 = Pattern.compile("[óòôõö]");
	            compile4.getClass();
	            String replaceAll4 = compile4.matcher(replaceAll3).replaceAll("o");
	            replaceAll4.getClass();
	            Pattern compile5 = Pattern.compile("[úùûü]");
	            compile5.getClass();
	            String replaceAll5 = compile5.matcher(replaceAll4).replaceAll("u");
	            replaceAll5.getClass();
	            // After folding, a title such as "Clipe Acústico" reads "clipe acustico" and
	            // matches the Música list.
	            String replace = replaceAll5.replace('ç', 'c');
	            replace.getClass();
	            // Category names compare exactly, accents and case included; any other param, such
	            // as "Musica", gets an empty list and so false.
	            List<String> Q = str.equals("Música") ? CollectionUtils.listOf(new String[]{"musica", "music", "clipe", "acustico", "show", "samba", "sertanejo"}) : str.equals("Podcasts") ? CollectionUtils.listOf(new String[]{"podcast", "entrevista", "conversa"}) : str.equals("Notícias") ? CollectionUtils.listOf(new String[]{"noticia", "news", "jornal", "reportagem", "politica"}) : str.equals("Jogos") ? CollectionUtils.listOf(new String[]{"jogo", "game", "gaming", "gameplay", "gamer"}) : CollectionsKt.emptyList();
	            if (!Q.isEmpty()) {
	                Iterator it = Q.iterator();
	                while (it.hasNext()) {
	                    // Matching is by substring, so "game" also hits "gameplay"; the first hit
	                    // returns true.
	                    if (StringUtils.contains(replace, (CharSequence) it.next(), false)) {
	                        return Boolean.valueOf(z);
	                    }
	                }
	            }
	            z = false;
	            return Boolean.valueOf(z);
	        case 9:
	            List list = (List) obj;
	            list.getClass();
	            // Kinds 9 to 15 build "channel-", param, a tag and the first element's id: param
	            // "c1" with first playlist "p9" gives "channel-c1-tvpl-p9". An empty list makes
	            // first throw NoSuchElementException.
	            return "channel-" + str + "-tvpl-" + ((YoutubeChannelPlaylist) CollectionsKt.first(list)).getId();
	        case 10:
	            List list2 = (List) obj;
	            list2.getClass();
	            return "channel-" + str + "-tab-" + ((YoutubeVideo) CollectionsKt.first(list2)).getId();
	        case 11:
	            List list3 = (List) obj;
	            list3.getClass();
	            // This form has no tag between param and id, e.g. "channel-c1-v9".
	            return "channel-" + str + "-" + ((YoutubeVideo) CollectionsKt.first(list3)).getId();
	        case 12:
	            List list4 = (List) obj;
	            list4.getClass();
	            return "channel-" + str + "-v-" + ((YoutubeVideo) CollectionsKt.first(list4)).getId();
	        case 13:
	            List list5 = (List) obj;
	            list5.getClass();
	            return "channel-" + str + "-pl-" + ((YoutubeChannelPlaylist) CollectionsKt.first(list5)).getId();
	        case 14:
	            List list6 = (List) obj;
	            list6.getClass();
	            return "channel-" + str + "-sh-" + ((YoutubeChannelShort) CollectionsKt.first(list6)).getId();
	        case 15:
	            List list7 = (List) obj;
	            list7.getClass();
	            // Same "-sh-" format as kind 14, so both kinds yield identical keys for the same
	            // param and first short.
	            return "channel-" + str + "-sh-" + ((YoutubeChannelShort) CollectionsKt.first(list7)).getId();
	        default:
	            // Kind 4 and every value outside 0 to 15 reach this throw.
	            throw new IllegalArgumentException("YoutubeMetadataMapper kind " + this.kind + " is not here yet");
	    }
	}
}
