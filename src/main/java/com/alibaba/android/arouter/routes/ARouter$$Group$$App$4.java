package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Parameter map for the SearchActivity route. It starts empty and loadInto fills it.
 */
class ARouter$$Group$$App$4 extends HashMap<String, Integer> {
    public ARouter$$Group$$App$4() {
    }
}
