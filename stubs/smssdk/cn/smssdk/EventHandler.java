// Stand-in for cn.smssdk (MobTech SMS SDK, a service not rebuilt here): a plain stand-in that lets the app's calls run, written from those calls.
package cn.smssdk;

/** Receives SMSSDK results; override afterEvent. */
public class EventHandler {

    public EventHandler() {
    }

    /**
     * @param event  the request, e.g. {@link SMSSDK#EVENT_GET_VERIFICATION_CODE}
     * @param result {@link SMSSDK#RESULT_COMPLETE} or {@link SMSSDK#RESULT_ERROR}
     * @param data   the result data; a Throwable for an error
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
