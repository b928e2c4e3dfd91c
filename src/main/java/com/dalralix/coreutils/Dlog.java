/*
 * Filters Android log output per caller. Each v, d, i or w call first asks shouldLog whether the
 * caller object is enabled, and only then writes through android.util.Log, tagged with the
 * caller's simple class name. The caller itself decides if it implements LogControllable.
 * Otherwise three static registries decide: single instances held weakly, classes, and
 * package-name prefixes, all filled by the startLogging methods. The LogProducer variants build no
 * message until the check passes, and then hand the producer a Logger bound to the chosen priority
 * and caller.
 */
package com.dalralix.coreutils;

import android.util.Log;

import com.dalralix.coreutils.observable.Mapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Dlog {
    /**
     * Registries read by shouldLog; the shown code only ever appends to them.
     */
    private static List<Class<?>> classesToLog = new ArrayList();
    /**
     * Weak references let a registered instance still be garbage collected; a cleared reference
     * simply never matches.
     */
    private static List<WeakReference<Object>> instancesToLog = new ArrayList();
    private static List<String> packagesToLog = new ArrayList();

    /**
     * Sample LogControllable: its own per-instance flag or the class-wide shouldLogAll switch
     * decides logging on its own.
     */
    private static class Example implements LogControllable {
        private static boolean shouldLogAll = false;
        private boolean shouldLog = false;

        private Example() {
        }

        void startLogging() {
            this.shouldLog = true;
        }

        @Override
        public boolean isLoggingEnabled() {
            return this.shouldLog || shouldLogAll;
        }
    }

    public interface LogControllable {
        boolean isLoggingEnabled();
    }

    /**
     * Sample LogProducer that maps a list through a Mapper and logs the mapped list's toString as
     * one message, so the mapping work runs only when logging is enabled.
     */
    private static class ExampleListLogProducer<Value> implements LogProducer {
        private final Mapper<Value, String> mapper;
        private final List<Value> values;

        ExampleListLogProducer(List<Value> values, Mapper<Value, String> mapper) {
            this.values = values;
            this.mapper = mapper;
        }

        @Override
        public void produce(Logger logger) {
            logger.log(MapperUtils.map(this.values, this.mapper).toString());
        }
    }

    public interface LogProducer {
        void produce(Logger logger);
    }

    public interface Logger {
        void log(String str);
    }

    public static void v(Object caller, String message) {
        if (shouldLog(caller)) {
            println(Log.VERBOSE, caller, message);
        }
    }

    public static void d(Object caller, String message) {
        if (shouldLog(caller)) {
            println(Log.DEBUG, caller, message);
        }
    }

    public static void i(Object caller, String message) {
        if (shouldLog(caller)) {
            println(Log.INFO, caller, message);
        }
    }

    public static void w(Object caller, String message) {
        if (shouldLog(caller)) {
            println(Log.WARN, caller, message);
        }
    }

    public static void v(final Object caller, LogProducer producer) {
        if (shouldLog(caller)) {
            // The producer may call log any number of times, and each call is written at VERBOSE
            // under the caller's tag.
            producer.produce(new Logger() {
                @Override
                public void log(String msg) {
                    Dlog.println(Log.VERBOSE, caller, msg);
                }
            });
        }
    }

    public static void d(final Object caller, LogProducer producer) {
        if (shouldLog(caller)) {
            producer.produce(new Logger() {
                @Override
                public void log(String msg) {
                    Dlog.println(Log.DEBUG, caller, msg);
                }
            });
        }
    }

    public static void i(final Object caller, LogProducer producer) {
        if (shouldLog(caller)) {
            producer.produce(new Logger() {
                @Override
                public void log(String msg) {
                    Dlog.println(Log.INFO, caller, msg);
                }
            });
        }
    }

    public static void w(final Object caller, LogProducer producer) {
        if (shouldLog(caller)) {
            producer.produce(new Logger() {
                @Override
                public void log(String msg) {
                    Dlog.println(Log.WARN, caller, msg);
                }
            });
        }
    }

    public static void startLogging(Object object) {
        // Matched later by identity against this exact object, not by equals.
        instancesToLog.add(new WeakReference(object));
    }

    public static void startLogging(Class<?> clazz) {
        classesToLog.add(clazz);
    }

    public static void startLoggingPackage(Class<?> clazz) {
        // Stores the package name, which shouldLog matches as a prefix. Subpackages are therefore
        // enabled too, as is any package whose name merely starts with the same text.
        packagesToLog.add(clazz.getPackage().getName());
    }

    private static void println(int priority, Object caller, String message) {
        Log.println(priority, tag(caller), message);
    }

    private static boolean shouldLog(Object caller) {
        // A LogControllable caller's own answer is final, and the registries are not consulted
        // even if they would match.
        if (caller instanceof LogControllable) {
            return ((LogControllable) caller).isLoggingEnabled();
        }
        for (WeakReference<Object> ref : instancesToLog) {
            if (ref.get() == caller) {
                return true;
            }
        }
        for (Class<?> clazz : classesToLog) {
            // isInstance also matches subclasses and implementations of a registered type.
            if (clazz.isInstance(caller)) {
                return true;
            }
        }
        String packageName = caller.getClass().getPackage().getName();
        for (String startPackage : packagesToLog) {
            if (packageName.startsWith(startPackage)) {
                return true;
            }
        }
        return false;
    }

    private static String tag(Object caller) {
        return caller.getClass().getSimpleName();
    }
}
