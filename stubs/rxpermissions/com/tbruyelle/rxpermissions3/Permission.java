// Stand-in for com.tbruyelle.rxpermissions3 (not served by any registry here): a small working replacement written from the app's calls.
package com.tbruyelle.rxpermissions3;

/** The outcome of a permission request; a combined result joins the names with ", ". */
public class Permission {
    public final String name;
    public final boolean granted;
    /** True when the system would still show a rationale, i.e. the user has not chosen "don't ask again". */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
