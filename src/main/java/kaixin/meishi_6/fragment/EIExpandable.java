/*
 * Contract for tree items that expose an expanded flag, a depth level and their child items.
 */
package kaixin.meishi_6.fragment;

import java.util.List;

public interface EIExpandable<T> {
    /** 如果是展开状态返回true，否则返回false */
    public boolean isExpanded1();

    /** 设置变量的展开状态 */
    public void setExpanded1(boolean expanded);

    /** 获取程序需要用来显示树形结构的层级结构 */
    public int getLevel();

    /** 返回子对象 */
    public List<T> getSubItems1();
}
