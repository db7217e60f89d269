package kaixin.meishi_6;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/** Shows the privacy policy (隐私政策) with a way back. */
public class VaYinshiActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.textpage);
        ((TextView) findViewById(R.id.textpage_title)).setText(R.string.yinshi_title);
        ((TextView) findViewById(R.id.textpage_text)).setText(R.string.yinshi_text);
        findViewById(R.id.textpage_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
