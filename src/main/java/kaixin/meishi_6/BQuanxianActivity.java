package kaixin.meishi_6;

/** Shows the permissions (权限说明) with a way back. */
public class BQuanxianActivity extends EXieyiActivity {
    public BQuanxianActivity() {
        mTitle = R.string.quanxian_title;
        mText = R.string.quanxian_text;
    }
}
