/* Stand-in for FloatingView (com.imuxuan.floatingview, the project's modified copy), written from this app's calls. */
package com.imuxuan.floatingview;

public interface RestartViewListener {
    void restart();
}
