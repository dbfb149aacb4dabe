// Stand-in for the RongCloud IM SDK (chat service, can't be had here): the connect callback and its error code, for RongIM.connect.
package io.rong.imlib;

public class RongIMClient {

    private RongIMClient() {
    }

    /** Answers of RongIM.connect: one of the three is called once, on the main thread. */
    public abstract static class ConnectCallback {

        /** The token was accepted; userId is the IM id it belongs to. */
        public abstract void onSuccess(String userId);

        /** The connection could not be made. */
        public abstract void onError(ErrorCode errorCode);

        /** The token is empty or not valid: a new one is needed. */
        public abstract void onTokenIncorrect();
    }

    public enum ErrorCode {
        /** The IM server can't be reached (the only answer on this machine). */
        RC_NET_UNAVAILABLE(-1, "IM server can't be reached");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }
}
