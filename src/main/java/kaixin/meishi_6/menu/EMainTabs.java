/*
 * Each constant bundles a Chinese tab label, a drawable resource and the class to create for that
 * tab. The declaration order is the ordinal order, and values() returns the constants in this
 * order.
 */
package kaixin.meishi_6.menu;

import kaixin.meishi_6.R;
import kaixin.meishi_6.fragment.ELFLTabFragment;
import kaixin.meishi_6.fragment.ELHomeTabFragment;
import kaixin.meishi_6.fragment.ELMyTabFragment;
import kaixin.meishi_6.fragment.ELPaihTabFragment;
import kaixin.meishi_6.fragment.ELQimengTabFragment;

/**
 * The tabs of EFirstImplementionsActivity's FragmentTabHost, in order: name, icon and fragment.
 */
public enum EMainTabs {
    HOME("首页", R.drawable.tab_icon_home, ELHomeTabFragment.class),
    FENLEI("分类", R.drawable.tab_icon_fenlei, ELFLTabFragment.class),
    QIMENG("启蒙", R.drawable.tab_icon_qimeng, ELQimengTabFragment.class),
    PAIHANG("排行", R.drawable.tab_icon_paihang, ELPaihTabFragment.class),
    MY("我的", R.drawable.tab_icon_my, ELMyTabFragment.class);

    private final String name;
    private final int icon;
    /**
     * It is typed as Class<?>, so nothing here checks that it is a fragment class.
     */
    private final Class<?> cla;

    EMainTabs(String name, int icon, Class<?> cla) {
        this.name = name;
        this.icon = icon;
        this.cla = cla;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public Class<?> getCla() {
        return cla;
    }
}
