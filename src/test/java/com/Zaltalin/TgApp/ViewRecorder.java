/*
 * Records every method that a proxied interface receives as a Call, so a test can give a presenter
 * a recording view and then wait for or list its calls. view builds the java.lang.reflect.Proxy
 * whose handler is this recorder. invoke answers equals and hashCode itself and records all other
 * calls. The call list is synchronized because calls may be added from other threads while
 * waitFor, find and names read it. startBackend keeps retrying BackendServer.start while its port
 * is taken.
 */
package com.Zaltalin.TgApp;

import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test side of the start and login jobs: stands in for a screen by recording the calls its
 * presenter makes on the view interface, and runs the stand-in backend.
 */
public final class ViewRecorder implements InvocationHandler {

    public static final class Call {
        public final String name;
        public final Object[] args;

        Call(String name, Object[] args) {
            this.name = name;
            // Reflection passes null for a method without parameters; it becomes an empty array,
            // so toString prints the name followed by [].
            this.args = args == null ? new Object[0] : args;
        }

        @Override
        public String toString() {
            return name + Arrays.toString(args);
        }
    }

    private final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());

    public static <T> T view(Class<T> type, ViewRecorder recorder) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, recorder));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            // equals compares proxies by identity and hashCode gives the identity hash; neither is
            // recorded.
            return method.getName().equals("equals") ? proxy == args[0] : (Object) System.identityHashCode(proxy);
        }
        calls.add(new Call(method.getName(), args));
        // Boolean methods get false, because a null could not be unboxed to a boolean.
        return method.getReturnType() == boolean.class ? (Object) Boolean.FALSE : null;
    }

    /** Runs the main looper (where Volley delivers the answers) until the view gets that call. */
    public Call waitFor(String name) throws InterruptedException {
        // Gives up after 20 s and fails, listing every call received so far.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Idling the main looper runs the results posted there, which is where the presenter
            // calls the view.
            shadowOf(Looper.getMainLooper()).idle();
            Call call = find(name);
            if (call != null) {
                return call;
            }
            // The short sleep leaves other threads time to post more work between passes.
            Thread.sleep(20);
        }
        throw new AssertionError("the view got no " + name + "; it got " + calls);
    }

    public Call find(String name) {
        // Iterating a synchronizedList must hold its lock, or a call added at the same moment
        // could break the loop.
        synchronized (calls) {
            for (Call call : calls) {
                // The first call with this name wins, so a repeated call gives its earliest
                // arguments.
                if (call.name.equals(name)) {
                    return call;
                }
            }
        }
        return null;
    }

    public List<String> names() {
        List<String> names = new ArrayList<>();
        synchronized (calls) {
            for (Call call : calls) {
                names.add(call.name);
            }
        }
        return names;
    }

    /** Starts the stand-in backend, waiting while another run on this machine holds its port. */
    public static void startBackend() throws InterruptedException {
        // Gives up after 120 s and rethrows the last busy error.
        long end = System.currentTimeMillis() + 120000;
        while (true) {
            try {
                BackendServer.start();
                return;
            } catch (IllegalStateException busy) {
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
                Thread.sleep(500);
            }
        }
    }
}
