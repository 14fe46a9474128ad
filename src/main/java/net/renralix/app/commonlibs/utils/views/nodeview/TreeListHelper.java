/*
 * Declares an empty helper class with no fields or methods.
 */
package net.renralix.app.commonlibs.utils.views.nodeview;

public class TreeListHelper {
}
