package kaixin.meishi_6;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kaixin.meishi_6.utils.EKeys;

/**
 * Splash after a failed config fetch. The ad networks are stand-ins that never fill, so no splash
 * ad shows: it hands the stored config fields 0, 2 and 7 to the tab host and finishes. The other
 * splashes (HCsj, ShenHe, BWHUVa) do the same.
 */
public class VSRSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Intent intent = new Intent(this, VSTabActivity.class);
        intent.putExtra("topvalue", Integer.parseInt(EKeys.getfirststatus()));
        intent.putExtra("buttonvalue", Integer.parseInt(EKeys.getthreestatus()));
        intent.putExtra("httpurl", EKeys.geteighturl());
        startActivity(intent);
        finish();
    }
}
