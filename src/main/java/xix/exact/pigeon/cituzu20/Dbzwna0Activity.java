/*
 * Plain activity that, on creation, sets layout junk_xix_exact_pigeon_cituzu20_activity_dbzwna0 as
 * content and does nothing else.
 */
package xix.exact.pigeon.cituzu20;

import android.app.Activity;
import android.os.Bundle;

import xix.exact.pigeon.R;

public class Dbzwna0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_xix_exact_pigeon_cituzu20_activity_dbzwna0);
    }
}
