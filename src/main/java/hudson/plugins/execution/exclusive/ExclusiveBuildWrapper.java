/*
 * Holds a build until it is the only one running. It puts Hudson into quiet-down mode, so no new
 * builds start, then polls the busy-executor count once a second until only this build's own
 * executor remains. The Environment that setUp returns leaves the mode in tearDown, and an
 * interrupt during the wait leaves it before rethrowing.
 */
package hudson.plugins.execution.exclusive;

import hudson.Extension;
import hudson.Launcher;
import hudson.model.AbstractBuild;
import hudson.model.AbstractProject;
import hudson.model.BuildListener;
import hudson.model.Computer;
import hudson.model.Hudson;
import hudson.plugins.execution.exclusive.util.DebugHelper;
import hudson.tasks.BuildWrapper;
import hudson.tasks.BuildWrapperDescriptor;
import java.io.IOException;
import org.kohsuke.stapler.DataBoundConstructor;

/** Runs a build alone: in shutdown mode, after every other build. */
public class ExclusiveBuildWrapper extends BuildWrapper {

    /** The wrapper has no settings. */
    @DataBoundConstructor
    public ExclusiveBuildWrapper() {
    }

    /** Enters shutdown mode and waits until no other build runs. */
    public Environment setUp(AbstractBuild build, Launcher launcher, BuildListener listener)
            throws IOException, InterruptedException {
        DebugHelper.info(listener, Messages.ExclusiveBuildWrapper_shutdownMessage());
        try {
            Hudson.getInstance().doQuietDown();
        } catch (IOException e) {
            DebugHelper.fatalError(listener, Messages.ExclusiveBuildWrapper_errorQuietMode());
            // Quiet-down was not entered and no Environment is made, so there is nothing for
            // tearDown to cancel.
            return null;
        }
        // The count includes this build's own executor, so 1 means nothing else runs; with two
        // other builds it is 3, and the loop below polls each second until it drops to 1.
        if (countBusyExecutors() == 1) {
            DebugHelper.info(listener, Messages.ExclusiveBuildWrapper_waitSkipped());
        } else {
            DebugHelper.info(listener, Messages.ExclusiveBuildWrapper_waiting());
            try {
                while (countBusyExecutors() > 1) {
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                // No Environment exists yet, so its tearDown cannot run; without this, an aborted
                // wait would leave Hudson refusing new builds.
                Hudson.getInstance().doCancelQuietDown();
                throw e;
            }
            DebugHelper.info(listener, Messages.ExclusiveBuildWrapper_onlyJobRunning());
        }
        DebugHelper.info(listener, Messages.ExclusiveBuildWrapper_executingOn()
                + Computer.currentComputer().getDisplayName());
        return new Environment() {
            /** Leaves shutdown mode, whatever the result. */
            public boolean tearDown(AbstractBuild build, BuildListener listener) {
                DebugHelper.info(listener, Messages.ExclusiveBuildWrapper_cancelShutDownMode());
                Hudson.getInstance().doCancelQuietDown();
                return true;
            }
        };
    }

    /** Counts the busy executors. */
    private static int countBusyExecutors() {
        // Sums busy executors over every computer Hudson lists, so a build on any node keeps the
        // wait going.
        int busy = 0;
        for (Computer computer : Hudson.getInstance().getComputers()) {
            busy += computer.countBusy();
        }
        return busy;
    }

    /** Offers the option to every job. */
    @Extension
    public static class DescriptorImpl extends BuildWrapperDescriptor {

        /** Every job may use it. */
        public boolean isApplicable(AbstractProject<?, ?> item) {
            return true;
        }

        /** The label of the option. */
        public String getDisplayName() {
            return Messages.ExclusiveBuildWrapper_DisplayName();
        }
    }
}
