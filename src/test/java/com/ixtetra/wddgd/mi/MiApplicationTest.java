/*
 * Checks that the manifest's application is MiApplication and that its start and terminate reach
 * HyDJ and the Mimo SDK, read back through ShadowLog.
 */
package com.ixtetra.wddgd.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MiApplicationTest {
    /**
     * Matches by prefix, so an empty msg is true for any entry under the tag.
     */
    static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startInitialisesHyDJAndMimo() {
        Application application = RuntimeEnvironment.getApplication();
        assertEquals(MiApplication.class, application.getClass());
        // HyDJ and MimoSdk both call back before init returns, so these logs exist once the
        // application is built.
        assertTrue(logged("Mi", "onInitCompleted"));
        assertTrue(logged("Mi", "onSdkInitSuccess"));
    }

    @Test
    public void terminateTellsHyDJ() {
        Application application = RuntimeEnvironment.getApplication();
        application.onTerminate();
        assertTrue(logged("HyDJ", "onTerminate"));
    }
}
