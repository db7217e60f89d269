/*
 * Plain serializable data holder with six String fields, each reached through a getter and setter
 * that store or return the value with no checks or conversion.
 */
package kaixin.meishi_6.mdoel;

import java.io.Serializable;

/**
 * Because every field is a String, instances can be written whole with Java serialization, for
 * example as an Intent extra.
 */
public class EZuowen implements Serializable{
    private String biaoti;
    private String fenlei;
    private String zishu;
    private String zuowen;
    private String nianji;
    private String content;

    public String getBiaoti() {
        return biaoti;
    }

    /**
     * Setters accept null and store it as is; each getter returns null until its setter has run.
     */
    public void setBiaoti(String biaoti) {
        this.biaoti = biaoti;
    }

    public String getFenlei() {
        return fenlei;
    }

    public void setFenlei(String fenlei) {
        this.fenlei = fenlei;
    }

    public String getZishu() {
        return zishu;
    }

    public void setZishu(String zishu) {
        this.zishu = zishu;
    }

    public String getZuowen() {
        return zuowen;
    }

    public void setZuowen(String zuowen) {
        this.zuowen = zuowen;
    }

    public String getNianji() {
        return nianji;
    }

    public void setNianji(String nianji) {
        this.nianji = nianji;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
