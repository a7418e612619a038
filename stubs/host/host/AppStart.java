/*
 * The app's start under the Android stand-in: `mvn -q test -Dtest=AppStart` starts the
 * web-service replacement, launches the app from its launcher activity and prints the screen it
 * lands on.
 */
package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import service.ServiceReplacement;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        ServiceReplacement service = ServiceReplacement.start(
                new File("stubs/service/data.xml"), new File("target/service-uploads"), ServiceReplacement.PORT);
        try {
            System.out.println(AppHost.describe(AppHost.launch()));
        } finally {
            service.stop();
        }
    }
}
