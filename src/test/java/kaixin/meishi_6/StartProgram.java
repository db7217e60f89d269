/*
 * Builds a start intent from system properties, commits any preference strings first, then walks a
 * chain of activities. Each activity is set up from its intent and its main looper is advanced for
 * about three seconds. The activity's visible texts are then printed and its window drawn to a
 * PNG, together with any dialog that is still showing. The walk stops at VSTabActivity, after the
 * single screen chosen with start.activity, or when no next activity appears. Native graphics mode
 * makes the Canvas in save draw real pixels rather than leaving the bitmap blank.
 */
package kaixin.meishi_6;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import kaixin.meishi_6.EBean.KMusicItem;
import kaixin.meishi_6.fragment.EMlist;
import kaixin.meishi_6.mdoel.EZuowen;
import kaixin.meishi_6.utils.Ereadjson;

/**
 * The start command (README): runs the program in Robolectric as a device would. It starts the
 * stand-in server, launches HFirsthActivity and follows each started activity until the tab host
 * shows; for each screen it prints the activity's class and its texts and saves target/screen-N.png.
 * -Dstart.activity=kaixin.meishi_6.X starts X instead, with -Dstart.extras=k=text,k:int=2,k:String[]=a|b,
 * k:songs=asset.json (the songs of an asset list), k:essay=title|grade; -Dstart.prefs=k=v,... stores the
 * share.pref strings that the screen reads and its host writes first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    /**
     * Written by the polling lambda, because the loop's local intent is reassigned and so cannot
     * be captured.
     */
    private Intent next;

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        TestSupport.bindPlayService();
        String name = System.getProperty("start.activity", HFirsthActivity.class.getName());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        for (String pref : System.getProperty("start.prefs", "").split(",")) { // share.pref strings the host writes first
            if (pref.contains("=")) {
                // split("=", 2) keeps any later '=' in the value. Entries without '=', including
                // the empty string an unset property splits into, are skipped. commit writes
                // synchronously, so the first screen finds the values.
                EApplicationController.getPreferences().edit().putString(pref.split("=", 2)[0], pref.split("=", 2)[1]).commit();
            }
        }
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            // Each item has the form key[:type]=value, and the suffix picks the extra's type and
            // is cut from the key. For example, count:int=2 becomes int extra count = 2, and
            // names:String[]=a|b becomes {"a","b"}.
            String[] kv = extra.split("=", 2);
            if (kv.length < 2) {
                continue;
            }
            if (kv[0].endsWith(":int")) {
                // The amount cut is the suffix length: 4 for ":int", 9 for ":String[]", and 6 for
                // ":songs" and ":essay".
                intent.putExtra(kv[0].substring(0, kv[0].length() - 4), Integer.parseInt(kv[1]));
            } else if (kv[0].endsWith(":String[]")) {
                intent.putExtra(kv[0].substring(0, kv[0].length() - 9), kv[1].split("\\|"));
            } else if (kv[0].endsWith(":songs")) { // the songs of an asset list, as EUIHelper sends them
                ArrayList<KMusicItem> songs = new ArrayList<>();
                for (EMlist entry : new Ereadjson().getwcatelist(kv[1], 0)) {
                    songs.add(KMusicItem.frommlist(entry));
                }
                intent.putExtra(kv[0].substring(0, kv[0].length() - 6), songs);
            } else if (kv[0].endsWith(":essay")) { // an essay by title|grade, as the essay list sends it
                EZuowen essay = new EZuowen();
                // The value must hold title|grade. Without '|' the split has one element and index
                // 1 throws.
                essay.setBiaoti(kv[1].split("\\|")[0]);
                essay.setNianji(kv[1].split("\\|")[1]);
                intent.putExtra(kv[0].substring(0, kv[0].length() - 6), essay);
            } else {
                // Without a suffix the value goes in as a plain String extra.
                intent.putExtra(kv[0], kv[1]);
            }
        }
        // n numbers the screens for their picture file names, and the loop ends once intent is
        // left null.
        for (int n = 1; intent != null; n++) {
            // asSubclass throws ClassCastException when the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            for (int i = 0; i < 60; i++) { // three seconds: the screen's delayed loads and network answers
                // Each round advances the paused main looper's clock by 50 ms and also sleeps 50
                // ms of real time. This gives both delayed posts and answers that arrive from
                // other threads a chance to land.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            System.out.println("== " + type.getName());
            printTexts(activity.getWindow().getDecorView());
            save(activity.getWindow().getDecorView(), "target/screen-" + n + ".png");
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog may belong to an earlier screen, so only one still showing is
            // reported.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("-- dialog " + dialog.getClass().getName());
                printTexts(dialog.getWindow().getDecorView());
                save(dialog.getWindow().getDecorView(), "target/screen-" + n + "-dialog.png");
            }
            // Cleared before the checks, so both the break and a timeout end the loop.
            intent = null;
            if (activity instanceof VSTabActivity || System.getProperty("start.activity") != null) {
                break;
            }
            next = null;
            try {
                TestSupport.waitFor(() -> (next = shadowOf(activity).getNextStartedActivity()) != null);
            } catch (AssertionError timedOut) {
                System.out.println("(stays on this screen)");
            }
            intent = next;
        }
    }

    private static void printTexts(View view) {
        // Walks the tree depth first in child order. Views that are gone or off screen give no
        // visible rect and are skipped, as are empty texts. Buttons and edit fields print too,
        // since they extend TextView.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View root, String file) throws Exception {
        // Both sides are clamped to at least 1 because createBitmap rejects a zero size, as from a
        // view that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file);
    }
}
