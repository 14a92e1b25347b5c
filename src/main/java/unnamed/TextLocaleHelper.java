/*
 * Converts a Compose LocaleList into an Android LocaleList. toLocaleSpan wraps the result in a
 * LocaleSpan, and applyLocales sets it as a text paint's locales. Both methods map each Compose
 * locale to its platform Locale in iteration order.
 */
package unnamed;

import androidx.compose.ui.text.platform.AndroidTextPaint;
import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public final class TextLocaleHelper {
    public static final TextLocaleHelper INSTANCE = new TextLocaleHelper();

    public final Object toLocaleSpan(androidx.compose.ui.text.intl.LocaleList localeSpanList) {
        Iterator it = localeSpanList.iterator();
        Collection localeList = new ArrayList(CollectionUtils.sizeOrDefault(localeSpanList, 10));
        while (it.hasNext()) {
            localeList.add(((androidx.compose.ui.text.intl.Locale) it.next()).getPlatformLocale());
        }
        // toArray with a zero-length array returns a Locale array of the right size. The copy
        // feeds the varargs constructor and keeps the order, so the first locale stays the
        // preferred one.
        Locale[] localeArray = (Locale[]) localeList.toArray(new Locale[0]);
        return new LocaleSpan(new LocaleList((Locale[]) Arrays.copyOf(localeArray, localeArray.length)));
    }

    public final void applyLocales(AndroidTextPaint target, androidx.compose.ui.text.intl.LocaleList localeSpanList) {
        Iterator it = localeSpanList.iterator();
        Collection localeList = new ArrayList(CollectionUtils.sizeOrDefault(localeSpanList, 10));
        while (it.hasNext()) {
            localeList.add(((androidx.compose.ui.text.intl.Locale) it.next()).getPlatformLocale());
        }
        Locale[] localeArray = (Locale[]) localeList.toArray(new Locale[0]);
        // An empty Compose list yields an empty platform LocaleList on the paint.
        target.setTextLocales(new LocaleList((Locale[]) Arrays.copyOf(localeArray, localeArray.length)));
    }
}
