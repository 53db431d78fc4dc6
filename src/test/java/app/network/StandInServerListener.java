package app.network;

import java.io.File;
import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;
import standin.ApiServer;

/**
 * Starts the stand-in API server once for the whole test run, before any test, and points the app's
 * server setting at it: APP.onCreate already asks the server for the home list, the config and the
 * banners, before a test's own set-up runs. Registered with surefire in pom.xml.
 */
public class StandInServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        // An already set property is kept, so a server given from outside is used instead of
        // starting one.
        if (System.getProperty(ServerUrl.PROPERTY) == null) {
            // Port 0 takes a free port.
            ApiServer server = ApiServer.start(0, new File(ApiServer.DEFAULT_DATA));
            System.setProperty(ServerUrl.PROPERTY, server.url());
        }
    }
}
