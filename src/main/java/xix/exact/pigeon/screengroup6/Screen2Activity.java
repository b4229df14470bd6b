/*
 * Activity that only inflates one fixed layout, passed as a raw resource id.
 */
package xix.exact.pigeon.screengroup6;

import android.app.Activity;
import android.os.Bundle;

public class Screen2Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131493147);
	}
}
