/*
 * Checks two things without a server. The first is the demo list that grows by ten rows each time
 * it rests at its footer; the test drives its scroll listener directly and gives each load one
 * second of looper time. The second is the favourites table: rows are written through both DAOs
 * and read back by offset and by title.
 */
package kaixin.meishi_6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;

import java.time.Duration;
import java.util.List;

import kaixin.meishi_6.mdoel.EZuowen;
import kaixin.meishi_6.serializable.Etingshulist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EssayPagingTest {
    /** EPaginationListVIewActivity: ten rows, ten more each time the list rests at the footer, up to 50. */
    @Test
    public void paginationDemoAddsTenRowsPerRestAtTheFooterUpToFifty() {
        EPaginationListVIewActivity activity = Robolectric.setupActivity(EPaginationListVIewActivity.class);
        ListView list = activity.getListView();
        for (int rows = 10; rows < 50; rows += 10) {
            // getCount includes the footer, so ten rows count as 11.
            assertEquals(rows + 1, list.getCount());
            restAtFooter(list);
            restAtFooter(list); // a second rest while the load is pending adds no more rows
            // One second lets the pending load finish before the next round starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        restAtFooter(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After four rounds, one more rest and load bring the count to exactly 50.
        assertEquals(50, list.getCount());
    }

    private static void restAtFooter(ListView list) {
        // Selects the last index, which is the footer, and idles so the list is laid out before
        // the idle scroll state is reported.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The favourites table ENews holds the rows of both DAOs; essays are paged by offset, found and removed by title. */
    @Test
    public void favouritesTableStoresPagesAndRemovesEssaysByTitle() {
        EDetailTingShu queue = new EDetailTingShu(RuntimeEnvironment.getApplication());
        Etingshulist episode = new Etingshulist();
        episode.setThreefenlei("西游记");
        episode.setContent("第一回");
        episode.setPosition("0");
        queue.insertDetsilNews(episode);
        EDetailNewsDao dao = new EDetailNewsDao(RuntimeEnvironment.getApplication());
        for (String title : new String[]{"我的妈妈", "春天来了"}) {
            EZuowen essay = new EZuowen();
            essay.setBiaoti(title);
            essay.setNianji("三年级");
            dao.insertDetsilNews(essay);
        }
        // The table holds the queue row, then 我的妈妈, then 春天来了, so offset 2 skips the first two and
        // returns only 春天来了.
        List<EZuowen> second = dao.findSelected(2, 10);
        assertEquals(1, second.size());
        assertEquals("春天来了", second.get(0).getBiaoti());
        assertEquals("三年级", second.get(0).getNianji());
        // Deleting by title removes only that essay; the other essay and the queue row in the same
        // table stay.
        dao.del("我的妈妈");
        assertFalse(dao.findCollection("我的妈妈"));
        assertTrue(dao.findCollection("春天来了"));
        assertTrue(queue.findCollection("西游记", "第一回", "0"));
    }
}
