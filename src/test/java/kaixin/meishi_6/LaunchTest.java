/*
 * Drives the launch path under Robolectric: HFirsthActivity fetches a config page, stores its
 * fields through EKeys and starts one of several splash activities chosen by one field, and a
 * splash then starts VSTabActivity with stored fields as extras. launch() builds the first
 * activity and polls through TestSupport.waitFor until it has started another. Tests that fetch
 * need a server running before they launch. The offline test instead clears the active network, so
 * no next activity is started.
 */
package kaixin.meishi_6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kaixin.meishi_6.utils.EKeys;
import standin.StandInServer;

/** Launch: the config fetch, the splash it picks and the tab host. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Written by the polling lambda in launch(), which can assign a field but not a local of the
     * enclosing method.
     */
    private Intent next;

    /** Launches HFirsthActivity and waits for the activity it starts. */
    private Intent launch() throws Exception {
        Activity first = Robolectric.buildActivity(HFirsthActivity.class).setup().get();
        next = null;
        // getNextStartedActivity removes the intent it returns, so the poll keeps the first
        // non-null one in next instead of asking again after the wait.
        TestSupport.waitFor(() -> (next = shadowOf(first).getNextStartedActivity()) != null);
        return next;
    }

    @Test
    public void launchOnlineStoresConfigAndStartsTheSplashOfField3() throws Exception {
        TestSupport.startServer();
        // Besides the route, the fetched page's fields are stored as strings in EKeys, as the
        // following asserts read them back.
        assertEquals(BWHUVaRSplashActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals("2", EKeys.getfirststatus());
        assertEquals("1", EKeys.getthreestatus());
        assertEquals("0", EKeys.getcsjorgdtstatus());
        assertEquals("m.meishij.net", EKeys.geteighturl());
        assertEquals("m.xinshipu.com", EKeys.getniceurl());
        assertEquals("m.meishichina.com", EKeys.gettenurl());
    }

    @Test
    public void configField3RoutesTheSplashAndAFailedFetchGoesToVSRSplash() throws Exception {
        File dir = Files.createTempDirectory("config").toFile();
        // Field 3, counting from zero, picks the splash: 1 gives HCsjSplashActivity and 4 gives
        // ShenHeRSplashActivity, while a page too short to parse gives VSRSplashActivity.
        String[][] cases = {{"1,0,0,0,a.example,b.example,c.example", HCsjSplashActivity.class.getName()},
                {"4,0,0,0,a.example,b.example,c.example", ShenHeRSplashActivity.class.getName()},
                {"1,0,0,0,a.example", VSRSplashActivity.class.getName()}}; // eight fields: incomplete
        for (String[] c : cases) {
            // Junk text surrounds fixed start and end markers, and three leading zeros push c[0]'s
            // first value to position 3. For example, the first case yields
            // 0,0,0,1,0,0,0,a.example,b.example,c.example, which is ten fields with field 3 equal
            // to 1.
            Files.write(new File(dir, "config.html").toPath(),
                    ("x菜谱5软件开始0,0,0," + c[0] + "菜谱5软件结束x").getBytes(StandardCharsets.UTF_8));
            // Each case serves its own page from the same directory, and the finally block stops
            // the server even when the assert fails.
            StandInServer server = StandInServer.start(dir);
            try {
                assertEquals(c[1], launch().getComponent().getClassName());
            } finally {
                server.stop();
            }
        }
        // the last server is stopped: the fetch fails
        assertEquals(VSRSplashActivity.class.getName(), launch().getComponent().getClassName());
        // After a failed fetch, getcsjorgdtstatus still returns "0".
        assertEquals("0", EKeys.getcsjorgdtstatus());
    }

    @Test
    public void launchOfflineShowsTheToastAndStays() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, setup shows the offline toast instead of fetching and starts
        // nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity first = Robolectric.buildActivity(HFirsthActivity.class).setup().get();
        assertEquals("网络不给力，检查下网络吧", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void splashHandsTheStoredFieldsToTheTabHost() {
        // The splash reads these strings back: "2" becomes the int extra topvalue 2, "1" becomes
        // buttonvalue 1, and the eighth-site URL is passed unchanged as httpurl.
        EKeys.putfirststatus("2");
        EKeys.putthreestatus("1");
        EKeys.puteighturl("m.meishij.net");
        Activity splash = Robolectric.buildActivity(ShenHeRSplashActivity.class).setup().get();
        Intent tab = shadowOf(splash).getNextStartedActivity();
        assertEquals(VSTabActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals(2, tab.getIntExtra("topvalue", -1));
        assertEquals(1, tab.getIntExtra("buttonvalue", -1));
        assertEquals("m.meishij.net", tab.getStringExtra("httpurl"));
        assertTrue(splash.isFinishing());
    }
}
