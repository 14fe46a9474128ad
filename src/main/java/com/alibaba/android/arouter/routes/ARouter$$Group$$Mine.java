/*
 * Fills the caller's atlas with the eight activity routes of the "mine" group, each keyed by a
 * mixed-case "/Mine/" path. Each value is a RouteMeta carrying the ACTIVITY type, the class, a
 * lower-case path, the group "mine" and the same -1 and -2147483648 trailing values used by the
 * app group. Only PayActivity and PersonalInfoActivity take parameters, each through a one-entry
 * map that is filled before build is called; the others pass null. ARouter$$Root$$minemodule
 * points its "Mine" key at this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.AbstractMap;
import java.util.Map;

import net.renralix.app.minemodule.ui.activity.AboutUsActivity;
import net.renralix.app.minemodule.ui.activity.ContactUsActivity;
import net.renralix.app.minemodule.ui.activity.LogoutActivity;
import net.renralix.app.minemodule.ui.activity.PayActivity;
import net.renralix.app.minemodule.ui.activity.PersonalInfoActivity;
import net.renralix.app.minemodule.ui.activity.RecycleBinActivity;
import net.renralix.app.minemodule.ui.activity.UpdateLogActivity;
import net.renralix.app.minemodule.ui.activity.VipChooseActivity;

public class ARouter$$Group$$Mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/Mine/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/mine/aboutusactivity", "mine", null, -1, -2147483648));
    atlas.put("/Mine/ContactUsActivity", RouteMeta.build(RouteType.ACTIVITY, ContactUsActivity.class, "/mine/contactusactivity", "mine", null, -1, -2147483648));
    atlas.put("/Mine/LogoutActivity", RouteMeta.build(RouteType.ACTIVITY, LogoutActivity.class, "/mine/logoutactivity", "mine", null, -1, -2147483648));
    // orderProductsResponse is this route's only parameter, with code 9, and it goes into a fresh
    // map before the RouteMeta is built.
    AbstractMap<String, Integer> payParams = new ARouter$$Group$$Mine$1();
    payParams.put("orderProductsResponse", 9);
    atlas.put("/Mine/PayActivity", RouteMeta.build(RouteType.ACTIVITY, PayActivity.class, "/mine/payactivity", "mine", payParams, -1, -2147483648));
    AbstractMap<String, Integer> personalInfoParams = new ARouter$$Group$$Mine$2();
    personalInfoParams.put("accountInfo", 9);
    atlas.put("/Mine/PersonalInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoActivity.class, "/mine/personalinfoactivity", "mine", personalInfoParams, -1, -2147483648));
    // The key and path say RecycleActivity while the class is RecycleBinActivity, so callers must
    // use "/Mine/RecycleActivity" to reach it.
    atlas.put("/Mine/RecycleActivity", RouteMeta.build(RouteType.ACTIVITY, RecycleBinActivity.class, "/mine/recycleactivity", "mine", null, -1, -2147483648));
    atlas.put("/Mine/UpdateLogActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateLogActivity.class, "/mine/updatelogactivity", "mine", null, -1, -2147483648));
    atlas.put("/Mine/VipChooseActivity", RouteMeta.build(RouteType.ACTIVITY, VipChooseActivity.class, "/mine/vipchooseactivity", "mine", null, -1, -2147483648));
  }
}
