/* Stand-in for AndroidEventBus (org.simple.eventbus), written from this app's calls. */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Delivers post(event, tag) on the main thread to every registered @Subscriber(tag) method whose one parameter fits;
 *  a subscriber's exception is reported and delivery goes on. */
public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> mSubscribers = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (!mSubscribers.contains(subscriber)) {
            mSubscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    /**
     * Every event is queued to the main looper here, whatever the subscriber asks for;
     * AndroidEventBus honours each subscriber's thread mode, which can also run it on the posting
     * thread or a background thread.
     */
    public void post(Object event, String tag) {
        mHandler.post(() -> deliver(event, tag));
    }

    private void deliver(Object event, String tag) {
        List<Object> subscribers;
        synchronized (this) {
            subscribers = new ArrayList<>(mSubscribers);
        }
        for (Object s : subscribers) {
            for (Class<?> c = s.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    Subscriber a = m.getAnnotation(Subscriber.class);
                    if (a != null && a.tag().equals(tag) && m.getParameterTypes().length == 1
                            && boxed(m.getParameterTypes()[0]).isInstance(event) && isRegistered(s)) {
                        try {
                            m.setAccessible(true);
                            m.invoke(s, event);
                        } catch (ReflectiveOperationException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    private synchronized boolean isRegistered(Object s) {
        return mSubscribers.contains(s);
    }

    private static Class<?> boxed(Class<?> t) {
        if (t == int.class) return Integer.class;
        if (t == boolean.class) return Boolean.class;
        if (t == long.class) return Long.class;
        if (t == float.class) return Float.class;
        if (t == double.class) return Double.class;
        return t;
    }
}
