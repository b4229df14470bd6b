package xix.exact.pigeon;

import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;

/** Runs JUnit/Robolectric classes (or Class#method) outside surefire: the start command uses it. */
public class RunOne {
    public static void main(String[] args) throws Exception {
        JUnitCore core = new JUnitCore();
        core.addListener(new TextListener(System.out));
        boolean ok = true;
        for (String arg : args) {
            String[] parts = arg.split("#", 2);
            Class<?> c = Class.forName(parts[0]);
            Result r = core.run(parts.length == 2 ? Request.method(c, parts[1]) : Request.aClass(c));
            ok &= r.wasSuccessful();
        }
        // Robolectric leaves non-daemon threads behind; exec:java would wait for them forever.
        System.exit(ok ? 0 : 1);
    }
}
