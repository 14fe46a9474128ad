/*
 * Lets an implementer report the width its action takes up, as a float.
 */
package net.renralix.app.commonlibs.base.actions

interface Extension {
    val actionWidth: Float
}
