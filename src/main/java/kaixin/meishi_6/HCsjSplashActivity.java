package kaixin.meishi_6;

/** Splash for config field 3 = 1 (CSJ ads): no ad fills, so it goes on as VSRSplashActivity does. */
public class HCsjSplashActivity extends VSRSplashActivity {
}
