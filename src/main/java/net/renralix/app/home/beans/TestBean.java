/*
 * Holds a single name string and gives it value semantics. equals, hashCode and toString all read
 * it through getName, so two beans with the same name, or with both names null, compare equal and
 * hash alike.
 */
package net.renralix.app.home.beans;

public class TestBean {

    public String name;

    public boolean canEqual(final Object other) {
        return other instanceof TestBean;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TestBean)) return false;
        final TestBean other = (TestBean) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        return true;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $name = this.getName();
        // A null name gives 1 * 59 + 43 = 102. Any other name gives 59 plus the string's own hash.
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        return result;
    }

    public String toString() {
        return "TestBean(name=" + this.getName() + ")";
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
