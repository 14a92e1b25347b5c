package unnamed;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public final class TextLocaleHelper {
    public static final TextLocaleHelper INSTANCE = new TextLocaleHelper();

    /**
     * Collects item locales in list order into one LocaleList. An empty list gives an empty
     * LocaleList. A repeated locale makes LocaleList throw IllegalArgumentException.
     */
    public final Object toLocaleSpan(LocaleSpanList localeSpanList) {
        Iterator it = localeSpanList.iterator();
        Collection localeList = new ArrayList(ListFactory.sizeOrDefault(localeSpanList, 10));
        while (it.hasNext()) {
            localeList.add(((LocaleSpanItem) it.next()).locale);
        }
        Locale[] localeArray = (Locale[]) localeList.toArray(new Locale[0]);
        return new LocaleSpan(new LocaleList((Locale[]) Arrays.copyOf(localeArray, localeArray.length)));
    }

    /**
     * Same conversion as toLocaleSpan, but the locales go straight to the target instead of into a
     * span.
     */
    public final void applyLocales(TextLocaleTarget target, LocaleSpanList localeSpanList) {
        Iterator it = localeSpanList.iterator();
        Collection localeList = new ArrayList(ListFactory.sizeOrDefault(localeSpanList, 10));
        while (it.hasNext()) {
            localeList.add(((LocaleSpanItem) it.next()).locale);
        }
        Locale[] localeArray = (Locale[]) localeList.toArray(new Locale[0]);
        target.setTextLocales(new LocaleList((Locale[]) Arrays.copyOf(localeArray, localeArray.length)));
    }
}
