package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Parameter map for the CatalogueTreeActivity route. It starts empty and loadInto fills it.
 */
class ARouter$$Group$$App$2 extends HashMap<String, Integer> {
    public ARouter$$Group$$App$2() {
    }
}
