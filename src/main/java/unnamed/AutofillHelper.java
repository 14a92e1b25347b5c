/*
 * Gives static access to the autofill ID that Android assigned to the given view.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillId;

public abstract class AutofillHelper {
    public static AutofillId getAutofillId(View view) {
        return view.getAutofillId();
    }
}
