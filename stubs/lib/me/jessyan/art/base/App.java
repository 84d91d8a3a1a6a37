/* Stand-in for MVPArt (me.jessyan.art), written from this app's calls. */
package me.jessyan.art.base;

import me.jessyan.art.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
