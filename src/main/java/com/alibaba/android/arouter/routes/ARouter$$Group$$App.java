/*
 * Registers the fourteen activity routes of the "app" group into the atlas map the caller passes
 * in, one put per activity, each keyed by a mixed-case path such as "/App/MainActivity". Every
 * value is a RouteMeta built from the ACTIVITY type, the activity class, a lower-case copy of the
 * path, the group name "app", an optional parameter map and the same trailing values -1 and
 * -2147483648. A route that takes extras gets a new HashMap subclass instance, filled with
 * name-to-code pairs before RouteMeta.build is called. Routes without extras pass null. The class
 * keeps no state, so each call only writes into the map it is given, and calling it again puts the
 * same keys with new RouteMeta values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.AbstractMap;
import java.util.Map;

import net.renralix.app.home.ui.activity.AdActivity;
import net.renralix.app.home.ui.activity.BindPhoneActivity;
import net.renralix.app.home.ui.activity.CatalogueMindActivity;
import net.renralix.app.home.ui.activity.CatalogueTreeActivity;
import net.renralix.app.home.ui.activity.CloneMoveTreeActivity;
import net.renralix.app.home.ui.activity.LoginActivity;
import net.renralix.app.home.ui.activity.MainActivity;
import net.renralix.app.home.ui.activity.QuoteEditorActivity;
import net.renralix.app.home.ui.activity.SearchActivity;
import net.renralix.app.home.ui.activity.TreeListActivity;
import net.renralix.app.home.ui.activity.WebViewActivity;
import net.renralix.app.home.ui.activity.WebViewJsActivity;
import net.renralix.app.home.ui.activity.WebViewMindActivity;
import net.renralix.app.home.ui.activity.insight.InsightActivity;

/**
 * Implementing IRouteGroup lets a router hand this class an atlas to fill through loadInto; there
 * are no fields to set up first.
 */
public class ARouter$$Group$$App implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The atlas key keeps mixed case ("/App/AdActivity") while the stored path is lower case
    // ("/app/adactivity"), so renaming a route means editing both strings.
    atlas.put("/App/AdActivity", RouteMeta.build(RouteType.ACTIVITY, AdActivity.class, "/app/adactivity", "app", null, -1, -2147483648));
    atlas.put("/App/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/app/bindphoneactivity", "app", null, -1, -2147483648));
    // Each parameter map is a separate new instance and is completely filled before it reaches
    // RouteMeta.build, so no two routes share a map; here webUrl and webTitle both get code 8.
    AbstractMap<String, Integer> catalogueMindParams = new ARouter$$Group$$App$1();
    catalogueMindParams.put("webUrl", 8);
    catalogueMindParams.put("webTitle", 8);
    atlas.put("/App/CatalogueMindActivity", RouteMeta.build(RouteType.ACTIVITY, CatalogueMindActivity.class, "/app/cataloguemindactivity", "app", catalogueMindParams, -1, -2147483648));
    AbstractMap<String, Integer> catalogueTreeParams = new ARouter$$Group$$App$2();
    // Names within one map must be distinct, because a second put with the same name replaces the
    // earlier code instead of adding another entry.
    catalogueTreeParams.put("isOCI", 0);
    catalogueTreeParams.put("articleId", 8);
    catalogueTreeParams.put("webTitle", 8);
    atlas.put("/App/CatalogueTreeActivity", RouteMeta.build(RouteType.ACTIVITY, CatalogueTreeActivity.class, "/app/cataloguetreeactivity", "app", catalogueTreeParams, -1, -2147483648));
    AbstractMap<String, Integer> cloneMoveTreeParams = new ARouter$$Group$$App$3();
    cloneMoveTreeParams.put("pageTitle", 8);
    cloneMoveTreeParams.put("isOCI", 0);
    // treeResponse carries code 9, the same code the Mine group uses for its single PayActivity
    // and PersonalInfoActivity parameters.
    cloneMoveTreeParams.put("treeResponse", 9);
    atlas.put("/App/CloneMoveTreeActivity", RouteMeta.build(RouteType.ACTIVITY, CloneMoveTreeActivity.class, "/app/clonemovetreeactivity", "app", cloneMoveTreeParams, -1, -2147483648));
    // InsightActivity comes from the insight subpackage, yet it is registered under the same
    // "/App" prefix and "app" group as the rest.
    atlas.put("/App/InsightActivity", RouteMeta.build(RouteType.ACTIVITY, InsightActivity.class, "/app/insightactivity", "app", null, -1, -2147483648));
    atlas.put("/App/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/loginactivity", "app", null, -1, -2147483648));
    atlas.put("/App/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, -2147483648));
    atlas.put("/App/QuoteEditorActivity", RouteMeta.build(RouteType.ACTIVITY, QuoteEditorActivity.class, "/app/quoteeditoractivity", "app", null, -1, -2147483648));
    // This map has a single entry, isOCI with code 0, whereas a route with no extras passes null
    // rather than an empty map.
    AbstractMap<String, Integer> searchParams = new ARouter$$Group$$App$4();
    searchParams.put("isOCI", 0);
    atlas.put("/App/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/app/searchactivity", "app", searchParams, -1, -2147483648));
    AbstractMap<String, Integer> treeListParams = new ARouter$$Group$$App$5();
    treeListParams.put("articleId", 8);
    treeListParams.put("webTitle", 8);
    atlas.put("/App/TreeListActivity", RouteMeta.build(RouteType.ACTIVITY, TreeListActivity.class, "/app/treelistactivity", "app", treeListParams, -1, -2147483648));
    AbstractMap<String, Integer> webViewParams = new ARouter$$Group$$App$6();
    webViewParams.put("webUrl", 8);
    webViewParams.put("webTitleIcon", 0);
    webViewParams.put("webTitle", 8);
    atlas.put("/App/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/app/webviewactivity", "app", webViewParams, -1, -2147483648));
    // This is the largest map, with nine entries, and treeResponsePosition's code 3 appears on no
    // other parameter in either group.
    AbstractMap<String, Integer> webViewJsParams = new ARouter$$Group$$App$7();
    webViewJsParams.put("treeId", 8);
    webViewJsParams.put("treeResponsePosition", 3);
    webViewJsParams.put("webUrl", 8);
    webViewJsParams.put("webTitleIcon", 0);
    webViewJsParams.put("hasChildren", 0);
    webViewJsParams.put("isOCI", 0);
    webViewJsParams.put("fromPage", 8);
    webViewJsParams.put("webTitle", 8);
    webViewJsParams.put("showIcon", 0);
    atlas.put("/App/WebViewJsActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewJsActivity.class, "/app/webviewjsactivity", "app", webViewJsParams, -1, -2147483648));
    // webUrl, webTitleIcon and webTitle repeat the names and codes of WebViewActivity's map, and
    // isOCI and nodeId are added on top.
    AbstractMap<String, Integer> webViewMindParams = new ARouter$$Group$$App$8();
    webViewMindParams.put("webUrl", 8);
    webViewMindParams.put("webTitleIcon", 0);
    webViewMindParams.put("isOCI", 0);
    webViewMindParams.put("webTitle", 8);
    webViewMindParams.put("nodeId", 8);
    atlas.put("/App/WebViewMindActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewMindActivity.class, "/app/webviewmindactivity", "app", webViewMindParams, -1, -2147483648));
  }
}
