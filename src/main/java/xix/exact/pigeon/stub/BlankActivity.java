/*
 * Shows one fixed layout resource as this activity's whole screen, nothing else.
 */
package xix.exact.pigeon.stub;

import android.app.Activity;
import android.os.Bundle;

public class BlankActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131493156);
  }
}
