package kaixin.meishi_6;

import android.os.Bundle;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import kaixin.meishi_6.serializable.Etingshulist;
import kaixin.meishi_6.utils.EMusicUtils;

/**
 * The player opened from the mini-player: the playing episode (picture, programme, title,
 * description) above the same controls, the EQuickControlsFragment that EBaseActivity adds.
 */
public class EPlayActivity extends EBaseActivity {
    private NetworkImageView mImage;
    private TextView mProgramme;
    private TextView mTitle;
    private TextView mDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_activity);
        mImage = findViewById(R.id.play_image);
        mProgramme = findViewById(R.id.play_programme);
        mTitle = findViewById(R.id.play_title);
        mDetail = findViewById(R.id.play_detail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        allowBindService();
    }

    /** Also called once the service is bound: shows the episode at the playing position. */
    @Override
    public void onChange(int position) {
        super.onChange(position);
        int playing = mPlayService == null ? -1 : mPlayService.mPlayingPosition;
        if (playing < 0 || playing >= EMusicUtils.sMusicList.size()) {
            return;
        }
        Etingshulist item = EMusicUtils.sMusicList.get(playing);
        mImage.setImageUrl(item.getTupian(), EApplicationController.getInstance().getImageLoader());
        mProgramme.setText(item.getThreefenlei());
        mTitle.setText(item.getContent());
        mDetail.setText(item.getXiangqing());
    }
}
