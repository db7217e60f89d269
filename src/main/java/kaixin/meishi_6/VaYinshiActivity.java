package kaixin.meishi_6;

/** Shows the privacy policy (隐私政策) with a way back. */
public class VaYinshiActivity extends EXieyiActivity {
    public VaYinshiActivity() {
        mTitle = R.string.yinshi_title;
        mText = R.string.yinshi_text;
    }
}
