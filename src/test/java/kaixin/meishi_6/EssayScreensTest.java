/*
 * Exercises the essay screens against the data server: the essay view with its favourite toggle,
 * two paged lists for a stored grade, the search branch, and the label bar whose fragment opens a
 * list. Grade and search mode pass between screens as EKeys shared values, so each test writes the
 * values its screen reads before building it. Lists and essay text load in the background, so
 * tests poll with TestSupport.waitFor.
 */
package kaixin.meishi_6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import kaixin.meishi_6.mdoel.EZuowen;
import kaixin.meishi_6.utils.EKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EssayScreensTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private static int rows(ListView list) {
        // Counts data rows only, leaving out any loading footer, so ten essays plus a footer count
        // as 10.
        return list.getCount() - list.getFooterViewsCount();
    }

    private static String title(ListView list, int position) {
        // Reads the adapter's item, so it works even for rows not drawn on screen.
        return ((EZuowen) list.getItemAtPosition(position)).getBiaoti();
    }

    /** EZwcontentactivity: the essay's title and text; 收藏 saves it, the next open shows it saved, pressed again removes it. */
    @Test
    public void essayShowsItsTextAndTogglesItsFavourite() throws Exception {
        EZuowen essay = new EZuowen();
        essay.setBiaoti("下雪的早晨");
        essay.setNianji("三年级");
        // Only the title and the grade travel in the intent; the text arrives later, and the view
        // is shown when it does.
        Intent intent = new Intent().putExtra("zuowen", essay);
        EZwcontentactivity first = Robolectric.buildActivity(EZwcontentactivity.class, intent).setup().get();
        TextView text = first.findViewById(R.id.tv_content);
        TestSupport.waitFor(() -> text.getVisibility() == View.VISIBLE);
        assertEquals("下雪的早晨", ((TextView) first.findViewById(R.id.m_title)).getText().toString());
        assertEquals("早上推开门，院子里铺满了厚厚的白雪。\n\n这是一篇关于下雪的早晨的作文，写出了我的真实感受。",
                text.getText().toString().trim());
        // The first press saves the essay.
        first.findViewById(R.id.btn_shouchang).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // A second activity opened on the same intent reads the saved state, so its star starts
        // with the on drawable.
        EZwcontentactivity again = Robolectric.buildActivity(EZwcontentactivity.class, intent).setup().get();
        View star = again.findViewById(R.id.btn_shouchang);
        // getCreatedFromResId gives the drawable resource behind the background.
        assertEquals(R.drawable.btn_star_big_on_selected, shadowOf(star.getBackground()).getCreatedFromResId());
        // The press on a saved essay removes it and switches back to the off drawable.
        star.performClick();
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.btn_star_big_off, shadowOf(star.getBackground()).getCreatedFromResId());
    }

    /** EShouChangActivity: the essays of cur_nianji, 10 a page, the next page when the list reaches its end. */
    @Test
    public void shouChangPagesTheEssaysOfTheStoredGrade() throws Exception {
        // The grade that the screen reads when it starts.
        EKeys.putStrsharevalue("cur_nianji", "三年级");
        EShouChangActivity activity = Robolectric.buildActivity(EShouChangActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        TestSupport.waitFor(() -> rows(list) == 10);
        assertEquals("我的妈妈", title(list, 0));
        // Selecting the last loaded row counts as reaching the end and loads page two, which adds
        // two essays.
        list.setSelection(9);
        TestSupport.waitFor(() -> rows(list) == 12);
        assertEquals("帮奶奶做家务", title(list, 10));
    }

    /** EAutolistactivity: the essays of cur_nianji, 10 a page, the next page at the end; a row opens the essay. */
    @Test
    public void autolistPagesTheGradeAndOpensTheTappedEssay() throws Exception {
        // cur_search 0 selects the grade listing rather than search.
        EKeys.putStrsharevalue("cur_search", "0");
        EKeys.putStrsharevalue("cur_nianji", "三年级");
        EAutolistactivity activity = Robolectric.buildActivity(EAutolistactivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        TestSupport.waitFor(() -> rows(list) == 10);
        list.setSelection(9);
        TestSupport.waitFor(() -> rows(list) == 12);
        // Row 10 is the first row of page two.
        shadowOf(list).performItemClick(10);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(EZwcontentactivity.class.getName(), opened.getComponent().getClassName());
        // The tapped essay is passed whole as the serializable zuowen extra.
        assertEquals("帮奶奶做家务", ((EZuowen) opened.getSerializableExtra("zuowen")).getBiaoti());
    }

    /** The search branch: with neirong (and cur_search 1, as the search box stores it) the essays whose title or text holds it. */
    @Test
    public void autolistWithSearchTextListsTheEssaysFound() throws Exception {
        // cur_search 1 together with neirong 雪 selects search; two essays match, in the order the
        // server sends them.
        EKeys.putStrsharevalue("cur_search", "1");
        Intent intent = new Intent().putExtra("neirong", "雪");
        EAutolistactivity activity = Robolectric.buildActivity(EAutolistactivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        TestSupport.waitFor(() -> rows(list) == 2);
        assertEquals("我家的小猫", title(list, 0));
        assertEquals("下雪的早晨", title(list, 1));
    }

    /** EListViewFragActivity: five labels side by side; a tapped label replaces the EMyFragment below; its row opens EAutolistactivity. */
    @Test
    public void listViewFragLabelsReplaceTheFragmentWhoseRowOpensTheEssayList() throws Exception {
        EListViewFragActivity activity = Robolectric.buildActivity(EListViewFragActivity.class).setup().get();
        EHorizontalListView labels = activity.findViewById(R.id.listview);
        // All five labels sit side by side as the bar's children.
        assertEquals(5, labels.getChildCount());
        View label = labels.getChildAt(4);
        assertEquals("调剂", ((TextView) label).getText().toString());
        // The last label ends flush with the bar's right edge: its left equals the bar width minus
        // its own width.
        assertEquals(labels.getWidth() - label.getWidth(), label.getLeft());
        Fragment before = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The down and up events are 50 ms apart at a point 5 px inside the label, and they are
        // sent to the bar, whose own touch handling has to find the tapped child.
        float x = label.getLeft() + 5;
        labels.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        labels.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, 5, 0));
        // Idles so that the fragment replacement commits.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment after = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertNotSame(before, after);
        ListView rows = after.getView().findViewById(R.id.ListView1);
        // The new fragment lists six rows, the first being 生命之声.
        assertEquals(6, rows.getCount());
        assertEquals("生命之声", ((TextView) rows.getChildAt(0).findViewById(R.id.itemNameList)).getText().toString());
        shadowOf(rows).performItemClick(0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(EAutolistactivity.class.getName(), opened.getComponent().getClassName());
        // Opening the list stores the row text as the grade and 0 as the search mode, which are
        // the values EAutolistactivity reads.
        assertEquals("生命之声", EKeys.getsharevalue("cur_nianji"));
        assertEquals("0", EKeys.getsharevalue("cur_search"));
    }

    /** EListViewFragActivity after a rotation: the system rebuilds the EMyFragment it held, and the rows show again. */
    @Test
    public void listViewFragSurvivesBeingRecreated() {
        // recreate destroys the activity and builds it again, as a configuration change would.
        EListViewFragActivity activity = Robolectric.buildActivity(EListViewFragActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(6, ((ListView) shown.getView().findViewById(R.id.ListView1)).getCount());
    }
}
