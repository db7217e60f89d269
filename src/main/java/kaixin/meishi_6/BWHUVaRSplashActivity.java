package kaixin.meishi_6;

/** Splash for any other config field 3 (GDT ads): no ad fills, so it goes on as VSRSplashActivity does. */
public class BWHUVaRSplashActivity extends VSRSplashActivity {
}
