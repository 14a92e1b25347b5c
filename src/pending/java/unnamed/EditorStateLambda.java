/*
 * Three callbacks on one TextLayoutNode, picked by kind. Kind 0 appends to the caller's list the
 * node's last layout output, restyled with the current style. Kind 1 sets substitute text, either
 * updating the node's TextSubstitution and its ParagraphLayout or creating both. Any other kind
 * switches whether the substitute is shown. Kind 1 always invalidates the node, its layout and its
 * draw. The last kind does so only when a substitution exists.
 */
package unnamed;

import java.util.List;

public final class EditorStateLambda extends KLambda implements ChannelCallback {
    public final int kind;
    public final TextLayoutNode editor;

    public EditorStateLambda(TextLayoutNode editor, int kind) {
        super(1);
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public final Object invoke(Object arg) {
        TextLayoutOutput output;
        int i = kind;
        TextLayoutNode editor = this.editor;

        switch (i) {
            case 0:
                List<TextLayoutOutput> result = (List) arg;
                TextLayoutOutput previous = editor.getLayoutState().lastOutput;
                // With no previous layout, nothing is added and false is returned.
                if (previous != null) {
                    TextLayoutInput input = previous.input;
                    // The previous input is rebuilt with the node's current style, copied with
                    // ColorOps.unspecified. Text, placeholders, line limits, wrapping, overflow,
                    // density, direction, font loader and constraints carry over, and the old
                    // paragraphs and size are reused as they are.
                    output = new TextLayoutOutput(new TextLayoutInput(input.text, TextStyleSpec.copy(editor.style, ColorOps.unspecified, 0L, null, 0L, 0, 0L, 16777214), input.placeholders, input.maxLines, input.softWrap, input.overflow, input.density, input.layoutDirection, input.fontLoader, input.constraints), previous.paragraphs, previous.size);
                    result.add(output);
                } else {
                    output = null;
                }
                return output != null;
            case 1:
                AnnotatedText it = (AnnotatedText) arg;
                TextSubstitution current = editor.substitution;
                if (current != null) {
                    // Equal text leaves the substitution unchanged, but the invalidations below
                    // still run.
                    if (!CollectionUtils.areEqual(it, current.replacement)) {
                        current.replacement = it;
                        ParagraphLayout layout = current.layout;
                        if (layout != null) {
                            TextStyleSpec style = editor.style;
                            FontLoader fontLoader = editor.fontLoader;
                            int overflow = editor.overflow;
                            boolean softWrap = editor.softWrap;
                            int maxLines = editor.maxLines;
                            int minLines = editor.minLines;
                            // The layout takes the new text together with the node's current
                            // style, font loader and line settings.
                            layout.text = it;
                            layout.style = style;
                            layout.fontLoader = fontLoader;
                            layout.overflow = overflow;
                            layout.softWrap = softWrap;
                            layout.maxLines = maxLines;
                            layout.minLines = minLines;
                            // Clearing the cached paragraph and result and setting both sizes to
                            // -1 drops values that were measured for the old text.
                            layout.cachedParagraph = null;
                            layout.cachedResult = null;
                            layout.cachedWidth = -1;
                            layout.cachedHeight = -1;
                        }
                    }
                } else {
                    // First substitution: pairs the node's original text with the new text and
                    // builds a layout for it at the node's current density.
                    TextSubstitution next = new TextSubstitution(editor.text, it);
                    ParagraphLayout newLayout = new ParagraphLayout(it, editor.style, editor.fontLoader, editor.overflow, editor.softWrap, editor.maxLines, editor.minLines);
                    newLayout.setDensity(editor.getLayoutState().density);
                    next.layout = newLayout;
                    editor.substitution = next;
                }
                lx.invalidateNode(editor);
                ActiveCheck.invalidateLayout(editor);
                FocusUtils.invalidateDraw(editor);
                return Boolean.TRUE;
            default:
                boolean show = (Boolean) arg;
                boolean handled = false;
                TextSubstitution substitution = editor.substitution;
                // Without a substitution there is nothing to show or hide, so false is returned
                // and nothing is invalidated.
                if (substitution != null) {
                    if (substitution != null) {
                        substitution.showReplacement = show;
                    }
                    lx.invalidateNode(editor);
                    ActiveCheck.invalidateLayout(editor);
                    FocusUtils.invalidateDraw(editor);
                    handled = true;
                } else {
                    handled = false;
                }
                return Boolean.valueOf(handled);
        }
    }
}
