/*
 * Drives the wrapper through a real Hudson instance. One plain build holds an executor until the
 * shared release event fires, and one exclusive build is aborted mid-wait. A second exclusive
 * build waits for the plain one, and a rerun with nothing else busy skips the wait.
 */
package hudson.plugins.execution.exclusive;

import hudson.Launcher;
import hudson.model.AbstractBuild;
import hudson.model.BuildListener;
import hudson.model.FreeStyleBuild;
import hudson.model.FreeStyleProject;
import hudson.util.OneShotEvent;
import org.jvnet.hudson.test.HudsonTestCase;
import org.jvnet.hudson.test.TestBuilder;

/** Runs the wrapper through Hudson. */
public class ExclusiveBuildWrapperTest extends HudsonTestCase {

    private final OneShotEvent release = new OneShotEvent();
    private volatile boolean quietAfterRelease;

    /** Exclusive builds: aborted while waiting, waiting for another, alone. */
    public void testBuilds() throws Exception {
        // This plain build blocks in its builder, keeping another executor busy so each exclusive
        // build must wait.
        start(false);
        FreeStyleBuild b = start(true);
        // Interrupting during the wait must make the wrapper cancel quiet-down, which is checked
        // after the build ends.
        b.getExecutor().interrupt();
        while (b.isBuilding()) {
            Thread.sleep(100);
        }
        assertFalse(hudson.isQuietingDown());
        b = start(true);
        // Freeing the plain build lets the waiting exclusive one proceed; its builder then sees
        // quiet-down on and the event already signaled.
        release.signal();
        waitUntilNoActivity();
        assertTrue(quietAfterRelease);
        assertLogContains(Messages.ExclusiveBuildWrapper_onlyJobRunning(), b);
        assertLogContains(Messages.ExclusiveBuildWrapper_cancelShutDownMode(), b);
        assertFalse(hudson.isQuietingDown());
        assertLogContains(Messages.ExclusiveBuildWrapper_waitSkipped(),
                buildAndAssertSuccess(b.getProject()));
    }

    /** Starts a job, made exclusive on its configure page or not, till it waits. */
    private FreeStyleBuild start(boolean exclusive) throws Exception {
        FreeStyleProject p = createFreeStyleProject();
        if (exclusive) {
            p.getBuildWrappersList().add(new ExclusiveBuildWrapper());
            configRoundtrip(p);
        }
        p.getBuildersList().add(new TestBuilder() {
            public boolean perform(AbstractBuild<?, ?> b, Launcher l, BuildListener listener)
                    throws InterruptedException {
                quietAfterRelease = hudson.isQuietingDown() && release.isSignaled();
                release.block(99999);
                return true;
            }
        });
        p.scheduleBuild2(0);
        FreeStyleBuild b;
        // A plain build is returned as soon as it exists; an exclusive one once it logs the
        // waiting message or stops building.
        while ((b = p.getLastBuild()) == null || exclusive && b.isBuilding()
                && !b.getLog().contains(Messages.ExclusiveBuildWrapper_waiting())) {
            Thread.sleep(100);
        }
        return b;
    }
}
