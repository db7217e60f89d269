package kaixin.meishi_6.interfaces;

/**
 * Narrow view of the player for progress and play-mode queries only.
 */
public interface KISeek {

    int getDuration1();
    int getCurrentPosition1();
    int getCurrentPlayMode1();
    int switchPlayMode1();
}
