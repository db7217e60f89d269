/*
 * Holds one lyric line: its start position, stored as a long, and its text.
 */
package kaixin.meishi_6.bean;

public class KLyricItem {
    private long startPosition;
    private String text_lyric;
    public KLyricItem(long startPosition, String text_lyric) {
        super();
        this.startPosition = startPosition;
        this.text_lyric = text_lyric;
    }
  
    public long getStartPosition() {
        return startPosition;
    }
  
    /**
     * The parameter is an int that widens to the long field, so positions above Integer.MAX_VALUE
     * can only be set through the constructor.
     */
    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }
  
    public String getText_lyric() {
        return text_lyric;
    }
  
    public void setText_lyric(String text_lyric) {
        this.text_lyric = text_lyric;
    }
  
    /**
     * Prints to standard output and returns nothing.
     */
    public void myToString() {
        System.out.println("KLyricItem [startPosition=" + startPosition + ", text_lyric="
                + text_lyric + "]");
    }
  
  
  
}
