/*
 * Activity that only inflates one fixed layout, passed as a raw resource id.
 */
package xix.exact.pigeon.screengroup5;

import android.app.Activity;
import android.os.Bundle;

public class Screen3Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131493145);
	}
}
