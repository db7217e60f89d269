package kaixin.meishi_6;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
        return list.getCount() - list.getFooterViewsCount();
    }

    private static String title(ListView list, int position) {
        return ((EZuowen) list.getItemAtPosition(position)).getBiaoti();
    }

    /** Job 2: the essay's title and text; 收藏 saves it, the next open shows it saved, pressed again removes it. */
    @Test
    public void essayShowsItsTextAndTogglesItsFavourite() throws Exception {
        EZuowen essay = new EZuowen();
        essay.setBiaoti("下雪的早晨");
        essay.setNianji("三年级");
        Intent intent = new Intent().putExtra("zuowen", essay);
        EZwcontentactivity first = Robolectric.buildActivity(EZwcontentactivity.class, intent).setup().get();
        TextView text = first.findViewById(R.id.tv_content);
        TestSupport.waitFor(() -> text.getVisibility() == View.VISIBLE);
        assertEquals("下雪的早晨", ((TextView) first.findViewById(R.id.m_title)).getText().toString());
        assertEquals("早上推开门，院子里铺满了厚厚的白雪。\n\n这是一篇关于下雪的早晨的作文，写出了我的真实感受。",
                text.getText().toString().trim());
        first.findViewById(R.id.btn_shouchang).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        EZwcontentactivity again = Robolectric.buildActivity(EZwcontentactivity.class, intent).setup().get();
        View star = again.findViewById(R.id.btn_shouchang);
        assertEquals(R.drawable.btn_star_big_on_selected, shadowOf(star.getBackground()).getCreatedFromResId());
        star.performClick();
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.btn_star_big_off, shadowOf(star.getBackground()).getCreatedFromResId());
    }

    /** Job 3: the essays of cur_nianji, 10 a page, the next page when the list reaches its end. */
    @Test
    public void shouChangPagesTheEssaysOfTheStoredGrade() throws Exception {
        EKeys.putStrsharevalue("cur_nianji", "三年级");
        EShouChangActivity activity = Robolectric.buildActivity(EShouChangActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        TestSupport.waitFor(() -> rows(list) == 10);
        assertEquals("我的妈妈", title(list, 0));
        list.setSelection(9);
        TestSupport.waitFor(() -> rows(list) == 12);
        assertEquals("帮奶奶做家务", title(list, 10));
    }
}
