/*
 * Declares the same timing and play-mode queries as KIPlayAudio, without transport commands.
 */
package kaixin.meishi_6.interfaces;

public interface KISeek {

    int getDuration();
    int getCurrentPosition();
    int getCurrentPlayMode();
    int switchPlayMode();
}
