/*
 * Runnable keyed by an integer task id; run() switches on it, but neither branch does any work.
 */
package app.handlers;

public final class DelayedTask implements Runnable {

    public final int taskId;

    public DelayedTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                break;
            default:
                break;
        }
    }
}
