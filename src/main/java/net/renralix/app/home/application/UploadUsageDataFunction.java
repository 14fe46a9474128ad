/*
 * Adapts a one-argument Kotlin function to HomeApplication$uploadUsageData$1.handleUploadResult,
 * casting its argument to String and returning that method's result.
 */
package net.renralix.app.home.application;

import kotlin.jvm.functions.Function1;

public final class UploadUsageDataFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return HomeApplication$uploadUsageData$1.handleUploadResult((String) obj);
    }
}
