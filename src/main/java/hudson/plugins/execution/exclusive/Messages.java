/*
 * Supplies localized message text from the resource bundle that sits beside this class. Each
 * message key has a pair of accessors: the plain one formats the text at once, and the one
 * starting with an underscore returns a Localizable that formats it later. Every accessor reads
 * through the one shared holder, and none passes format arguments.
 */
package hudson.plugins.execution.exclusive;

import org.jvnet.localizer.Localizable;
import org.jvnet.localizer.ResourceBundleHolder;

/**
 * Internationalization resources holder
 */
public class Messages {
    /**
     * Looked up once when the class loads and shared by all accessors, so every key must exist in
     * the bundle named after Messages.
     */
    private static final ResourceBundleHolder holder = ResourceBundleHolder.get(Messages.class);

    /**
     * Resolves the text immediately, in the locale in effect at call time.
     */
    public static String ExclusiveBuildWrapper_DisplayName() {
        return holder.format("ExclusiveBuildWrapper.DisplayName");
    }

    /**
     * Keeps only the holder and key, so the text is resolved when the Localizable is turned into a
     * string, possibly in another locale.
     */
    public static Localizable _ExclusiveBuildWrapper_DisplayName() {
        return new Localizable(holder, "ExclusiveBuildWrapper.DisplayName");
    }

    public static String ExclusiveBuildWrapper_waitSkipped() {
        return holder.format("ExclusiveBuildWrapper.waitSkipped");
    }

    public static Localizable _ExclusiveBuildWrapper_waitSkipped() {
        return new Localizable(holder, "ExclusiveBuildWrapper.waitSkipped");
    }

    public static String ExclusiveBuildWrapper_executingOn() {
        return holder.format("ExclusiveBuildWrapper.executingOn");
    }

    public static Localizable _ExclusiveBuildWrapper_executingOn() {
        return new Localizable(holder, "ExclusiveBuildWrapper.executingOn");
    }

    public static String ExclusiveBuildWrapper_cancelShutDownMode() {
        return holder.format("ExclusiveBuildWrapper.cancelShutDownMode");
    }

    public static Localizable _ExclusiveBuildWrapper_cancelShutDownMode() {
        return new Localizable(holder, "ExclusiveBuildWrapper.cancelShutDownMode");
    }

    public static String ExclusiveBuildWrapper_onlyJobRunning() {
        return holder.format("ExclusiveBuildWrapper.onlyJobRunning");
    }

    public static Localizable _ExclusiveBuildWrapper_onlyJobRunning() {
        return new Localizable(holder, "ExclusiveBuildWrapper.onlyJobRunning");
    }

    public static String ExclusiveBuildWrapper_shutdownMessage() {
        return holder.format("ExclusiveBuildWrapper.shutdownMessage");
    }

    public static Localizable _ExclusiveBuildWrapper_shutdownMessage() {
        return new Localizable(holder, "ExclusiveBuildWrapper.shutdownMessage");
    }

    /**
     * Like the other string accessors, this takes no parameters.
     */
    public static String ExclusiveBuildWrapper_errorQuietMode() {
        return holder.format("ExclusiveBuildWrapper.errorQuietMode");
    }

    public static Localizable _ExclusiveBuildWrapper_errorQuietMode() {
        return new Localizable(holder, "ExclusiveBuildWrapper.errorQuietMode");
    }

    public static String ExclusiveBuildWrapper_waiting() {
        return holder.format("ExclusiveBuildWrapper.waiting");
    }

    /**
     * Last pair; a new key needs both a string accessor and a Localizable accessor in this form.
     */
    public static Localizable _ExclusiveBuildWrapper_waiting() {
        return new Localizable(holder, "ExclusiveBuildWrapper.waiting");
    }

}
