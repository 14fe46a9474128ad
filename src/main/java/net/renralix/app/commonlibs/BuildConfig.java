package net.renralix.app.commonlibs;

/**
 * Build constants of the commonlibs module (a release build: no HTTP logging).
 */
public final class BuildConfig {
    public static final boolean IS_LOG_ENABLED = false;
}
