/*
 * Maps the group name "Mine" to the ARouter$$Group$$Mine class, not an instance; that group's
 * RouteMeta entries use lower-case "mine" instead.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$minemodule implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("Mine", ARouter$$Group$$Mine.class);
  }
}
