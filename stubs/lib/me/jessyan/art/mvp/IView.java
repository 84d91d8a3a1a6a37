/* Stand-in for MVPArt (me.jessyan.art), written from this app's calls. */
package me.jessyan.art.mvp;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(String message);

    void handleMessage(Message message);
}
