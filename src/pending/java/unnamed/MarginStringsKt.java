package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MarginStringsKt extends ql1 {
    /**
     * Removes the smallest leading-whitespace count shared by non-blank lines, e.g. lines indented
     * 4 and 6 lose 4, leaving the second with 2.
     */
    public static String trimMargin(String $this$trimMargin) {
        List listLines = v92.H0($this$trimMargin);
        ArrayList arrayList = new ArrayList();
        for (Object obj : listLines) {
            // Blank lines are excluded so they cannot pull the common indent down to 0.
            if (!v92.D0((String) obj)) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(vs.t(arrayList, 10));
        int length = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            String str = (String) arrayList.get(i);
            int length2 = str.length();
            int i2 = 0;
            while (true) {
                if (i2 >= length2) {
                    i2 = -1;
                    break;
                }
                if (!p81.O(str.charAt(i2))) {
                    break;
                }
                i2++;
            }
            // A line with no non-whitespace character counts its whole length as indent.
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
        // With no non-blank lines the indent is 0, so lines keep their content apart from dropped
        // blank first and last lines.
        int minIndent = num != null ? num.intValue() : 0;
        int resultLength = $this$trimMargin.length();
        listLines.size();
        int lastIndex = listLines.size() - 1;
        ArrayList acc = new ArrayList();
        int index = 0;
        for (Object item$iv : listLines) {
            int index$iv = index + 1;
            // Guards against index overflow on extremely long line lists.
            if (index < 0) {
                vs.b0();
                throw null;
            }
            String line = (String) item$iv;
            String trimmed;
            // Blank first and last lines are dropped; every other line loses the common indent.
            if (index != 0 && index != lastIndex || !v92.D0(line)) {
                trimmed = v92.x0(minIndent, line);
            } else {
                trimmed = null;
            }
            if (trimmed != null) {
                acc.add(trimmed);
            }
            index = index$iv;
        }
        // Capacity is the input length, since removing indent never makes the result longer.
        StringBuilder result = new StringBuilder(resultLength);
        us.G0(acc, result, null, 124);
        return result.toString();
    }

    /**
     * Strips leading whitespace plus a "|" marker from each line, e.g. "   |abc" becomes "abc".
     * Blank first and last lines are dropped.
     */
    public static String trimMarginPrefix(String $this$trimMarginPrefix) {
        // The failure at the end runs only if v92.D0 treats the "|" marker as blank.
        if (!v92.D0("|")) {
            List listLines = v92.H0($this$trimMarginPrefix);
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
                    vs.b0();
                    throw null;
                }
                String line = (String) item$iv;
                if (index != 0 && index != lastIndex || !v92.D0(line)) {
                    int length$iv = line.length();
                    int index2 = 0;
                    while (true) {
                        if (index2 >= length$iv) {
                            index2 = -1;
                            break;
                        }
                        if (!p81.O(line.charAt(index2))) {
                            break;
                        }
                        index2++;
                    }
                    String stripped;
                    // Lines that are all whitespace or whose first non-whitespace character is not
                    // "|" are kept with their indent.
                    if (index2 == -1 || !ca2.r0(false, line, index2, "|")) {
                        stripped = null;
                    } else {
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
            us.G0(acc, result, null, 124);
            return result.toString();
        }
        fe0.j("marginPrefix must be non-blank string.");
        return null;
    }
}
