/*
 * Holds the title, image URL, play URL and category id copied from one EMlist entry. Only
 * frommlist fills the fields, and the getters just read them.
 */
package kaixin.meishi_6.EBean;

import java.io.Serializable;

import kaixin.meishi_6.fragment.EMlist;

/** One playable song, built from an asset list entry (EMlist); Serializable for Intent extras. */
public class KMusicItem implements Serializable {

    private String title;
    private String image;
    private String url;
    private int cateid;

    /**
     * Maps name to title, images to image and downurl to url.
     */
    public static KMusicItem frommlist(EMlist mlist) {
        KMusicItem item = new KMusicItem();
        item.title = mlist.getName();
        item.image = mlist.getImages();
        item.url = mlist.getDownurl();
        item.cateid = mlist.getCateid();
        return item;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public int getCateid() {
        return cateid;
    }
}
