/* Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), written from this app's calls. */
package me.jessyan.rxerrorhandler.handler.listener;

public interface ResponseErrorListener {
    void handleResponseError(Throwable t);
}
