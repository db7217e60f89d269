/*
 * Playback control contract covering transport commands, seeking, position and duration queries,
 * play-mode switching and access to the current KMusicItem.
 */
package kaixin.meishi_6.interfaces;

import kaixin.meishi_6.EBean.KMusicItem;

public interface KIPlayAudio {

    void openAudio();
    void start();
    void pause();
    void pre();
    void next();
    boolean isPlaying();
    void seekTo(int position);
    int getDuration();
    int getCurrentPosition();
    int getCurrentPlayMode();
    int switchPlayMode();
    KMusicItem getCurrentMusicItem();
}
