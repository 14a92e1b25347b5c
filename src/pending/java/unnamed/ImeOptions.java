/*
 * Immutable value holder for input-method settings: single-line mode, capitalization,
 * auto-correct, keyboard type, IME action and hint locales. Equality compares all six fields, and
 * hashing folds them together with multiplier 31. toString renders the integer codes through
 * helper name lookups. Default uses single-line false, capitalization 0, auto-correct true,
 * keyboard type 1, IME action 1 and the default locale list.
 */
package unnamed;

public final class ImeOptions {
    public static final ImeOptions Default = new ImeOptions(false, 0, true, 1, 1, LocaleSpanList.DEFAULT);
    public final boolean singleLine;
    public final int capitalization;
    public final boolean autoCorrect;
    public final int keyboardType;
    public final int imeAction;
    public final LocaleSpanList hintLocales;

    public ImeOptions(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction, LocaleSpanList hintLocales) {
        this.singleLine = singleLine;
        this.capitalization = capitalization;
        this.autoCorrect = autoCorrect;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.hintLocales = hintLocales;
    }

    /**
     * Fields are compared in declaration order and the method returns on the first mismatch; hint
     * locales are compared last through ObjectChecks.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImeOptions)) {
            return false;
        }
        ImeOptions options = (ImeOptions) other;
        if (this.singleLine != options.singleLine) {
            return false;
        }

        int currentCapitalization = this.capitalization;
        int otherCapitalization = options.capitalization;
        if (currentCapitalization != otherCapitalization) {
            return false;
        }

        if (this.autoCorrect != options.autoCorrect) {
            return false;
        }

        // The capitalization locals are reused to hold the keyboard type and IME action values for
        // the remaining integer comparisons.
        currentCapitalization = this.keyboardType;
        otherCapitalization = options.keyboardType;
        if (currentCapitalization != otherCapitalization) {
            return false;
        }

        currentCapitalization = this.imeAction;
        otherCapitalization = options.imeAction;
        if (currentCapitalization != otherCapitalization) {
            return false;
        }

        LocaleSpanList h0 = this.hintLocales;
        LocaleSpanList h1 = options.hintLocales;
        return ObjectChecks.areEqual(h0, h1);
    }

    @Override
    public int hashCode() {
        // The IME action is combined with 961, which is 31 squared, before the hash of the locale
        // list is added.
        int result = Boolean.hashCode(this.singleLine) * 31;
        result = BooleanHash.combine(IntHash.combine(this.capitalization, result, 31), 31, this.autoCorrect);
        result = IntHash.combine(this.keyboardType, result, 31);
        result = IntHash.combine(this.imeAction, result, 961);
        return this.hintLocales.locales.hashCode() + result;
    }

    @Override
    public String toString() {
        // The platformImeOptions entry is always printed as null because the class holds no such
        // field.
        return "ImeOptions(singleLine=" + this.singleLine + ", capitalization=" + UiHelpers2.breakTypeName(this.capitalization) + ", autoCorrect=" + this.autoCorrect + ", keyboardType=" + KeyboardType.nameOf(this.keyboardType) + ", imeAction=" + ImeAction.nameOf(this.imeAction) + ", platformImeOptions=" + null + ", hintLocales=" + this.hintLocales + ')';
    }
}
