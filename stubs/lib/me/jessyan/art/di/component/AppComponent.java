/* Stand-in for MVPArt (me.jessyan.art), written from this app's calls. */
package me.jessyan.art.di.component;

import me.jessyan.art.mvp.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Filled by its constructor here, whereas MVPArt's AppComponent is an injection-built interface.
 */
public class AppComponent {
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;

    public AppComponent(IRepositoryManager repositoryManager, RxErrorHandler rxErrorHandler) {
        this.mRepositoryManager = repositoryManager;
        this.mRxErrorHandler = rxErrorHandler;
    }

    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }
}
