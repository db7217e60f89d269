/*
 * Plays an audio queue through one MediaPlayer, which is reset and prepared asynchronously for
 * each track. play records the position and starts preparation. onPrepared starts playback, starts
 * the once-a-second progress loop and notifies the listener. onCompletion then replays or advances
 * according to the play mode. mPrepared guards every call that reads or moves the player, and the
 * binder hands the service itself to the bound screen so that screen can register its listener.
 */
package kaixin.meishi_6.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import kaixin.meishi_6.EBean.KMusicItem;
import kaixin.meishi_6.fragment.EMlist;
import kaixin.meishi_6.interfaces.KIPlayAudio;
import kaixin.meishi_6.serializable.Etingshulist;
import kaixin.meishi_6.utils.EMusicUtils;

/**
 * Plays the queue EMusicUtils.sMusicList (each episode's yinpin URL) with one MediaPlayer and
 * reports progress and track changes to the bound screen's listener, on the main thread.
 */
public class PlayService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, KIPlayAudio {
    private static final int PUBLISH_DELAY = 1000;

    public int mPlayingPosition = 0;
    private int mPlayMode;
    private final MediaPlayer mPlayer = new MediaPlayer();
    /**
     * This handler runs on the main looper, so the progress loop and the listener calls it makes
     * run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnMusicEventListener mListener;
    /**
     * Set by the first play and never cleared, so getPlayingPosition reports -1 only before that
     * first play.
     */
    private boolean mStarted;
    /**
     * This is false from reset until onPrepared. While it is false, seek does nothing, and the
     * duration, position and isPlaying methods report 0 or false instead of calling the player.
     */
    private boolean mPrepared;

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    public interface OnMusicEventListener {
        void onPublish(int progress);

        void onChange(int position);

        void changefmcontroltitle();
    }

    private final Runnable mPublish = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.onPublish(getCurrentPosition());
            }
            // The loop reposts only while a track is playing. pause therefore ends it after one
            // more report, and resume or onPrepared starts it again.
            if (isPlaying()) {
                mHandler.postDelayed(this, PUBLISH_DELAY);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder();
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mPublish);
        // Callbacks are removed first so that a pending report cannot query the released player.
        mPlayer.release();
        super.onDestroy();
    }

    public void setOnMusicEventListener(OnMusicEventListener listener) {
        mListener = listener;
    }

    /** The position of the track that was last started, or -1 when none was. */
    public int getPlayingPosition() {
        return mStarted ? mPlayingPosition : -1;
    }

    /** Starts the queue's track at position; returns it, or -1 when the queue has no such track. */
    public int play(int position) {
        if (position < 0 || position >= EMusicUtils.sMusicList.size()) {
            return -1;
        }
        mPlayingPosition = position;
        mStarted = true;
        mPrepared = false;
        // Stops reports for the old track before the player is reset.
        mHandler.removeCallbacks(mPublish);
        try {
            mPlayer.reset();
            mPlayer.setDataSource(EMusicUtils.sMusicList.get(position).getYinpin());
            mPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return position;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        mp.start();
        mHandler.post(mPublish);
        if (mListener != null) {
            mListener.onChange(mPlayingPosition);
            mListener.changefmcontroltitle();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Mode 1 replays the track that just finished; any other mode advances to the next track.
        if (mPlayMode == 1) {
            play(mPlayingPosition);
        } else {
            next();
        }
    }

    public void pause() {
        if (isPlaying()) {
            mPlayer.pause();
        }
    }

    /** Goes on with the paused track, or starts the current one; returns its position. */
    public int resume() {
        if (mPrepared) {
            mPlayer.start();
            mHandler.post(mPublish);
        } else {
            play(mPlayingPosition);
        }
        return mPlayingPosition;
    }

    public void next() {
        int size = EMusicUtils.sMusicList.size();
        if (size > 0) {
            // The position wraps: with 5 tracks, position 4 goes to 0.
            play((mPlayingPosition + 1) % size);
        }
    }

    public void pre() {
        int size = EMusicUtils.sMusicList.size();
        if (size > 0) {
            // Adding size keeps the left operand non-negative, because Java's % keeps the sign of
            // that operand. For example, position 0 of 5 gives 4.
            play((mPlayingPosition - 1 + size) % size);
        }
    }

    /** KIPlayAudio, for the songs' player: play modes are 0 = the list in a loop, 1 = one song again. */
    public void openAudio() {
        play(mPlayingPosition);
    }

    public void start() {
        resume();
    }

    public void seekTo(int position) {
        seek(position);
    }

    public int getCurrentPlayMode() {
        return mPlayMode;
    }

    public int switchPlayMode() {
        // Toggles between 0 and 1.
        return mPlayMode = (mPlayMode + 1) % 2;
    }

    public KMusicItem getCurrentMusicItem() {
        Etingshulist song = EMusicUtils.sMusicList.get(mPlayingPosition);
        // Only the episode's URL, image and content come from the queue; the other constructor
        // arguments are fixed values.
        return KMusicItem.frommlist(new EMlist(0, 0, 0, song.getYinpin(), song.getTupian(), song.getContent(), 0));
    }

    public void seek(int msec) {
        if (mPrepared) {
            mPlayer.seekTo(msec);
        }
    }

    public boolean isPlaying() {
        return mPrepared && mPlayer.isPlaying();
    }

    public int getDuration() {
        return mPrepared ? mPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return mPrepared ? mPlayer.getCurrentPosition() : 0;
    }
}
