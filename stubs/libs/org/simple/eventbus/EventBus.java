// Stand-in for AndroidEventBus (org.simple.eventbus.EventBus), not served by any registry here.
// register() collects an object's @Subscriber methods; post(event, tag) calls, on the main thread,
// each registered method with that tag whose parameter type accepts the event.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber == null) return;
        unregister(subscriber);
        List<Subscription> found = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber s = m.getAnnotation(Subscriber.class);
                if (s == null || m.getParameterTypes().length != 1) continue;
                // an overridden subscriber method is called once, through the subclass
                if (!seen.add(m.getName() + m.getParameterTypes()[0].getName())) continue;
                m.setAccessible(true);
                found.add(new Subscription(subscriber, m, s.tag()));
            }
        }
        subscriptions.addAll(found);
    }

    public void unregister(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.target == subscriber) subscriptions.remove(s);
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) return;
        for (Subscription s : subscriptions) {
            if (s.tag.equals(tag) && boxed(s.method.getParameterTypes()[0]).isInstance(event)) {
                // Every match runs on the main thread, at once when posted from it and otherwise
                // through the main Handler. The library's @Subscriber also takes a thread mode
                // that can choose the posting thread or a background one, but this stub's
                // annotation has no mode.
                if (Looper.myLooper() == Looper.getMainLooper()) s.invoke(event);
                else mainHandler.post(() -> s.invoke(event));
            }
        }
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    private final class Subscription {
        final Object target;
        final Method method;
        final String tag;

        Subscription(Object target, Method method, String tag) {
            this.target = target;
            this.method = method;
            this.tag = tag;
        }

        void invoke(Object event) {
            if (!subscriptions.contains(this)) return;
            try {
                method.invoke(target, event);
            } catch (IllegalAccessException e) {
                Log.e("EventBus", "cannot call " + method, e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
