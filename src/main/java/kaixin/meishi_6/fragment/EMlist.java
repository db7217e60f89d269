/*
 * Serializable holder for one list entry, with four int fields and three String fields. They are
 * set together through the seven-argument constructor or one at a time through setters, and read
 * back through matching getters. EMyFragment builds one per row and reads only the name when a row
 * is tapped.
 */
package kaixin.meishi_6.fragment;

import java.io.Serializable;

public class EMlist implements Serializable {

    private int mfenlei;
    private int mwcategory;
    private String mdownurl;
    private String mimages;
    private int mindexid;
    private String mname;
    private int mcateid;

    /**
     * The no-argument constructor leaves the ints at 0 and the Strings null until the setters run.
     */
    public EMlist(){}

    /**
     * The argument order differs from the field order: the index comes first and cateid comes
     * last, so callers must pass values in this order.
     */
    public EMlist(int indexid,int fenlei,int wcategory,String downurl,String images,String name,int cateid){
        this.mindexid=indexid;
        this.mfenlei=fenlei;
        this.mwcategory=wcategory;
        this.mdownurl=downurl;
        this.mimages=images;
        this.mname=name;
        this.mcateid=cateid;
    }

    public int getFenlei() {
        return mfenlei;
    }

    public void setFenlei(int fenlei) {
        this.mfenlei = fenlei;
    }

    public int getWcategory() {
        return mwcategory;
    }

    public void setWcategory(int wcategory) {
        this.mwcategory = wcategory;
    }

    public String getDownurl() {
        return mdownurl;
    }

    public void setDownurl(String downurl) {
        this.mdownurl = downurl;
    }

    public String getImages() {
        return mimages;
    }

    public void setImages(String images) {
        this.mimages = images;
    }
    public int getCateid() {
        return mcateid;
    }

    public void setCateid(int cateid) {
        this.mcateid = cateid;
    }

    public String getName() {
        return mname;
    }

    public void setName(String name) {
        this.mname = name;
    }

    public int getIndexid() {
        return mindexid;
    }

    public void setIndexid(int id) {
        this.mindexid = id;
    }

}
