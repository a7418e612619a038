/*
 * The app's start under the Android stand-in: `mvn -q test -Dtest=AppStart` launches the app from
 * its launcher activity and prints the screen it lands on.
 */
package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println(AppHost.describe(AppHost.launch()));
    }
}
