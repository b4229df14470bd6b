/*
 * Shows a single fixed screen: after base Activity setup, onCreate inflates the layout with a
 * hard-coded resource ID.
 */
package xix.exact.pigeon.thirdgroup;

import android.app.Activity;
import android.os.Bundle;

public class FirstPageActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131493082);
    }
}
