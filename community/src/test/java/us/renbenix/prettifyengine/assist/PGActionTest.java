package us.renbenix.prettifyengine.assist;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PGActionTest {

    /**
     * The engine here is a stand-in that does nothing with what it gets, so only the task posted
     * to the render thread shows whether an action's argument reaches run().
     */
    @Test
    public void postedTaskRunsWhenTheActionRuns() {
        final boolean[] ran = {false};
        new PGAction(PGAction.ParamType.PostTaskOnRenderThread, new Runnable() {
            @Override
            public void run() {
                ran[0] = true;
            }
        }).run();
        assertTrue(ran[0]);
    }
}
