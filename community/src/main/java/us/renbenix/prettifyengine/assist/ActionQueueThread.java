/*
 * Runs queued PGAction objects one at a time on this thread, then calls notify on each finished
 * action so that a caller waiting on its monitor resumes.
 */
package us.renbenix.prettifyengine.assist;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class ActionQueueThread extends Thread {
    private boolean running = true;
    private BlockingQueue<PGAction> actionQueue = new ArrayBlockingQueue<PGAction>(10);

    public synchronized void enqueue(PGAction action) {
        try {
            // put blocks while all 10 slots of the queue are full.
            actionQueue.put(action);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void run() {
        while (running) {
            PGAction action = null;
            try {
                action = actionQueue.take();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // An interrupted take leaves action null, and the loop simply takes again.
            if (action != null) {
                action.run();
                synchronized (action) {
                    action.notify();
                }
            }
        }
    }
}
