// Part of the Moxy 1.5 stand-in (com.arellomobile:moxy): calls the app's generated
// com.arellomobile.mvp.MoxyReflector, which the stubs are compiled without.
package com.arellomobile.mvp;

import java.lang.reflect.InvocationTargetException;

final class Reflector {
    private Reflector() {
    }

    /** MoxyReflector.method(argument), or null when the app has no MoxyReflector. */
    static Object call(String method, Class<?> argument) {
        Class<?> reflector;
        try {
            reflector = Class.forName("com.arellomobile.mvp.MoxyReflector");
        } catch (ClassNotFoundException e) {
            return null;
        }
        try {
            return reflector.getMethod(method, Class.class).invoke(null, argument);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
