/*
 * Describes one row of a personal menu: a name, a content string, and two flags, isMenuArrow and
 * isMenuImg. The fields are private and reached through getters and setters, and equals, hashCode
 * and toString all read them through those getters. Equality checks the two flags first, then the
 * two strings, with null matching only null.
 */
package net.renralix.app.minemodule.beans;

public class MinePersonalMenuBean {

    private String pMenuName;

    private String pMenuContent;

    private boolean isMenuArrow;

    private boolean isMenuImg;

    public MinePersonalMenuBean(String pMenuName, String pMenuContent, boolean isMenuArrow, boolean isMenuImg) {
        this.pMenuName = pMenuName;
        this.pMenuContent = pMenuContent;
        this.isMenuArrow = isMenuArrow;
        this.isMenuImg = isMenuImg;
    }

    /**
     * Leaves both strings null and both flags false until the setters fill them.
     */
    public MinePersonalMenuBean() {

    }

    public boolean canEqual(final Object other) {
        return other instanceof MinePersonalMenuBean;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MinePersonalMenuBean)) return false;
        final MinePersonalMenuBean other = (MinePersonalMenuBean) o;
        // Asks the other object whether it accepts this one, so equals stays symmetric if a
        // subclass overrides canEqual.
        if (!other.canEqual((Object) this)) return false;
        if (this.isMenuArrow() != other.isMenuArrow()) return false;
        if (this.isMenuImg() != other.isMenuImg()) return false;
        final Object this$pMenuName = this.getPMenuName();
        final Object other$pMenuName = other.getPMenuName();
        if (this$pMenuName == null ? other$pMenuName != null : !this$pMenuName.equals(other$pMenuName)) return false;
        final Object this$pMenuContent = this.getPMenuContent();
        final Object other$pMenuContent = other.getPMenuContent();
        // A null content equals only another null content; otherwise String.equals decides.
        if (this$pMenuContent == null ? other$pMenuContent != null : !this$pMenuContent.equals(other$pMenuContent))
            return false;
        return true;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Each flag adds 79 when true and 97 when false, and each null string adds 43. Example:
        // arrow true, img false and both strings null give (((59 + 79) * 59 + 97) * 59 + 43) * 59
        // + 43.
        result = result * PRIME + (this.isMenuArrow() ? 79 : 97);
        result = result * PRIME + (this.isMenuImg() ? 79 : 97);
        final Object $pMenuName = this.getPMenuName();
        result = result * PRIME + ($pMenuName == null ? 43 : $pMenuName.hashCode());
        final Object $pMenuContent = this.getPMenuContent();
        result = result * PRIME + ($pMenuContent == null ? 43 : $pMenuContent.hashCode());
        return result;
    }

    public String toString() {
        return "MinePersonalMenuBean(pMenuName=" + this.getPMenuName() + ", pMenuContent=" + this.getPMenuContent() + ", isMenuArrow=" + this.isMenuArrow() + ", isMenuImg=" + this.isMenuImg() + ")";
    }

    public String getPMenuName() {
        return this.pMenuName;
    }

    public String getPMenuContent() {
        return this.pMenuContent;
    }

    public boolean isMenuArrow() {
        return this.isMenuArrow;
    }

    public boolean isMenuImg() {
        return this.isMenuImg;
    }

    public void setPMenuName(String pMenuName) {
        this.pMenuName = pMenuName;
    }

    public void setPMenuContent(String pMenuContent) {
        this.pMenuContent = pMenuContent;
    }

    public void setMenuArrow(boolean menuArrow) {
        isMenuArrow = menuArrow;
    }

    public void setMenuImg(boolean menuImg) {
        isMenuImg = menuImg;
    }
}
