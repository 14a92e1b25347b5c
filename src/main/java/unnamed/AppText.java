package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.jvm.functions.Function1;

public abstract class AppText {
    /**
     * Material 3 Text as the app calls it. Font style, font family and decoration are always left
     * at their defaults, so they are handed on as nulls; changed, changed1 and defaults are
     * Text's own flags and go with them unchanged.
     */
    public static void Text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        LibraryComposablesKt.text(text, modifier, color, fontSize, null, fontWeight, null, letterSpacing, null, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
