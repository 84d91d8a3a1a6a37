/* Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), written from this app's calls. */
package me.jessyan.rxerrorhandler.core;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class RxErrorHandler {
    private final ResponseErrorListener mListener;

    public RxErrorHandler(ResponseErrorListener listener) {
        this.mListener = listener;
    }

    public void handleError(Throwable t) {
        mListener.handleResponseError(t);
    }
}
