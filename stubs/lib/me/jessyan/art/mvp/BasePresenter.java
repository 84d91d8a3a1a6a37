/* Stand-in for MVPArt (me.jessyan.art), written from this app's calls. */
package me.jessyan.art.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<M extends IModel> implements IPresenter {
    protected M mModel;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(M model) {
        this.mModel = model;
        onStart();
    }

    /**
     * Empty here; MVPArt's onStart registers the presenter with EventBus when useEventBus()
     * allows.
     */
    @Override
    public void onStart() {
    }

    public void addDispose(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        mCompositeDisposable.clear();
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
    }
}
