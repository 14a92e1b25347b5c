/*
 * Two string helpers that strip leading layout from multi-line text. Both split the input into
 * lines and drop a blank first and last line. They then rebuild the text joined by newlines, in a
 * builder sized to the input length. trimMargin removes, from every kept line, the smallest
 * leading-whitespace count found on non-blank lines. trimMarginPrefix strips leading whitespace
 * plus a "|" marker where a line has one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public abstract class MarginStringsKt {
    public static String trimMargin(String $this$trimMargin) {
        // Only non-blank lines are measured, so empty spacer lines cannot pull the common indent
        // down to zero.
        List listLines = StringsKt.lines($this$trimMargin);
        ArrayList arrayList = new ArrayList();
        for (Object obj : listLines) {
            if (!StringsKt.isBlank((String) obj)) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        int length = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            String str = (String) arrayList.get(i);
            int length2 = str.length();
            int i2 = 0;
            // Counts the leading whitespace characters. Because these lines are non-blank, a
            // non-whitespace character is always found, so the -1 fallback to the full length is
            // never taken here.
            while (true) {
                if (i2 >= length2) {
                    i2 = -1;
                    break;
                }
                if (!CharsKt.isWhitespace(str.charAt(i2))) {
                    break;
                }
                i2++;
            }
            if (i2 == -1) {
                i2 = str.length();
            }
            arrayList2.add(Integer.valueOf(i2));
            i++;
        }
        Iterator it = arrayList2.iterator();
        Comparable minOrNull = null;
        if (it.hasNext()) {
            minOrNull = (Comparable) it.next();
            while (it.hasNext()) {
                Comparable comparable = (Comparable) it.next();
                if (minOrNull.compareTo(comparable) > 0) {
                    minOrNull = comparable;
                }
            }
        }
        Integer num = (Integer) minOrNull;
        // With no non-blank lines the minimum is absent and the indent is 0. For example, lines "
        // a" and "    b" give indents 2 and 4, so 2 is dropped and the result is "a\n  b".
        int minIndent = num != null ? num.intValue() : 0;
        int resultLength = $this$trimMargin.length();
        listLines.size();
        int lastIndex = listLines.size() - 1;
        ArrayList acc = new ArrayList();
        int index = 0;
        for (Object item$iv : listLines) {
            int index$iv = index + 1;
            // Guards against the running index wrapping past Int.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String line = (String) item$iv;
            String trimmed;
            // Blank first and last lines are dropped; every other line loses the common indent.
            if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
                // drop clamps to the line length, so a blank inner line shorter than the indent
                // becomes empty.
                trimmed = StringsKt.drop(line, minIndent);
            } else {
                trimmed = null;
            }
            if (trimmed != null) {
                acc.add(trimmed);
            }
            index = index$iv;
        }
        StringBuilder result = new StringBuilder(resultLength);
        // Joins with a newline separator and no prefix or postfix. A limit of -1 means no
        // truncation, so the "..." marker never appears.
        CollectionsKt.joinTo(acc, result, "\n", "", "", -1, "...", null);
        return result.toString();
    }

    public static String trimMarginPrefix(String $this$trimMarginPrefix) {
        // The failure at the end runs only if StringsKt.isBlank treats the "|" marker as blank.
        if (!StringsKt.isBlank("|")) {
            List listLines = StringsKt.lines($this$trimMarginPrefix);
            int length = $this$trimMarginPrefix.length();
            listLines.size();
            int lastIndex = listLines.size() - 1;
            ArrayList acc = new ArrayList();
            Iterator it = listLines.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object item$iv = it.next();
                int index$iv = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String line = (String) item$iv;
                // Inner lines are kept, and so is a non-blank first or last line; a blank first or
                // last line becomes null and is skipped.
                if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
                    int length$iv = line.length();
                    int index2 = 0;
                    while (true) {
                        if (index2 >= length$iv) {
                            index2 = -1;
                            break;
                        }
                        if (!CharsKt.isWhitespace(line.charAt(index2))) {
                            break;
                        }
                        index2++;
                    }
                    String stripped;
                    // A line that is all whitespace, or whose first non-whitespace text is not
                    // "|", stays as it was. For example, "   |foo" becomes "foo" while "bar" stays
                    // "bar".
                    if (index2 == -1 || !StringsKt.startsWith(line, "|", index2, false)) {
                        stripped = null;
                    } else {
                        // The cut starts just past the marker, so the leading whitespace and the
                        // "|" both go, while anything after it, including spaces, is kept.
                        stripped = line.substring("|".length() + index2);
                    }
                    if (stripped != null) {
                        line = stripped;
                    }
                } else {
                    line = null;
                }
                if (line != null) {
                    acc.add(line);
                }
                index = index$iv;
            }
            StringBuilder result = new StringBuilder(length);
            CollectionsKt.joinTo(acc, result, "\n", "", "", -1, "...", null);
            return result.toString();
        }
        Intrinsics.throwIllegalArgument("marginPrefix must be non-blank string.");
        return null;
    }
}
