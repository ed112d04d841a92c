/*
 * Checks that Robolectric starts InoreaderApplication from the manifest and that the application
 * logs the start of crash reporting.
 */
package com.bridatra.palabre.inoreaderforpalabre;

import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InoreaderApplicationTest {

    @Test
    public void startsCrashReportingOnCreate() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof InoreaderApplication);
        // Reads the first entry logged under the tag Fabric.
        assertTrue(ShadowLog.getLogsForTag("Fabric").get(0).msg.startsWith("Started Crashlytics"));
    }
}
