package kaixin.meishi_6;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the user agreement (用户协议) with a way back. VaYinshiActivity and BQuanxianActivity show
 * their own title and text the same way.
 */
public class EXieyiActivity extends Activity {
    int mTitle = R.string.xieyi_title;
    int mText = R.string.xieyi_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.textpage);
        ((TextView) findViewById(R.id.textpage_title)).setText(mTitle);
        ((TextView) findViewById(R.id.textpage_text)).setText(mText);
        findViewById(R.id.textpage_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
