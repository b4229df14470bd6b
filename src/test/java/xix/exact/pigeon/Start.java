package xix.exact.pigeon;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the Application, then the launcher SplashActivity with the backend stand-in running,
 * until it settles; a PNG of each screen that comes up, and the activities shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        for (Activity a : driver.shown) System.out.println("[app] activity: " + a.getClass().getName() + (a.isFinishing() ? " (finished)" : ""));
        driver.screenshot(driver.current() == null ? "none" : driver.current().getClass().getSimpleName());
        driver.stop();
    }
}
