/*
 * Keeps request-code and key maps, registered and active keys, restored results and a result
 * bundle for activity results. deliverResult looks up the key for a request code and, unless a
 * restored result already exists for it, removes the key from activeKeys and stores an m4 built
 * from the data and result code under that key in savedState.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class bv {
    public final LinkedHashMap codeToKey;
    public final LinkedHashMap keyToCode;
    public final ArrayList registeredKeys;
    public final transient LinkedHashMap restoredResults;
    public final LinkedHashMap activeKeys;
    public final Bundle savedState;

    public bv() {
        this.codeToKey = new LinkedHashMap();
        this.keyToCode = new LinkedHashMap();
        new LinkedHashMap();
        this.registeredKeys = new ArrayList();
        this.restoredResults = new LinkedHashMap();
        this.activeKeys = new LinkedHashMap();
        this.savedState = new Bundle();
    }

    public final boolean deliverResult(int requestCode, int resultCode, Intent data) {
        LinkedHashMap linkedHashMap = this.codeToKey;
        // The int code is boxed to Integer for the lookup, so codes must have been stored with
        // Integer keys; an unknown code returns false.
        String str = (String) linkedHashMap.get(requestCode);
        if (str == null) {
            return false;
        }
        if (this.restoredResults.get(str) == null) {
            this.activeKeys.remove(str);
            m4 activityResult = new m4(data, resultCode);
            this.savedState.putParcelable(str, activityResult);
            return true;
        }
        // A key that already has a restored result is not overwritten: Assertions.fail runs and
        // false is returned.
        Assertions.fail();
        return false;
    }
}
