package hudson.plugins.execution.exclusive.util;

import hudson.model.BuildListener;

/**
 * Helper class used for easily log some information messages
 */
public class DebugHelper {

    /**
     * Marks every line from this wrapper so it can be told apart from other output in the shared
     * build console.
     */
    private static final String PREFIX_OUTPUT = "[ExclusiveBuildWrapper] ";

    /**
     * Method to print the specified information message on the job console
     *
     * @param listener the listener of the build being executed
     * @param msg      the information message to output
     */
    public static void info(BuildListener listener, String msg) {
        listener.getLogger().println(PREFIX_OUTPUT + msg);
    }

    /**
     * Method to print the specified information message as a fatal error on the job console
     *
     * @param listener the listener of the build being executed
     * @param msg      the message to output as fatal error
     */
    public static void fatalError(BuildListener listener, String msg) {
        // Uses the same prefix as info, but goes through the listener's fatal-error channel rather
        // than its plain logger.
        listener.fatalError(PREFIX_OUTPUT + msg);
    }
}
