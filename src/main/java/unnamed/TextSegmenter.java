/*
 * Resolves the segment that follows or precedes a cursor offset for accessibility navigation,
 * returning its bounds through getRange. initialize must run first: it stores the text and, for
 * the break-iterator types, points the iterator at that text. The break-iterator paths walk
 * boundaries forward or backward until a usable one appears, and the word path filters them with
 * isWordCharacter and isWordEnd. The line path maps offsets to lines through getCursorOffset.
 */
package unnamed;

import androidx.compose.ui.platform.AccessibilityIterators;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.style.ResolvedTextDirection;
import java.text.BreakIterator;

/**
 * Finds the text range next to a cursor. Type 0 walks break-iterator boundaries and type 1 whole
 * words; these read impl as a BreakIterator. Any other type selects whole layout lines and reads
 * impl as a TextLayoutResult. Each result is getRange(start, end), or null when nothing lies that
 * way.
 */
public final class TextSegmenter extends AccessibilityIterators.AbstractTextSegmentIterator {

    /**
     * Fixed at construction. 0 and 1 take the break-iterator paths; anything else takes the
     * layout-line path.
     */
    public final int type;
    /**
     * Set from outside. If a query reaches it while it is null, the query throws instead of
     * returning null.
     */
    public Object impl;

    public static TextSegmenter WORD_INSTANCE;
    public static TextSegmenter LINE_INSTANCE;
    public static TextSegmenter CHARACTER_INSTANCE;

    public TextSegmenter(int i) {
        super();
        this.type = i;
    }

    @Override
    public final int[] following(int cursorOffset) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                // Word path. No text, or a cursor at or past the end, means nothing follows; a
                // negative cursor starts from 0.
                if (getText().length() <= 0 || cursorOffset >= getText().length()) {
                    return null;
                }
                if (cursorOffset < 0) {
                    cursorOffset = 0;
                }
                // Advances boundary by boundary until a word character sits at the cursor. It then
                // returns the word up to the next boundary, provided that boundary ends the word.
                // Example with "hi, yo" and boundaries 0, 2, 3, 4, 6: cursor 2 is a comma, so the
                // walk moves to 3, then 4, where 'y' starts. following(4) is 6, which ends the
                // word, giving 4 to 6.
                while (true) {
                    if (isWordCharacter(cursorOffset)) {
                        BreakIterator breakIterator = (BreakIterator) this.impl;
                        if (breakIterator == null) {
                            CollectionUtils.throwUninitialized("impl");
                            throw null;
                        }
                        int following = breakIterator.following(cursorOffset);
                        return (following == -1 || !isWordEnd(following)) ? null : getRange(cursorOffset, following);
                    }
                    BreakIterator breakIterator3 = (BreakIterator) this.impl;
                    if (breakIterator3 == null) {
                        CollectionUtils.throwUninitialized("impl");
                        throw null;
                    }
                    cursorOffset = breakIterator3.following(cursorOffset);
                    if (cursorOffset == -1) {
                        return null;
                    }
                }
            }
            // Line path forward, with the same empty and end-of-text checks.
            if (getText().length() <= 0 || cursorOffset >= getText().length()) {
                return null;
            }
            TextLayoutResult layoutResult = (TextLayoutResult) this.impl;
            ResolvedTextDirection rtl = ResolvedTextDirection.Rtl;
            int line;
            // A negative cursor starts at the first line. Otherwise, in left-to-right text, a
            // cursor not at its line's start moves to the next line, so the partly passed line is
            // not returned.
            if (cursorOffset < 0) {
                if (layoutResult == null) {
                    CollectionUtils.throwUninitialized("layoutResult");
                    throw null;
                }
                line = layoutResult.getLineForOffset(0);
            } else {
                if (layoutResult == null) {
                    CollectionUtils.throwUninitialized("layoutResult");
                    throw null;
                }
                line = layoutResult.getLineForOffset(cursorOffset);
                if (getCursorOffset(line, rtl) != cursorOffset) {
                    line++;
                }
            }
            TextLayoutResult layoutResult2 = (TextLayoutResult) this.impl;
            if (layoutResult2 == null) {
                CollectionUtils.throwUninitialized("layoutResult");
                throw null;
            }
            // Past the last line nothing follows.
            if (line >= layoutResult2.getLineCount()) {
                return null;
            }
            return getRange(getCursorOffset(line, rtl), getCursorOffset(line, ResolvedTextDirection.Ltr) + 1);
        }
        // Type 0 checks for empty text and an end-of-text cursor, clamps a negative cursor to 0,
        // then walks forward to the first boundary and returns the range up to the boundary after
        // it. With boundaries 0, 2, 3 and cursor 1, the walk moves to 2 and returns 2 to 3. A
        // result of -1 at any step means no segment.
        int length = getText().length();
        if (length <= 0 || cursorOffset >= length) {
            return null;
        }
        if (cursorOffset < 0) {
            cursorOffset = 0;
        }
        do {
            BreakIterator breakIterator4 = (BreakIterator) this.impl;
            if (breakIterator4 == null) {
                CollectionUtils.throwUninitialized("impl");
                throw null;
            }
            if (breakIterator4.isBoundary(cursorOffset)) {
                BreakIterator breakIterator5 = (BreakIterator) this.impl;
                if (breakIterator5 == null) {
                    CollectionUtils.throwUninitialized("impl");
                    throw null;
                }
                int following3 = breakIterator5.following(cursorOffset);
                return following3 == -1 ? null : getRange(cursorOffset, following3);
            }
            BreakIterator breakIterator6 = (BreakIterator) this.impl;
            if (breakIterator6 == null) {
                CollectionUtils.throwUninitialized("impl");
                throw null;
            }
            cursorOffset = breakIterator6.following(cursorOffset);
        } while (cursorOffset != -1);
        return null;
    }

    @Override
    public final int[] preceding(int cursorOffset) {

        int i = this.type;

        if (i != 0) {
            if (i == 1) {

                // Word path backward. No text or a cursor at or before 0 gives null, and a cursor
                // past the end is clamped to the length.
                int length = getText().length();
                if (length <= 0 || cursorOffset <= 0) {
                    return null;
                }
                if (cursorOffset > length) {
                    cursorOffset = length;
                }
                while (true) {
                    // Steps back until the cursor sits just after a word character, at a word end,
                    // or at 0, then takes the preceding boundary. It accepts that boundary only if
                    // a word starts there. With "hi, yo" and cursor 4, the characters before 4 and
                    // 3 are a space and a comma, so the walk steps to 3 and then 2. At 2, 'i'
                    // precedes and preceding(2) is 0, which starts "hi", giving 0 to 2.
                    if (cursorOffset <= 0 || isWordCharacter(cursorOffset - 1) || isWordEnd(cursorOffset)) {
                        BreakIterator breakIterator = (BreakIterator) this.impl;
                        if (breakIterator == null) {
                            CollectionUtils.throwUninitialized("impl");
                            throw null;
                        }

                        int preceding = breakIterator.preceding(cursorOffset);
                        return (preceding == -1 || !isWordCharacter(preceding) || (preceding != 0 && isWordCharacter(preceding - 1))) ? null : getRange(preceding, cursorOffset);
                    }
                    BreakIterator breakIterator2 = (BreakIterator) this.impl;
                    if (breakIterator2 == null) {
                        CollectionUtils.throwUninitialized("impl");
                        throw null;
                    }
                    cursorOffset = breakIterator2.preceding(cursorOffset);
                    if (cursorOffset == -1) {
                        return null;
                    }
                }
            }
            // Line path backward.
            if (getText().length() <= 0 || cursorOffset <= 0) {
                return null;
            }
            int length2 = getText().length();
            TextLayoutResult layoutResult = (TextLayoutResult) this.impl;
            ResolvedTextDirection ltr = ResolvedTextDirection.Ltr;
            int line;
            if (cursorOffset > length2) {
                if (layoutResult == null) {
                    CollectionUtils.throwUninitialized("layoutResult");
                    throw null;
                }
                line = layoutResult.getLineForOffset(getText().length());
            } else {
                if (layoutResult == null) {
                    CollectionUtils.throwUninitialized("layoutResult");
                    throw null;
                }
                line = layoutResult.getLineForOffset(cursorOffset);
                if (getCursorOffset(line, ltr) + 1 != cursorOffset) {
                    line--;
                }
            }
            // Stepping back from the first line leaves nothing before the cursor.
            if (line < 0) {
                return null;
            }
            return getRange(getCursorOffset(line, ResolvedTextDirection.Rtl), getCursorOffset(line, ltr) + 1);
        }
        // Type 0 backward mirrors following. It clamps the cursor to the length, walks back to the
        // first boundary, and returns the span from the preceding boundary up to it.
        int length3 = getText().length();
        if (length3 <= 0 || cursorOffset <= 0) {
            return null;
        }
        if (cursorOffset > length3) {
            cursorOffset = length3;
        }
        do {
            BreakIterator breakIterator3 = (BreakIterator) this.impl;
            if (breakIterator3 == null) {
                CollectionUtils.throwUninitialized("impl");
                throw null;
            }
            if (breakIterator3.isBoundary(cursorOffset)) {
                BreakIterator breakIterator4 = (BreakIterator) this.impl;
                if (breakIterator4 == null) {
                    CollectionUtils.throwUninitialized("impl");
                    throw null;
                }
                int preceding2 = breakIterator4.preceding(cursorOffset);
                return preceding2 == -1 ? null : getRange(preceding2, cursorOffset);
            }
            BreakIterator breakIterator5 = (BreakIterator) this.impl;
            if (breakIterator5 == null) {
                CollectionUtils.throwUninitialized("impl");
                throw null;
            }
            cursorOffset = breakIterator5.preceding(cursorOffset);
        } while (cursorOffset != -1);
        return null;
    }

    /**
     * True when a letter or digit sits just before the offset and either the text ends there or
     * the character at the offset is neither. Offset 0 is never a word end.
     */
    public boolean isWordEnd(int cursorOffset) {
        if (cursorOffset <= 0 || !isWordCharacter(cursorOffset - 1)) {
            return false;
        }
        if (cursorOffset != getText().length()) {
            return !isWordCharacter(cursorOffset);
        }
        return true;
    }

    /**
     * Out-of-range offsets count as non-word. codePointAt reads a whole surrogate pair starting at
     * the offset, while an offset on the pair's second half yields a lone surrogate, which is
     * neither letter nor digit.
     */
    public boolean isWordCharacter(int cursorOffset) {
        if (cursorOffset < 0 || cursorOffset >= getText().length()) {
            return false;
        }
        return Character.isLetterOrDigit(getText().codePointAt(cursorOffset));
    }

    /**
     * offset is used as a line index. When the requested direction matches the paragraph direction
     * at the line start, the result is the line's last character index; otherwise it is the line's
     * first. For a left-to-right line covering 0 to 4, Ltr gives 3 and Rtl gives 0.
     */
    public int getCursorOffset(int offset, ResolvedTextDirection direction) {
        int line;
        TextLayoutResult layoutResult = (TextLayoutResult) this.impl;
        if (layoutResult == null) {
            CollectionUtils.throwUninitialized("layoutResult");

            throw null;

        }
        int line2 = layoutResult.getLineStart(offset);
        TextLayoutResult layoutResult2 = (TextLayoutResult) this.impl;
        if (layoutResult2 == null) {
            CollectionUtils.throwUninitialized("layoutResult");

            throw null;

        }
        if (direction == layoutResult2.getParagraphDirection(line2)) {
            TextLayoutResult layoutResult3 = (TextLayoutResult) this.impl;
            if (layoutResult3 == null) {
                CollectionUtils.throwUninitialized("layoutResult");

                throw null;

            }
            // getLineEnd with visibleEnd false counts trailing whitespace, so a line "abc " ending
            // at 4 yields 3, the space.
            line = layoutResult3.getLineEnd(offset, false) - 1;
        } else {
            TextLayoutResult layoutResult4 = (TextLayoutResult) this.impl;
            if (layoutResult4 == null) {
                CollectionUtils.throwUninitialized("layoutResult");

                throw null;

            }
            line = layoutResult4.getLineStart(offset);
        }
        return line;
    }

    /**
     * Stores the text and, for types 0 and 1, resets the break iterator onto it, so later queries
     * index the new string. A null impl throws after the text field has already changed.
     */
    public void initialize(String str) {
        int i = this.type;

        if (i != 0) {
            if (i == 1) {
                this.text = str;

                BreakIterator breakIterator = (BreakIterator) this.impl;
                if (breakIterator == null) {
                    CollectionUtils.throwUninitialized("impl");
                    throw null;

                }
                breakIterator.setText(str);
                return;
            } else {
                // The layout path only checks that impl is present. The stored layout is not
                // re-pointed at the new text.
                this.text = str;

                TextLayoutResult layoutResult = (TextLayoutResult) this.impl;
                if (layoutResult == null) {
                    CollectionUtils.throwUninitialized("layoutResult");
                    throw null;

                }
                return;
            }
        }
        this.text = str;

        BreakIterator breakIterator3 = (BreakIterator) this.impl;
        if (breakIterator3 == null) {
            CollectionUtils.throwUninitialized("impl");
            throw null;

        }
        breakIterator3.setText(str);
    }
}
