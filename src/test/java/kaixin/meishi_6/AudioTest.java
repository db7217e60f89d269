/*
 * Runs the audio screens under Robolectric against the data server that setUp starts, with a
 * PlayService bound anew for each test. Each test builds an activity through start, then moves the
 * main looper on with settle and polls with waitFor until list rows appear, because the lists load
 * after a delay. EMusicUtils.sMusicList is static and is read by both the screens and the service,
 * so setUp empties it. Tests then either fill it themselves or let an episode tap fill it. Every
 * episode URL is registered with ShadowMediaPlayer as a 10000 ms track, and the wrap-around test
 * depends on that length.
 */
package kaixin.meishi_6;

import static kaixin.meishi_6.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kaixin.meishi_6.serializable.Etingshulist;
import kaixin.meishi_6.services.PlayService;
import kaixin.meishi_6.utils.EMusicUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The audio screens: lists from the data API, the play queue, the history table, the mini-player. */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    /**
     * Takes episode numbers 1 to 12 for %d, which match the twelve media entries registered in
     * setUp and the URLs that episodes builds.
     */
    private static final String EPISODE = "http://audio.meishi6.example/gushi0/%d.mp3";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Tests read its playing position and its playing state to check what a tap or a control did.
     */
    private PlayService service;

    @Before
    public void setUp() throws Exception {
        // Started before any activity is built, so that list loads have something to answer them.
        TestSupport.startServer();
        // The static queue outlives a test, so a queue left over from an earlier test would shift
        // the positions and sizes asserted here.
        EMusicUtils.sMusicList.clear();
        for (int i = 1; i <= 12; i++) {
            // MediaInfo(10000, 0) gives each episode a 10000 ms duration and no preparation delay,
            // so play reaches the playing state and a track ends after ten seconds of looper time.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(String.format(EPISODE, i)), new ShadowMediaPlayer.MediaInfo(10000, 0));
        }
        service = TestSupport.bindPlayService();
    }

    @Test
    public void secFlActivityTabsLoadTheirOwnTopicAndOpenAProgramme() throws Exception {
        // The data array gives both the tab texts and the topics, and position 0 opens on the
        // first topic.
        ESecFlActivity a = start(ESecFlActivity.class, new Intent(app, ESecFlActivity.class)
                .putExtra("data", new String[]{"故事", "情感"}).putExtra("position", 0));
        assertEquals("情感", a.tabLayout.getTabAt(1).getText().toString());
        // Topic 故事 shows 10 rows on its first page, then 15 in all, then the end marker.
        paging(list(a.fragments.get(0)), 10, 15);
        a.viewPager.setCurrentItem(1); // a swipe to 情感 and back before its page loads
        a.viewPager.setCurrentItem(0);
        // A single settle covers both page switches, so the 情感 page's load has to survive the
        // back-and-forth.
        settle();
        XRecyclerView qinggan = list(a.fragments.get(1));
        // 情感 holds two rows, so an exact count of 2 also shows that the load ran only once.
        waitFor(() -> rows(qinggan) == 2);
        assertEquals("情感电台", text(qinggan, 0, R.id.itemtitle));
        // After the paging and the tab switches, row 0 of the first topic must still open its
        // programme with that programme's name and image.
        opensProgramme(a, list(a.fragments.get(0)), 0, "小熊的故事", "http://img.meishi6.example/gushi0.png");
    }

    @Test
    public void episodeTapQueuesTheListPlaysItAndRecordsHistory() throws Exception {
        // The programme name goes in data and its image in tupian; fragments holds the details
        // page at index 0 and the episode list at index 1.
        EthreelistActivity a = start(EthreelistActivity.class, new Intent(app, EthreelistActivity.class)
                .putExtra("data", "小熊的故事").putExtra("tupian", "http://img.meishi6.example/gushi0.png"));
        XRecyclerView episodes = list(a.fragments.get(1));
        // This programme has 12 episodes with 10 on a page, and the refresh that ends paging
        // leaves only the first 10 loaded.
        paging(episodes, 10, 12);
        // Tapping the same row twice checks that the queue is replaced rather than appended to,
        // and that history gains only one entry.
        row(episodes, 3).performClick();
        row(episodes, 3).performClick();
        waitFor(() -> service.isPlaying());
        assertEquals(3, service.mPlayingPosition);
        // The queue is ten long, not twelve, because it is built from the rows loaded at the time
        // of the tap.
        assertEquals(10, EMusicUtils.sMusicList.size());
        assertEquals("小熊的故事 第4集", EMusicUtils.sMusicList.get(3).getContent());
        EDetailTingShu db = new EDetailTingShu(a);
        assertEquals(1, db.findhistorySelected(0, 10).size()); // added once, though tapped twice
        // findallSelected reads the queue table, which mirrors the ten-row queue.
        assertEquals(10, db.findallSelected().size());

        ((ViewPager) a.findViewById(R.id.threeviewpager)).setCurrentItem(0);
        XRecyclerView details = list(a.fragments.get(0));
        settle();
        // Two rows appear once the playing episode's description and keywords arrive; index 3 is
        // episode 4, which is why the description reads 第4集.
        waitFor(() -> details.getAdapter().getItemCount() == 2);
        assertEquals("小熊的故事的第4集。", text(details, 0, R.id.moremiaosuitem));
        assertEquals("故事 小熊", text(details, 1, R.id.moreguanjzitem));
        // A refresh must reload the same two rows, not add more to them.
        details.refresh();
        settle();
        assertEquals(2, details.getAdapter().getItemCount());
    }

    @Test
    public void episodeTapAndDetailsBeforeThePlayServiceBinds() throws Exception {
        // With the service unbindable, the tap happens with no PlayService connection at all.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, PlayService.class));
        EthreelistActivity a = start(EthreelistActivity.class, new Intent(app, EthreelistActivity.class)
                .putExtra("data", "小熊的故事").putExtra("tupian", "http://img.meishi6.example/gushi0.png"));
        XRecyclerView episodes = list(a.fragments.get(1));
        settle();
        waitFor(() -> rows(episodes) == 10);
        row(episodes, 3).performClick();
        // History is still recorded even though nothing can be played.
        assertEquals(1, new EDetailTingShu(a).findhistorySelected(0, 10).size());
        ((ViewPager) a.findViewById(R.id.threeviewpager)).setCurrentItem(0);
        settle();
        // With no episode playing, the details adapter counts no items.
        assertEquals(0, list(a.fragments.get(0)).getAdapter().getItemCount());
    }

    @Test
    public void detailsTabShowsThePlayingEpisodeOfAQueueFromElsewhere() throws Exception {
        // Twelve episodes of 小熊的故事 are queued from outside this screen, and only the last one has
        // a description.
        List<Etingshulist> history = episodes(12);
        history.get(11).setXiangqing("第12集的介绍");
        EMusicUtils.setMusicList(history);
        // Index 11 is playing before the activity for a different programme opens.
        service.play(11);
        EthreelistActivity a = start(EthreelistActivity.class, new Intent(app, EthreelistActivity.class)
                .putExtra("data", "森林音乐会").putExtra("tupian", "http://img.meishi6.example/lunbo1.png"));
        settle();
        // 森林音乐会 has a single episode, so its list settles at one row.
        waitFor(() -> rows(list(a.fragments.get(1))) == 1);
        ((ViewPager) a.findViewById(R.id.threeviewpager)).setCurrentItem(0);
        settle();
        XRecyclerView details = list(a.fragments.get(0));
        waitFor(() -> details.getAdapter().getItemCount() == 2);
        // Details follow the episode that is playing in the queue, not the programme shown on this
        // screen.
        assertEquals("第12集的介绍", text(details, 0, R.id.moremiaosuitem));
    }

    @Test
    public void flHuaActivityListsItsTopic() throws Exception {
        // fenleitext1 names the one topic, which becomes the only tab.
        ELFlHuaActivity a = start(ELFlHuaActivity.class, new Intent(app, ELFlHuaActivity.class).putExtra("fenleitext1", "故事"));
        assertEquals("故事", a.tabLayout.getTabAt(0).getText().toString());
        XRecyclerView programmes = list(a.fragments.get(0));
        paging(programmes, 10, 15);
        // Row 1 opens the second programme of the topic.
        opensProgramme(a, programmes, 1, "小兔的故事", "http://img.meishi6.example/gushi1.png");
    }

    @Test
    public void listEndingOnItsFirstPageSaysSoUnderItsRows() throws Exception {
        ELFlHuaActivity a = start(ELFlHuaActivity.class, new Intent(app, ELFlHuaActivity.class).putExtra("fenleitext1", "情感"));
        XRecyclerView programmes = list(a.fragments.get(0));
        settle();
        waitFor(() -> rows(programmes) == 2);
        // Called only to scroll the footer at position 2, right after the two data rows, into view
        // so that it is laid out before its text is read.
        row(programmes, 2);
        assertEquals("加载完成", text(programmes, 2, R.id.loadtext));
    }

    @Test
    public void searchActivityListsTheMatches() throws Exception {
        ESearchActivity a = start(ESearchActivity.class, new Intent(app, ESearchActivity.class).putExtra("data", "小"));
        // The search screen keeps its list in the activity itself, not in a fragment.
        XRecyclerView results = a.findViewById(R.id.recyclerview);
        // Programmes that match 小 page as 10 rows, then 13.
        paging(results, 10, 13);
        opensProgramme(a, results, 0, "小熊的故事", "http://img.meishi6.example/gushi0.png");
    }

    @Test
    public void historyRowPlaysTheHistoryFromThatRow() throws Exception {
        // History gets twelve episodes, while the queue table holds one unrelated row.
        EDetailTingShu db = new EDetailTingShu(app);
        List<Etingshulist> history = episodes(12);
        for (Etingshulist e : history) {
            db.insertDetsilHistroy(e);
        }
        db.insertDetsilNews(history.get(11)); // the queue table still holds an older queue
        EBendStoreActivity a = start(EBendStoreActivity.class, new Intent(app, EBendStoreActivity.class));
        XRecyclerView rows = list(a.fragments.get(0));
        // History pages as 10 rows and then 12, and the closing refresh leaves 10 loaded.
        paging(rows, 10, 12);
        // Row 2 of history plays position 2 of a queue rebuilt from the ten history rows that are
        // loaded.
        row(rows, 2).performClick();
        waitFor(() -> service.isPlaying());
        assertEquals(2, service.mPlayingPosition);
        assertEquals("第3集", EMusicUtils.sMusicList.get(2).getContent());
        // Polled because the queue table may be rewritten after playback has started; it must end
        // as the ten history rows, ending in 第10集, replacing the older row.
        waitFor(() -> db.findallSelected().size() >= 10 && "第10集".equals(db.findallSelected().get(db.findallSelected().size() - 1).getContent()));
        assertEquals(10, db.findallSelected().size());
    }

    @Test
    public void miniPlayerDrivesThePlayServiceAndOpensThePlayer() throws Exception {
        // Three episodes are queued and the first is playing before the screen opens, so the
        // mini-player starts on 第1集.
        EMusicUtils.setMusicList(episodes(3));
        service.play(0);
        EBendStoreActivity a = start(EBendStoreActivity.class, new Intent(app, EBendStoreActivity.class));
        TextView title = a.findViewById(R.id.tv_play_title);
        waitFor(() -> service.isPlaying() && "第1集".equals(title.getText().toString()));
        a.findViewById(R.id.iv_next).performClick();
        waitFor(() -> service.isPlaying() && "第2集".equals(title.getText().toString()));
        // iv_play toggles, with no waiting: the first click pauses and the second resumes.
        a.findViewById(R.id.iv_play).performClick();
        assertFalse(service.isPlaying());
        a.findViewById(R.id.iv_play).performClick();
        assertTrue(service.isPlaying());
        a.findViewById(R.id.iv_pre).performClick();
        waitFor(() -> service.isPlaying() && "第1集".equals(title.getText().toString()));
        SeekBar bar = a.findViewById(R.id.play_progress);
        // The bar is set to 6000 of the 10000 ms track, and then the listener's
        // onStopTrackingTouch is called directly, as the end of a drag would call it.
        bar.setProgress(6000);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitFor(() -> service.getCurrentPosition() >= 6000);

        // The controller row opens EPlayActivity, which is then built from the recorded intent and
        // must show the same title.
        a.findViewById(R.id.rl_controller).performClick();
        Intent player = shadowOf(a).getNextStartedActivity();
        assertEquals(EPlayActivity.class.getName(), player.getComponent().getClassName());
        EPlayActivity p = start(EPlayActivity.class, player);
        waitFor(() -> "第1集".equals(((TextView) p.findViewById(R.id.play_title)).getText().toString()));
    }

    @Test
    public void queuePlaysOnAfterATrackEndsAndWrapsAround() throws Exception {
        EMusicUtils.setMusicList(episodes(3));
        // Starts the last of three episodes.
        service.play(2);
        waitFor(() -> service.isPlaying());
        // 10500 ms runs past the 10000 ms duration set in setUp, so the track completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10500));
        // After the last track the queue wraps round to position 0.
        waitFor(() -> service.isPlaying() && service.mPlayingPosition == 0);
        // pre from position 0 wraps back to the last position, 2.
        service.pre();
        assertEquals(2, service.mPlayingPosition);
    }

    /** Episodes 1..n of the first programme, as the history and queue tables hold them. */
    private static List<Etingshulist> episodes(int n) {
        List<Etingshulist> list = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            Etingshulist e = new Etingshulist();
            e.setThreefenlei("小熊的故事");
            e.setContent("第" + i + "集");
            e.setYinpin(String.format(EPISODE, i));
            list.add(e);
        }
        return list;
    }

    /** First page, the next page, the end of the list ("加载完成"), then a refresh back to the first page. */
    private static void paging(XRecyclerView rv, int first, int all) throws Exception {
        settle();
        waitFor(() -> rows(rv) == first);
        // The first loadMore fetches page two. The second finds nothing more, so the footer at
        // adapter position all shows 加载完成; for example, with 15 rows the footer is at index 15.
        loadMore(rv);
        waitFor(() -> rows(rv) == all);
        loadMore(rv);
        waitFor(() -> "加载完成".equals(text(rv, all, R.id.loadtext)));
        // A refresh drops back to the first page, which is where each caller carries on.
        rv.refresh();
        settle();
        waitFor(() -> rows(rv) == first);
    }

    private static void loadMore(XRecyclerView rv) {
        // Scrolls to the footer, then reports the scroll as at rest, so that the list's
        // idle-scroll handling can ask for the next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle();
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    private void opensProgramme(Activity a, XRecyclerView rv, int position, String name, String image) {
        row(rv, position).performClick();
        // getNextStartedActivity takes the recorded intent off the list, so each call checks the
        // activity that this click started.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EthreelistActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(name, next.getStringExtra("data"));
        assertEquals(image, next.getStringExtra("tupian"));
    }

    /** Data rows: every list counts one footer row after them. */
    private static int rows(XRecyclerView rv) {
        // For example, 10 data rows plus the footer make 11 items, and this returns 10.
        return rv.getAdapter().getItemCount() - 1;
    }

    private static android.view.View row(XRecyclerView rv, int position) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for a row that has
        // not been laid out.
        rv.scrollToPosition(position);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(XRecyclerView rv, int position, int id) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // Returns null for a row not yet laid out, so a waitFor condition that compares this text
        // simply stays false until the row exists.
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static XRecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recyclerview);
    }

    private static <T extends Activity> T start(Class<T> c, Intent intent) {
        // setup runs create, start, postCreate, resume and visible; the 50 ms idle then lets work
        // posted at startup run.
        T a = Robolectric.buildActivity(c, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return a;
    }

    /** Lets the lists' 500 ms load delay and a layout pass run. */
    private static void settle() {
        // 600 ms covers the 500 ms delay with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}
