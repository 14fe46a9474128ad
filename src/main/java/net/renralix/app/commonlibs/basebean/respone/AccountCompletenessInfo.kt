/*
 * Carries two nullable flags; null means unset, distinct from false.
 */
package net.renralix.app.commonlibs.basebean.respone

data class AccountCompletenessInfo(var isMobileAccount: Boolean? = null,
                                   var isWechatAccount: Boolean? = null,)
