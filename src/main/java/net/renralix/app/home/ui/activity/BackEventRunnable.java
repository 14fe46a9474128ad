/*
 * Stateless Runnable that calls MainActivity$initBackEvent$1.runBackEvent each time it runs,
 * passing no activity.
 */
package net.renralix.app.home.ui.activity;

public final class BackEventRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        MainActivity$initBackEvent$1.runBackEvent();
    }
}
