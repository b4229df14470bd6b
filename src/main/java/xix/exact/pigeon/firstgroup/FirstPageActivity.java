/*
 * Shows a single fixed screen: onCreate runs base Activity setup, then sets the content view from
 * a raw layout ID.
 */
package xix.exact.pigeon.firstgroup;

import android.app.Activity;
import android.os.Bundle;

public class FirstPageActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131493076);
    }
}
