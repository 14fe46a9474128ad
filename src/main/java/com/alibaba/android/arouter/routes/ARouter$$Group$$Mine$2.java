/*
 * Empty HashMap subclass that serves as PersonalInfoActivity's route parameter map.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

class ARouter$$Group$$Mine$2 extends HashMap<String, Integer> {
    public ARouter$$Group$$Mine$2() {
    }
}
