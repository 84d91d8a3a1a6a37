/* Stand-in for MVPArt (me.jessyan.art), written from this app's calls. */
package me.jessyan.art.mvp;

public interface IModel {
    void onDestroy();
}
