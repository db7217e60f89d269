/*
 * Tests VSTabActivity, the tab host that holds a WebView page, a me tab, a banner container and a
 * network receiver, along with the dialogs and text screens it opens. tabHost builds a host from a
 * topvalue extra and, when asked, first commits the preference string that keeps the consent
 * dialog from opening. startedBy clicks a view and names the activity that the click started. The
 * WebView's client objects are called directly through ShadowWebView, and dialogs are found
 * through the shadows' latest-dialog lookups.
 */
package kaixin.meishi_6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import kaixin.meishi_6.utils.EKeys;

/** The web-view tab host VSTabActivity: its tabs, web page and ad filter, back key, consent, the me tab's screens, banner and network notice. */
@RunWith(RobolectricTestRunner.class)
public class TabHostTest {

    /**
     * Builds a fully set-up host with the given topvalue. When consented is true, it commits "0"
     * under name in the host's private preference file before setup, so no consent dialog opens.
     */
    private static VSTabActivity tabHost(int topvalue, boolean consented) throws Exception {
        if (consented) {
            RuntimeEnvironment.getApplication().getSharedPreferences("SamSarah", Context.MODE_PRIVATE).edit().putString("name", "0").commit();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VSTabActivity.class).putExtra("topvalue", topvalue);
        VSTabActivity tab = Robolectric.buildActivity(VSTabActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> true);
        return tab;
    }

    private static String startedBy(Activity activity, View clicked) {
        // Returns the class of the activity the click started. If nothing was started,
        // getComponent is called on null and the test fails.
        clicked.performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabsFollowTopvalueAndThePopularTabAsksForAVideo() throws Exception {
        VSTabActivity two = tabHost(0, true);
        // topvalue 0 leaves two tabs with the me tab second. topvalue 2 gives three tabs,
        // category, popular and me, which are joined below so one assert can compare them.
        assertEquals(2, two.tabLayout4.getTabCount());
        assertEquals("我的", two.tabLayout4.getTabAt(1).getText());
        VSTabActivity three = tabHost(2, true);
        TabLayout tabs = three.tabLayout4;
        assertEquals("分类人气推荐我的", "" + tabs.getTabAt(0).getText() + tabs.getTabAt(1).getText() + tabs.getTabAt(2).getText());
        three.viewPager.setCurrentItem(1);
        // The fragment on page 1 only reports itself visible after the pager settles, so the test
        // polls for that.
        TestSupport.waitFor(() -> three.fragments.get(1).getUserVisibleHint());
        assertTrue(three.fragments.get(1) instanceof RQTJFragment);
    }

    @Test
    public void webTabLoadsTheStoredSiteFiltersRequestsAndToastsAlerts() throws Exception {
        VSTabActivity tab = tabHost(0, true);
        WebView web = tab.findViewById(R.id.video_webview);
        // nothing stored: EKeys' default, with one scheme
        assertEquals("http://m.caipucn.com/caipu", shadowOf(web).getLastLoadedUrl());
        ShadowWebView shadow = shadowOf(web);
        // shouldInterceptRequest has three outcomes. An image URL judged an ad gets a PNG response
        // with data. An ad host gets a response with null data, so nothing loads. Any other URL
        // returns null, which lets the WebView load it as usual.
        WebResourceResponse image = shadow.getWebViewClient().shouldInterceptRequest(web, "http://x.example/ad/Top.PNG");
        assertEquals("image/png", image.getMimeType());
        assertNotNull(image.getData());
        WebResourceResponse blocked = shadow.getWebViewClient().shouldInterceptRequest(web, "http://pos.baidu.com/s?x=1");
        assertNull(blocked.getData());
        assertNull(shadow.getWebViewClient().shouldInterceptRequest(web, "http://m.meishij.net/a.jpg"));
        // The JsResult's callback does nothing. The alert text becomes a toast and the result is
        // confirmed without a dialog.
        JsResult result = new JsResult(r -> { });
        shadow.getWebChromeClient().onJsAlert(web, "u", "hello", result);
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertTrue(result.getResult());
    }

    @Test
    public void adFilterMatchesLowerCaseWordsAndReplacesOnlyImages() {
        // hasAdtih flags an image file whose path holds an ad word but not a script with the same
        // word. hasAd flags an ad host and passes the recipe site. Both accept null as their first
        // argument for these URLs.
        assertTrue(ADFilterTool.hasAdtih(null, "http://a.example/img/banner1.gif"));
        assertFalse(ADFilterTool.hasAdtih(null, "http://a.example/js/banner.js"));
        assertTrue(ADFilterTool.hasAd(null, "https://stats.g.doubleclick.net/x.js"));
        assertFalse(ADFilterTool.hasAd(null, "http://m.meishij.net/caipu/"));
    }

    @Test
    public void backGoesBackInTheWebHistoryElseOpensQuitDialog() throws Exception {
        VSTabActivity tab = tabHost(0, true);
        WebView web = tab.findViewById(R.id.video_webview);
        shadowOf(web).setCanGoBack(true);
        // With history, back goes back and consumes the key.
        assertTrue(tab.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // Error code -2 is WebViewClient.ERROR_HOST_LOOKUP. onPageStarted below shows the page
        // again.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", "http://m.caipucn.com/caipu");
        assertEquals(View.GONE, web.getVisibility()); // a failed load hides the page; back still goes back
        tab.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, shadowOf(web).getGoBackInvocations());
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://m.caipucn.com/", null);
        assertEquals(View.VISIBLE, web.getVisibility());
        shadowOf(web).setCanGoBack(false);
        // Without history, back opens QuitDialog whatever ad-network value is stored, and its
        // cancel button closes it.
        for (String adNetwork : new String[] {"1", "4", "0"}) { // CSJ, none, GDT: no ad comes, the buttons work
            EKeys.putcsjorgdtstatus(adNetwork);
            tab.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            Dialog quit = ShadowDialog.getLatestDialog();
            assertTrue(quit instanceof QuitDialog && quit.isShowing());
            quit.findViewById(R.id.textView_canel).performClick();
            assertFalse(quit.isShowing());
        }
    }

    @Test
    public void consentShowsUntilAgreedAndLinksOpenTheTexts() throws Exception {
        VSTabActivity tab = tabHost(0, false);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof XYinsiDialog && consent.isShowing());
        // With no stored consent, the dialog opens at setup and the host window is dimmed to alpha
        // 0.6 behind it.
        assertEquals(0.6f, tab.getWindow().getAttributes().alpha, 0.01f);
        TextView text = consent.findViewById(R.id.mtextview);
        Spanned spanned = (Spanned) text.getText();
        String links = "";
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            // Only non-empty clickable spans are followed. Each link's trimmed text is paired with
            // the short class name of the screen its click starts, in getSpans order.
            if (spanned.getSpanEnd(span) > spanned.getSpanStart(span)) {
                span.onClick(text);
                links += spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().trim()
                        + shadowOf(tab).getNextStartedActivity().getComponent().getShortClassName();
            }
        }
        assertEquals("《用户协议》.EXieyiActivity《隐私政策》.VaYinshiActivity", links);
        // Declining closes the dialog, restores full alpha and shows a toast, but stores nothing,
        // so the next host opens a new consent dialog.
        consent.findViewById(R.id.textView_canel).performClick();
        assertFalse(consent.isShowing());
        assertEquals(1f, tab.getWindow().getAttributes().alpha, 0.01f);
        assertEquals("不同意会影响部分功能使用", ShadowToast.getTextOfLatestToast());
        tabHost(0, false);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != consent && again.isShowing());
        // Agreeing stores consent, so the third host opens no dialog and the latest dialog stays
        // the agreed one.
        again.findViewById(R.id.textview_ok).performClick();
        assertFalse(again.isShowing());
        tabHost(0, false);
        assertEquals(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void meRowsOpenPrivacyAgreementAndFeedback() throws Exception {
        VSTabActivity tab = tabHost(0, true);
        // startedBy consumes each started intent, so the rows are checked one after another on the
        // same host.
        assertEquals(VaYinshiActivity.class.getName(), startedBy(tab, tab.findViewById(R.id.rl_me_yinshi)));
        assertEquals(EXieyiActivity.class.getName(), startedBy(tab, tab.findViewById(R.id.rl_me_protocol)));
        assertEquals(EFeedBack.class.getName(), startedBy(tab, tab.findViewById(R.id.rl_me_feedback)));
    }

    @Test
    public void textScreensShowTitleAndTextAndGoBack() {
        // The three text screens share the view ids textpage_title, textpage_text and
        // textpage_back; only the title and the text differ.
        Class<?>[] screens = {EXieyiActivity.class, VaYinshiActivity.class, BQuanxianActivity.class};
        String[] titles = {"用户协议", "隐私政策", "权限说明"};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertEquals(titles[i], ((TextView) screen.findViewById(R.id.textpage_title)).getText().toString());
            assertTrue(((TextView) screen.findViewById(R.id.textpage_text)).getText().length() > 0);
            screen.findViewById(R.id.textpage_back).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void feedbackThanksAndCloses() {
        EFeedBack feedback = Robolectric.buildActivity(EFeedBack.class).setup().get();
        ((EditText) feedback.findViewById(R.id.help_feedback)).setText("好用");
        // Submitting the entered text thanks the user with a toast and closes the screen.
        feedback.findViewById(R.id.but_help_feedback).performClick();
        assertEquals("感谢您的反馈。", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void centerBarAsksForTheNetworkSettingsAndBothButtonsFinish() throws Exception {
        VSTabActivity tab = tabHost(0, true);
        tab.findViewById(R.id.center_bar).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(tab.getString(R.string.title), shadowOf(dialog).getTitle().toString());
        assertEquals(tab.getString(R.string.action_settings), shadowOf(dialog).getMessage().toString());
        // The positive button starts the wireless settings screen and finishes the host.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> true);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(tab).getNextStartedActivity().getAction());
        assertTrue(tab.isFinishing());
        VSTabActivity other = tabHost(0, true);
        other.findViewById(R.id.center_bar).performClick();
        AlertDialog cancel = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only dismisses the alert, yet it also finishes its host.
        cancel.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.waitFor(() -> true);
        assertFalse(cancel.isShowing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void bannerIsAddedAndHiddenWhenNoAdComes() throws Exception {
        VSTabActivity tab = tabHost(0, true);
        android.view.ViewGroup banner = tab.findViewById(R.id.bannerContainer);
        // A UnifiedBannerView is added as the container's first child at setup. With no ad loaded,
        // the container stays GONE.
        assertTrue(banner.getChildAt(0) instanceof UnifiedBannerView);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void lostNetworkIsToldByTheRegisteredReceiver() throws Exception {
        tabHost(0, true);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // The broadcast reaches the receiver the host registered, which finds no active network
        // and shows the offline toast. The test polls until that toast is the latest one.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.waitFor(() -> "网络不给力，检查下网络吧".equals(ShadowToast.getTextOfLatestToast()));
    }
}
