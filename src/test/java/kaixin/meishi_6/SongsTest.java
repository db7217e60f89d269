/*
 * Exercises the song screens under Robolectric: the category pager, the album list
 * EsublistActivity, the player EAudioPlayerActivity driven by PlayService, and the story programme
 * list. setUp registers two media sources of 60 000 ms with ShadowMediaPlayer, builds the matching
 * two-song list, creates a bare host activity and binds the play service, so every test starts
 * from the same songs. Screens are opened as the app opens them: an EUIHelper starter sends an
 * intent from the host, and startSent builds the activity from that exact intent, keeping the
 * extras as the starter wrote them.
 */
package kaixin.meishi_6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.ArrayList;

import kaixin.meishi_6.EBean.KMusicItem;
import kaixin.meishi_6.fragment.EMlist;
import kaixin.meishi_6.services.PlayService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SongsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds songs 0 and 1, each titled with its index. A test may insert entries before handing
     * the list to a starter.
     */
    private final ArrayList<KMusicItem> songs = new ArrayList<KMusicItem>();
    /**
     * Read directly to check the playing state, position and play mode behind the player screen.
     */
    private PlayService service;
    /**
     * Serves only as the context that the EUIHelper starters launch from.
     */
    private android.app.Activity host;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // ButterKnife's debounce re-enables clicks from a posted runnable that an earlier test's end may drop.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // A null target works because enabled is a static field.
        debounce.setBoolean(null, true);
        for (int i = 0; i < 2; i++) {
            String url = "http://erge.example.com/song" + i + ".mp3";
            // Each URL plays as a 60 000 ms track that is ready at once. This is why the player's
            // seek bar max is 60000 and its time label ends in 01:00.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
            songs.add(KMusicItem.frommlist(new EMlist(i, 1, 0, url, "http://erge.example.com/song" + i + ".png", "儿歌" + i, 7)));
        }
        host = Robolectric.setupActivity(android.app.Activity.class);
        service = TestSupport.bindPlayService();
    }

    /** Starts the activity of the intent that the app's own starter sent, as the host would. */
    private <T extends android.app.Activity> T startSent(Class<T> type) {
        // Each call consumes one started intent, so consecutive calls take consecutive launches.
        // The class assert fails fast if the starter opened a different screen.
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), sent.getComponent().getClassName());
        return Robolectric.buildActivity(type, sent).setup().get();
    }

    @Test
    public void picturesOfTheCategoryAndTheTappedTitleIsMarked() {
        ESubFenLeiActivity activity = Robolectric.buildActivity(ESubFenLeiActivity.class,
                new Intent(app, ESubFenLeiActivity.class).putExtra("position", 2)).setup().get();
        ViewPager pager = activity.findViewById(R.id.sflviewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        LinearLayout strip = ((ECenterShowHorizontalScrollView) activity.findViewById(R.id.scrollView)).getLinear();
        // Tapping title 5 in the strip marks only that title: its underline becomes visible while
        // title 3's stays gone.
        strip.getChildAt(5).performClick();
        assertEquals(View.VISIBLE, strip.getChildAt(5).findViewById(R.id.unlinetext).getVisibility());
        assertEquals(View.GONE, strip.getChildAt(3).findViewById(R.id.unlinetext).getVisibility());
    }

    @Test
    public void albumShowsItsSongsAndARowOpensThePlayerAtThatSong() {
        EUIHelper.startsublistActivity1(host, "http://erge.example.com/album.png", "经典儿歌", songs);
        EsublistActivity activity = startSent(EsublistActivity.class);
        assertEquals("经典儿歌", activity.tvAlbumTitle.getText().toString());
        ListView list = activity.subListView1;
        assertEquals(2, list.getCount());
        // Tapping row 1 sends position 1 and the whole two-song list under "data", so the player
        // can move between songs.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(EAudioPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(1, player.getIntExtra("position", -1));
        assertEquals(2, ((ArrayList<?>) player.getSerializableExtra("data")).size());
        activity.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRowReusedFromTheHighlightedTitleShowsThePlainStyle() {
        // The inserted entry becomes row 0. Row 1 is then built once fresh and once by recycling
        // row 0's view, and both results must match, so the adapter has to reset text size, colour
        // and fake bold whenever it reuses a view.
        songs.add(0, KMusicItem.frommlist(new EMlist(9, 1, 0, "", "", "动画片大全", 7)));
        EUIHelper.startsublistActivity1(host, "", "经典儿歌", songs);
        ListView list = startSent(EsublistActivity.class).subListView1;
        TextView plain = list.getAdapter().getView(1, null, list).findViewById(R.id.itemNameList);
        TextView reused = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list).findViewById(R.id.itemNameList);
        assertEquals(plain.getTextSize(), reused.getTextSize(), 0);
        assertEquals(plain.getCurrentTextColor(), reused.getCurrentTextColor());
        assertFalse(reused.getPaint().isFakeBoldText());
    }

    @Test
    public void favouriteWritesTheLikeFileAndToggles() throws Exception {
        EUIHelper.startsublistActivity1(host, "", "经典儿歌", songs);
        EsublistActivity activity = startSent(EsublistActivity.class);
        // The first click selects the button and writes erge_like.json in the app's files
        // directory. The file holds the fixed id/name JSON checked below, and a second click
        // unselects the button.
        activity.btnFavoriteAlbum.performClick();
        assertTrue(activity.btnFavoriteAlbum.isSelected());
        String json = new String(java.nio.file.Files.readAllBytes(new File(app.getFilesDir(), "erge_like.json").toPath()), "UTF-8");
        assertEquals("{\"id\":\"1\",\"name\":\"Android将军\"}", json);
        TestSupport.waitFor(() -> true);
        activity.btnFavoriteAlbum.performClick();
        assertFalse(activity.btnFavoriteAlbum.isSelected());
    }

    @Test
    public void playerPlaysTheSongAndItsControlsDriveThePlayService() throws Exception {
        // Playback starts at song 1, so the title shows that song's name once the service reports
        // that it is playing.
        EUIHelper.startMusicActivity1(host, 1, songs);
        EAudioPlayerActivity activity = startSent(EAudioPlayerActivity.class);
        TestSupport.waitFor(() -> service.isPlaying());
        assertEquals("儿歌1", activity.mArtist.getText().toString());
        assertEquals(60_000, activity.mAudio.getMax());
        // The play button toggles pause: the service stops playing and the button label switches
        // to the play text.
        activity.mPlay.performClick();
        assertFalse(service.isPlaying());
        assertEquals("播放", activity.mPlay.getText().toString());
        // Next from the last song wraps to index 0, so the list behaves as a loop.
        activity.mNext.performClick();
        assertEquals("儿歌0", activity.mArtist.getText().toString());
        TestSupport.waitFor(() -> service.isPlaying());
        // A user-driven progress change of 5 000 ms seeks the service. The label then shows
        // position over duration as mm:ss, so 5 000 of 60 000 ms reads 00:05/01:00.
        shadowOf(activity.mAudio).getOnSeekBarChangeListener().onProgressChanged(activity.mAudio, 5_000, true);
        TestSupport.waitFor(() -> service.getCurrentPosition() >= 5_000);
        assertEquals("00:05/01:00", activity.mPlayTime.getText().toString());
        // One click moves from list mode to single-song repeat, which changes the button text.
        activity.mPlayMode.performClick();
        assertEquals("单曲循环", activity.mPlayMode.getText().toString());
    }

    @Test
    public void aFinishedSongRepeatsInSingleModeAndAdvancesInListMode() throws Exception {
        EUIHelper.startMusicActivity1(host, 0, songs);
        startSent(EAudioPlayerActivity.class);
        TestSupport.waitFor(() -> service.isPlaying());
        // In list mode, completing song 0 advances to 1. switchPlayMode returns the new mode, 1
        // for single repeat, after which completion keeps position 1, and a second switch returns
        // 0.
        service.onCompletion(null);
        assertEquals(1, service.mPlayingPosition);
        assertEquals(1, service.switchPlayMode());
        service.onCompletion(null);
        assertEquals(1, service.mPlayingPosition);
        assertEquals(0, service.switchPlayMode());
    }

    @Test
    public void storyProgrammesFromTheApiAndAnItemOpensTheProgramme() throws Exception {
        kaixin.meishi_6.recyclenestdemo.EMainActivity activity = Robolectric.setupActivity(kaixin.meishi_6.recyclenestdemo.EMainActivity.class);
        RecyclerView rows = activity.findViewById(R.id.center_reclycleview);
        // The programmes arrive from the API over the server started in setUp, so the test waits
        // until the outer list has laid out a row.
        TestSupport.waitFor(() -> rows.getChildCount() > 0);
        RecyclerView programmes = rows.getChildAt(0).findViewById(R.id.rv_list);
        assertEquals(10, programmes.getAdapter().getItemCount());
        View first = programmes.getChildAt(0);
        assertEquals("小熊的故事", ((TextView) first.findViewById(R.id.itemtitle)).getText().toString());
        // The item sends the programme's title, not an id, as the data extra of
        // EthreelistActivity.
        first.findViewById(R.id.llItem).performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(EthreelistActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals("小熊的故事", sent.getStringExtra("data"));
    }
}
