package kaixin.meishi_6;

/** Splash for config field 3 = 4 (review mode, no ads): no ad fills, so it goes on as VSRSplashActivity does. */
public class ShenHeRSplashActivity extends VSRSplashActivity {
}
