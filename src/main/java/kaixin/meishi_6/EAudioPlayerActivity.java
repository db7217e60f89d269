/*
 * Binds to PlayService in onCreate, and once the service connects, makes it both the player and
 * the sink for its events. Unless "pressvbar" is nonzero, it turns the "data" extra into a new
 * queue and opens the song at "position". Service callbacks (onChange, onPublish) refresh the seek
 * bar, the texts and the picture. Button taps and user seeks go to mPlayer and then redraw.
 * onRelease stops the rotation and unbinds, and onDestroy calls it.
 */
package kaixin.meishi_6;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kaixin.meishi_6.EBean.KMusicItem;
import kaixin.meishi_6.circle.Erotatecircleimageview;
import kaixin.meishi_6.interfaces.AudioUI;
import kaixin.meishi_6.interfaces.KIPlayAudio;
import kaixin.meishi_6.serializable.Etingshulist;
import kaixin.meishi_6.services.PlayService;
import kaixin.meishi_6.utils.EMusicUtils;
import kaixin.meishi_6.utils.ETimeUtil;

/**
 * The songs' player screen: plays the "data" list from "position" through PlayService and shows
 * the song's title and picture, the controls, the seek bar with the time and the play mode.
 * "pressvbar" 1 shows the song that plays already instead of starting the list.
 */
public class EAudioPlayerActivity extends Activity implements AudioUI, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, PlayService.OnMusicEventListener {
    /**
     * onCreate uses these views right after ButterKnife.bind(this) to attach listeners, so they
     * must be set by then.
     */
    ImageView mVisualEffect;
    TextView mArtist;
    TextView mPlayTime;
    SeekBar mAudio;
    Button mPlayMode;
    Button mPre;
    Button mPlay;
    Button mNext;
    Erotatecircleimageview mrotateImageView1;

    /**
     * Null until onServiceConnected and again after onServiceDisconnected, so onClick, onChange
     * and onProgressChanged check it first.
     */
    KIPlayAudio mPlayer;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            PlayService service = ((PlayService.PlayBinder) binder).getService();
            service.setOnMusicEventListener(EAudioPlayerActivity.this);
            mPlayer = service;
            // An absent extra counts as 0 and builds a new queue. Any nonzero value leaves the
            // service's list and position as they are and only refreshes the screen.
            if (getIntent().getIntExtra("pressvbar", 0) == 0) {
                List<Etingshulist> queue = new ArrayList<Etingshulist>();
                // Each KMusicItem is mapped field by field: title to content, image to tupian and
                // url to yinpin.
                for (KMusicItem item : (ArrayList<KMusicItem>) getIntent().getSerializableExtra("data")) {
                    Etingshulist song = new Etingshulist();
                    song.setContent(item.getTitle());
                    song.setTupian(item.getImage());
                    song.setYinpin(item.getUrl());
                    queue.add(song);
                }
                // The list is set first, then the position, then openAudio, so the position
                // indexes this new queue; with no "position" extra the first song (0) plays.
                EMusicUtils.setMusicList(queue);
                service.mPlayingPosition = getIntent().getIntExtra("position", 0);
                mPlayer.openAudio();
            }
            // Runs in both branches, so the screen shows the service's current song; onChange
            // ignores a negative position.
            onChange(service.getPlayingPosition());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mPlayer = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_player);
        ButterKnife.bind(this);
        // All four buttons share this listener, and onClick tells them apart by identity.
        for (View v : new View[]{mPlayMode, mPre, mPlay, mNext}) {
            v.setOnClickListener(this);
        }
        mAudio.setOnSeekBarChangeListener(this);
        // BIND_AUTO_CREATE creates the service if needed; nothing plays or shows until
        // onServiceConnected.
        bindService(new Intent(this, PlayService.class), mConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onClick(View v) {
        if (mPlayer == null) {
            return;
        }
        if (v == mPlay) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
            } else {
                mPlayer.start();
            }
        } else if (v == mPre) {
            mPlayer.pre();
        } else if (v == mNext) {
            mPlayer.next();
        } else if (v == mPlayMode) {
            mPlayer.switchPlayMode();
        }
        // After any button the UI is redrawn from the current item, so the title, mode label and
        // play/pause text follow the change at once.
        updateUI(mPlayer.getCurrentMusicItem());
    }

    @Override
    public void updateUI(KMusicItem musicItem) {
        mArtist.setText(musicItem.getTitle());
        // The mode value is an index into R.array.play_modes, which needs an entry for every mode
        // the player can return.
        mPlayMode.setText(getResources().getStringArray(R.array.play_modes)[mPlayer.getCurrentPlayMode()]);
        // The label names the action a tap would take: "pause" while playing, "play" otherwise.
        mPlay.setText(mPlayer.isPlaying() ? R.string.audio_pause : R.string.audio_play);
        if (mPlayer.isPlaying()) {
            mrotateImageView1.startrotate();
        } else {
            mrotateImageView1.stoprotate();
        }
        EApplicationController.getInstance().getImageLoader().get(musicItem.getImage(), new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                Bitmap picture = response.getBitmap();
                // Volley may call onResponse at once with a null bitmap while the image is still
                // loading. That call is skipped, and a failed load leaves the old picture.
                if (picture != null) {
                    mVisualEffect.setImageBitmap(picture);
                    mrotateImageView1.setrotebitmap(picture);
                    mrotateImageView1.requestLayout();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    @Override
    public void onPublish(int progress) {
        mAudio.setProgress(progress);
        mPlayTime.setText(ETimeUtil.formatInt(progress) + "/" + ETimeUtil.formatInt(mPlayer.getDuration()));
    }

    @Override
    public void onChange(int position) {
        if (mPlayer != null && position >= 0) {
            // The maximum is the song's duration, so the values from onPublish and seekTo share
            // one scale.
            mAudio.setMax(mPlayer.getDuration());
            updateUI(mPlayer.getCurrentMusicItem());
        }
    }

    @Override
    public void changefmcontroltitle() {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser filters out the setProgress calls made in onPublish, which would otherwise seek
        // the player again on every update.
        if (fromUser && mPlayer != null) {
            mPlayer.seekTo(progress);
            onPublish(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onRelease() {
        mrotateImageView1.stoprotate();
        unbindService(mConnection);
    }

    @Override
    protected void onDestroy() {
        onRelease();
        super.onDestroy();
    }
}
