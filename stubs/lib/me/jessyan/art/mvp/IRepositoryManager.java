/* Stand-in for MVPArt (me.jessyan.art), written from this app's calls. */
package me.jessyan.art.mvp;

public interface IRepositoryManager {
    <T> T createRetrofitService(Class<T> service);

    <T extends IModel> T createRepository(Class<T> repository);
}
