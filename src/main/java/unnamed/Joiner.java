/*
 * Joins the elements of a list into one string with a fixed separator between neighbours, turning
 * elements that are not text into strings with toString.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class Joiner {
    public final String separator;

    public Joiner(String separator) {
        Objects.requireNonNull(separator);
        this.separator = separator;
    }

    /**
     * A null element fails requireNonNull with NullPointerException; CharSequence elements are
     * appended as they are.
     */
    public static CharSequence toCharSequence(Object part) {
        Objects.requireNonNull(part);
        if (part instanceof CharSequence) {
            return (CharSequence) part;
        }
        return part.toString();
    }

    /**
     * The separator is written before every element except the first, so ", " over [1, "a"] gives
     * "1, a", and an empty iterator appends nothing. StringBuilder's append does not throw
     * IOException, so the catch only satisfies the Appendable signature.
     */
    public final void appendTo(StringBuilder builder, Iterator iterator) {
        try {
            if (iterator.hasNext()) {
                ((Appendable) builder).append(toCharSequence(iterator.next()));
                while (iterator.hasNext()) {
                    ((Appendable) builder).append((CharSequence) separator);
                    ((Appendable) builder).append(toCharSequence(iterator.next()));
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public final String join(List list) {
        Iterator iterator = list.iterator();
        StringBuilder builder = new StringBuilder();
        appendTo(builder, iterator);
        return builder.toString();
    }
}
