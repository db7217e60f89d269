/*
 * Holds one record of text fields plus an int fenye and a String position, each read and written
 * through its own getter and setter. It can be written with Java object serialization, and
 * ETingshuLab keeps one as mTingshu. The eleven-argument fill method sets the first eleven fields
 * in one call. The fields guanjianzi1, xiangqing1, fenye and position are reached only through
 * their setters.
 */
package kaixin.meishi_6.serializable;

import java.io.Serializable;

public class Etingshulist implements Serializable {
    /**
     * The class declares no serialVersionUID, so renaming, adding or removing a field changes the
     * computed one. Objects written by the earlier class layout then fail to read back.
     */
    private  String firstfenlei;
    private  String secondfenlei;
    private  String threefenlei;
    private  String content;
    private  String dianzhan1;
    private  String shijian1;
    private  String yinpin;
    private  String miaoshu;
    private  String renshu;
    private  String threeshijian1;
    private  String tupian;
    private  String guanjianzi1;

    private  String xiangqing1;
    /**
     * Stays 0, and position stays null, until its setter is called.
     */
    private int fenye;

    private String position;

    public int getFenye() {
        return fenye;
    }

    public void setFenye(int fenye) {
        this.fenye = fenye;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getXiangqing() {
        return xiangqing1;
    }

    public void setXiangqing(String xiangqing1) {
        this.xiangqing1 = xiangqing1;
    }
    public String getGuanjianzi() {
        return guanjianzi1;
    }

    public void setGuanjianzi(String guanjianzi) {
        this.guanjianzi1 = guanjianzi;
    }
    /**
     * The void return type makes this an ordinary method, not a constructor, and its body is
     * empty. new Etingshulist() uses the implicit no-argument constructor.
     */
    public  void Etingshulist(){

    }

    /**
     * This is also an ordinary method, so it must be called on an existing instance. It copies the
     * eleven arguments into the fields in parameter order, nulls included, and leaves guanjianzi1,
     * xiangqing1, fenye and position unchanged.
     */
    public void Etingshulist(String firstfenlei,String secondfenlei,String threefenlei,String content,String dianzhan1,
                             String shijian1,String yinpin,String miaoshu,String renshu,String threeshijian1,String tupian
           ){
        this.firstfenlei=firstfenlei;
        this.secondfenlei=secondfenlei;
        this.threefenlei=threefenlei;
        this.content=content;
        this.dianzhan1=dianzhan1;
        this.shijian1=shijian1;
        this.yinpin=yinpin;
        this.miaoshu=miaoshu;
        this.renshu=renshu;
        this.threeshijian1=threeshijian1;
        this.tupian=tupian;
    }

    public String getFirstfenlei() {
        return firstfenlei;
    }

    public void setFirstfenlei(String firstfenlei) {
        this.firstfenlei = firstfenlei;
    }

    public String getSecondfenlei() {
        return secondfenlei;
    }

    public void setSecondfenlei(String secondfenlei) {
        this.secondfenlei = secondfenlei;
    }

    public String getThreefenlei() {
        return threefenlei;
    }

    public void setThreefenlei(String threefenlei) {
        this.threefenlei = threefenlei;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The accessors for fields ending in 1 drop the suffix. For example, getDianzhan and
     * setDianzhan read and write dianzhan1.
     */
    public String getDianzhan() {
        return dianzhan1;
    }

    public void setDianzhan(String dianzhan) {
        this.dianzhan1 = dianzhan;
    }

    public String getShijian() {
        return shijian1;
    }

    public void setShijian(String shijian) {
        this.shijian1 = shijian;
    }

    public String getYinpin() {
        return yinpin;
    }

    public void setYinpin(String yinpin) {
        this.yinpin = yinpin;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getRenshu() {
        return renshu;
    }

    public void setRenshu(String renshu) {
        this.renshu = renshu;
    }

    public String getThreeshijian() {
        return threeshijian1;
    }

    public void setThreeshijian(String threeshijian) {
        this.threeshijian1 = threeshijian;
    }

    public String getTupian() {
        return tupian;
    }

    public void setTupian(String tupian) {
        this.tupian = tupian;
    }


}
