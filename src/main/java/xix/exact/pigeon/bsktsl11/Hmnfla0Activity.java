/*
 * Plain activity that, on creation, sets layout junk_xix_exact_pigeon_bsktsl11_activity_hmnfla0 as
 * content and does nothing else.
 */
package xix.exact.pigeon.bsktsl11;

import android.app.Activity;
import android.os.Bundle;

import xix.exact.pigeon.R;

public class Hmnfla0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_xix_exact_pigeon_bsktsl11_activity_hmnfla0);
    }
}
