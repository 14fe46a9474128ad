/*
 * Describes one menu entry by an icon int, a display name and an isMenuRight flag, and is
 * Serializable so it can travel where serialized objects are required. equals, hashCode and
 * toString cover the same three values. So beans built through the three-argument constructor, or
 * through the no-arg constructor plus setters, compare by content.
 */
package net.renralix.app.minemodule.beans;

import java.io.Serializable;

public class MineMenuBean implements Serializable {

    public MineMenuBean(int menuIcon, String menuName, boolean isMenuRight) {
        this.menuIcon = menuIcon;
        this.menuName = menuName;
        this.isMenuRight = isMenuRight;
    }

    public MineMenuBean() {
    }

    public int menuIcon;

    public String menuName;

    public boolean isMenuRight;

    public boolean canEqual(final Object other) {
        return other instanceof MineMenuBean;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MineMenuBean)) return false;
        final MineMenuBean other = (MineMenuBean) o;
        // Asks the other object whether it accepts this one. That keeps equals symmetric if a
        // subclass overrides canEqual to reject a plain MineMenuBean.
        if (!other.canEqual((Object) this)) return false;
        if (this.getMenuIcon() != other.getMenuIcon()) return false;
        if (this.isMenuRight() != other.isMenuRight()) return false;
        final Object this$menuName = this.getMenuName();
        final Object other$menuName = other.getMenuName();
        if (this$menuName == null ? other$menuName != null : !this$menuName.equals(other$menuName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getMenuIcon();
        // The flag maps to 79 when true and 97 when false. Example: icon 0, right true and a null
        // name give ((59 + 0) * 59 + 79) * 59 + 43 = 210083.
        result = result * PRIME + (this.isMenuRight() ? 79 : 97);
        final Object $menuName = this.getMenuName();
        result = result * PRIME + ($menuName == null ? 43 : $menuName.hashCode());
        return result;
    }

    public String toString() {
        return "MineMenuBean(menuIcon=" + this.getMenuIcon() + ", menuName=" + this.getMenuName() + ", isMenuRight=" + this.isMenuRight() + ")";
    }

    public int getMenuIcon() {
        return this.menuIcon;
    }

    public String getMenuName() {
        return this.menuName;
    }

    public boolean isMenuRight() {
        return this.isMenuRight;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setMenuRight(boolean menuRight) {
        isMenuRight = menuRight;
    }
}
