/*
 * Tests the audio home screen EFirstImplementionsActivity against the data server, with
 * PlayService bound and consent stored before every test. The search header, its history chips and
 * the tagSearchHistory list in EStorageListSPUtils are checked together, so the stored list and
 * the chips shown must always agree. Other tests switch tabs by index and follow each click
 * through getNextStartedActivity to the screen it opens. Looper time is moved on by hand: 50 ms
 * after each start, and longer where the screen waits.
 */
package kaixin.meishi_6;

import static kaixin.meishi_6.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import kaixin.meishi_6.utils.EStorageListSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The audio home: search header, tab host, back key and the five tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Uses the same store, named after the activity, in which the screen keeps its search terms.
     */
    private final EStorageListSPUtils history = new EStorageListSPUtils(app, "EFirstImplementionsActivity");

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.bindPlayService();
        // Stores consent as given, so the dialog stays away except where a test clears it.
        consent("0");
    }

    @Test
    public void startShowsFiveTabsOnHomeTheMiniPlayerAndConsentUntilAccepted() {
        // Clearing the stored answer makes the consent dialog show on this start.
        consent(null);
        EFirstImplementionsActivity a = start();
        for (String name : new String[]{"首页", "分类", "启蒙", "排行", "我的"}) {
            // Two shadows: the TabHost's shadow gives the TabSpec for the tag, and that spec's
            // shadow gives its indicator view.
            View indicator = shadowOf(shadowOf(a.tabHost).getSpecByTag(name)).getIndicatorAsView();
            assertEquals(name, ((TextView) indicator.findViewById(R.id.tv_indicator)).getText().toString());
        }
        assertEquals("首页", a.tabHost.getCurrentTabTag());
        assertTrue(fragment(a, "首页").isVisible());
        assertTrue(a.fragment.isAdded());
        assertNotNull(a.findViewById(R.id.tv_play_title));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // While the dialog is showing, the window is dimmed to alpha 0.6, and accepting sets it
        // back to 1.
        assertEquals(0.6f, a.getWindow().getAttributes().alpha, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.textview_ok).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1f, a.getWindow().getAttributes().alpha, 0);
        // Clears the shadow's record, so the next start can prove that no new dialog opens once
        // consent is stored.
        ShadowDialog.reset();
        start();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void searchModeShowsHistoryNewestFirstStoresTermsAndOpensSearch() {
        // Terms are stored oldest first.
        history.saveDataList("tagSearchHistory", Arrays.asList("a", "b"));
        EFirstImplementionsActivity a = start();
        EditText field = a.findViewById(R.id.search_header_tv);
        field.performClick();
        assertEquals(View.GONE, a.findViewById(R.id.first_content).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_history_layout).getVisibility());
        // Chips show newest first, the reverse of the stored order.
        assertEquals(Arrays.asList("b", "a"), chips(a));
        ((ViewGroup) a.findViewById(R.id.search_history_fl)).getChildAt(1).performClick();
        assertEquals("a", field.getText().toString());

        // Input of spaces only shows the empty-input toast and starts nothing.
        field.setText("   ");
        a.findViewById(R.id.search_header_image).performClick();
        assertEquals(app.getString(R.string.app_search_input_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        field.setText(" 故事 ");
        // IME_ACTION_SEARCH acts as the keyboard's search key.
        a.onEditorAction(field, EditorInfo.IME_ACTION_SEARCH, null);
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(ESearchActivity.class.getName(), search.getComponent().getClassName());
        // The spaces around the term are trimmed in the extra and in the stored term, which is
        // added at the end of the list.
        assertEquals("故事", search.getStringExtra("data"));
        assertEquals(Arrays.asList("a", "b", "故事"), history.loadDataList("tagSearchHistory"));
        // The chips refresh at once to show the new term first.
        assertEquals(Arrays.asList("故事", "b", "a"), chips(a)); // shown without recreating the screen

        // Delete asks for confirmation, and its positive button clears both the stored list and
        // the chips.
        a.findViewById(R.id.search_delete_history).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(history.loadDataList("tagSearchHistory").isEmpty());
        assertEquals(0, chips(a).size());

        // Cancel leaves search mode, and in search mode back also leaves it instead of finishing
        // the activity.
        a.findViewById(R.id.header_cancel_tv).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.first_content).getVisibility());
        field.performClick();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, a.findViewById(R.id.first_content).getVisibility());
        assertFalse(a.isFinishing());
    }

    @Test
    public void historyKeepsTenTermsMovesARepeatToTheEndAndDropsTheOldest() {
        List<String> ten = Arrays.asList("t0", "t1", "t2", "t3", "t4", "t5", "t6", "t7", "t8", "t9");
        history.saveDataList("tagSearchHistory", ten);
        EFirstImplementionsActivity a = start();
        // With ten terms stored, searching t3 again moves it to the end instead of adding a copy.
        search(a, "t3");
        assertEquals(Arrays.asList("t0", "t1", "t2", "t4", "t5", "t6", "t7", "t8", "t9", "t3"), history.loadDataList("tagSearchHistory"));
        // A new term then drops the oldest, t0, so the list stays at ten.
        search(a, "new");
        assertEquals(Arrays.asList("t1", "t2", "t4", "t5", "t6", "t7", "t8", "t9", "t3", "new"), history.loadDataList("tagSearchHistory"));
    }

    @Test
    public void backTwiceWithinTwoSecondsQuits() {
        EFirstImplementionsActivity a = start();
        back(a);
        // The first back only shows a toast.
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // 2100 ms runs past the two-second window, so the next back again counts as a first press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        back(a);
        assertFalse(a.isFinishing());
        // Only a second back within the window finishes the activity.
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeTabShowsTheSectionsAndOpensTheirProgrammes() throws Exception {
        EFirstImplementionsActivity a = start();
        ViewGroup box = fragment(a, "首页").getView().findViewById(R.id.box);
        waitFor(() -> box.getChildCount() == 9); // slider, tag row, seven sections
        assertTrue(box.getChildAt(0) instanceof ESlideViewPger);
        AdapterView<?> tags = box.getChildAt(1).findViewById(R.id.mshare_grroup);
        // Taps tag 1, which opens the two-topic screen on its second tab.
        tags.performItemClick(null, 1, 1);
        Intent sec = shadowOf(a).getNextStartedActivity();
        assertEquals(ESecFlActivity.class.getName(), sec.getComponent().getClassName());
        assertEquals(Arrays.asList("故事", "情感"), Arrays.asList(sec.getStringArrayExtra("data")));
        assertEquals(1, sec.getIntExtra("position", -1));
        // The section views at 2 and 5 each open a programme by name.
        AdapterView<?> list = box.getChildAt(2).findViewById(R.id.EFlowLayout);
        list.performItemClick(null, 0, 0);
        assertProgramme(a, "读史记");
        AdapterView<?> grid = box.getChildAt(5).findViewById(R.id.share_grroup);
        grid.performItemClick(null, 0, 0);
        assertProgramme(a, "城市小说");
    }

    @Test
    public void homeTabWithoutSliderItemsStillShowsItsSections() throws Exception {
        // A catalogue with one home section and one programme with an empty image is written to a
        // temporary directory, and a server is started on it.
        File dir = Files.createTempDirectory("catalogue").toFile();
        Files.write(new File(dir, "catalogue.json").toPath(), ("{\"sections\":{\"首页\":[\"小说\"]},\"programmes\":[{\"firstfenlei\":\"小说\","
                + "\"secondfenlei\":\"小说\",\"threefenlei\":\"城市小说\",\"tupian\":\"\",\"miaoshu\":\"\"}]}").getBytes("UTF-8"));
        standin.StandInServer server = standin.StandInServer.start(dir);
        // Points the http.proxyPort system property at the new server's port.
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            EFirstImplementionsActivity a = start();
            ViewGroup box = fragment(a, "首页").getView().findViewById(R.id.box);
            waitFor(() -> box.getChildCount() > 0);
            // Another 3500 ms lets any late work on the home tab finish before the children are
            // counted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
            assertEquals(8, box.getChildCount()); // tag row and seven sections, no slider
        } finally {
            // Stops this server and restarts the shared one, so later tests still find it even if
            // this test fails.
            server.stop();
            TestSupport.startServer();
        }
    }

    @Test
    public void homeTabLeftBeforeItsDataArrivesDropsIt() throws Exception {
        // A first activity runs through its whole life, up to destroy, before its data can arrive.
        Robolectric.buildActivity(EFirstImplementionsActivity.class).setup().pause().stop().destroy();
        ViewGroup box = fragment(start(), "首页").getView().findViewById(R.id.box);
        waitFor(() -> box.getChildCount() == 9); // the home tab opened next still shows its sections
    }

    @Test
    public void topicTabsOpenTheTopicList() {
        EFirstImplementionsActivity a = start();
        tab(a, 1);
        AdapterView<?> topics = fragment(a, "分类").getView().findViewById(R.id.galv_grroup);
        // The topics tab shows 13 topics, and item 7 is 故事.
        assertEquals(13, topics.getCount());
        topics.performItemClick(null, 7, 7);
        assertEquals("故事", topic(a));
        tab(a, 2);
        AdapterView<?> qimeng = fragment(a, "启蒙").getView().findViewById(R.id.galv_grroup);
        // On the 启蒙 tab, item 1 opens 健康知识.
        qimeng.performItemClick(null, 1, 1);
        assertEquals("健康知识", topic(a));
    }

    @Test
    public void rankingTabListsTheProgrammesOfItsCategory() throws Exception {
        EFirstImplementionsActivity a = start();
        tab(a, 3);
        RecyclerView ranks = fragment(a, "排行").getView().findViewById(R.id.recyclerview);
        // settle returns true so it can run inside the condition, moving the looper on by 100 ms
        // at each poll.
        waitFor(() -> settle() && ranks.getAdapter() != null && ranks.getChildCount() == 1);
        assertEquals("故事", ((TextView) ranks.getChildAt(0).findViewById(R.id.rv_title)).getText().toString());
        RecyclerView programmes = ranks.getChildAt(0).findViewById(R.id.rv_list);
        // The one category row lists ten programmes, the first being 小熊的故事.
        assertEquals(10, programmes.getAdapter().getItemCount());
        programmes.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertProgramme(a, "小熊的故事");
    }

    @Test
    public void myTabShowsVersionCacheAndSwitchesAndOpensItsScreens() throws Exception {
        File cached = new File(app.getCacheDir(), "img");
        // A 2048-byte file in the cache directory shows as 2.0KB.
        Files.write(cached.toPath(), new byte[2048]);
        SharedPreferences prefs = EApplicationController.getPreferences();
        // Night switch on and isCue set to 1 are stored before start, so the tab shows the switch
        // selected and 是.
        prefs.edit().putBoolean("sp_key_eye_night_switch", true).putString("isCue", "1").commit();
        EFirstImplementionsActivity a = start();
        tab(a, 4);
        View me = fragment(a, "我的").getView();
        assertEquals("1.0", text(me, R.id.tv_m_3));
        assertEquals("2.0KB", text(me, R.id.tv_cache));
        // ll_m_4 clears the cache: the file is deleted and the size reads 0.0B.
        me.findViewById(R.id.ll_m_4).performClick();
        assertFalse(cached.exists());
        assertEquals("0.0B", text(me, R.id.tv_cache));

        assertTrue(me.findViewById(R.id.iv_night_switch).isSelected());
        assertEquals("是", text(me, R.id.tv_m_2));
        // ll_m_2 flips the cue setting to 否 and stores 0.
        me.findViewById(R.id.ll_m_2).performClick();
        assertEquals("否", text(me, R.id.tv_m_2));
        assertEquals("0", prefs.getString("isCue", null));
        // The content switch stores true and also sets the flag on the application instance.
        me.findViewById(R.id.iv_neirong_switch).performClick();
        assertTrue(prefs.getBoolean("sp_key_eye_neirong_switch", false));
        assertTrue(EApplicationController.getInstance().isOpenneirong);

        // Each row in rows opens the screen at the same index in screens.
        int[] rows = {R.id.rl_me_shouchang, R.id.rl_me_feedback, R.id.rl_me_protocol, R.id.rl_yin_protocol};
        Class<?>[] screens = {EBendStoreActivity.class, EFeedBack.class, EXieyiActivity.class, VaYinshiActivity.class};
        for (int i = 0; i < rows.length; i++) {
            me.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        me.findViewById(R.id.rl_me_tuijian).performClick();
        // The share row starts a chooser whose EXTRA_INTENT carries the ACTION_SEND intent with
        // the app link as its text.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://app.example//index.php", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private EFirstImplementionsActivity start() {
        EFirstImplementionsActivity a = Robolectric.buildActivity(EFirstImplementionsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return a;
    }

    private static boolean settle() {
        // The return value of true exists only so this can be called inside a waitFor condition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    private void consent(String value) {
        // The consent answer is kept under name in the SamSarah preferences; mode 0 is
        // MODE_PRIVATE.
        app.getSharedPreferences("SamSarah", 0).edit().putString("name", value).commit();
    }

    private static Fragment fragment(EFirstImplementionsActivity a, String tag) {
        // Tab fragments are found by their tab tag.
        return a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void tab(EFirstImplementionsActivity a, int index) {
        // Switches tabs by index and gives the new fragment 50 ms to be built.
        a.setTab(index);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void search(EFirstImplementionsActivity a, String term) {
        EditText field = a.findViewById(R.id.search_header_tv);
        field.performClick();
        field.setText(term);
        // Clicking the search image submits the term the way the search key does.
        a.findViewById(R.id.search_header_image).performClick();
    }

    private static void back(Activity a) {
        // Sends back as a key-down event only, which is what the activity's onKeyDown handles.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static List<String> chips(Activity a) {
        ViewGroup fl = a.findViewById(R.id.search_history_fl);
        String[] texts = new String[fl.getChildCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = ((TextView) fl.getChildAt(i)).getText().toString();
        }
        // Texts in child order, which is newest first.
        return Arrays.asList(texts);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String topic(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ELFlHuaActivity.class.getName(), next.getComponent().getClassName());
        // Checks that the topic list was opened and returns the topic it was given.
        return next.getStringExtra("fenleitext1");
    }

    private static void assertProgramme(Activity a, String name) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EthreelistActivity.class.getName(), next.getComponent().getClassName());
        // Checks that the programme screen was opened for the named programme.
        assertEquals(name, next.getStringExtra("data"));
    }
}
