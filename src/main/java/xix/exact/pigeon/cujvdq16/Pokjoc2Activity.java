/*
 * Plain activity that, on creation, sets layout junk_xix_exact_pigeon_cujvdq16_activity_pokjoc2 as
 * content and does nothing else.
 */
package xix.exact.pigeon.cujvdq16;

import android.app.Activity;
import android.os.Bundle;

import xix.exact.pigeon.R;

public class Pokjoc2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_xix_exact_pigeon_cujvdq16_activity_pokjoc2);
    }
}
