/*
 * Listener for one of two pre-pause steps: polling for kind 0 and writing for any other kind. Its
 * instances share one int array as a mutable count. Each call logs its step, decrements
 * counter[0], and runs the SocketTask only when the count reaches exactly zero.
 */
package net.rentarex;

import app.socket.SocketTask;

import events.EventListener;

// Counts down the pending pre-pause steps and runs the callback after the last one.
public final class PrePauseCallback implements EventListener {
    public final int kind;
    /**
     * One-element array, so several listeners can decrement the same count. With counter[0] at 2,
     * the first call leaves 1 and the second leaves 0 and runs the callback. A further call would
     * drop it to -1 and not run it again.
     */
    public final int[] counter;
    public final SocketTask callback;

    public PrePauseCallback(int[] counter, SocketTask runnable, int kind) {
        this.kind = kind;
        this.counter = counter;
        this.callback = runnable;
    }

    @Override
    public final void call(Object... args) {
        switch (this.kind) {
            case 0:
                SocketClient.LOGGER.fine("pre-pause polling complete");
                int[] pending = this.counter;
                int remaining = pending[0] - 1;
                pending[0] = remaining;
                if (remaining == 0) {
                    this.callback.run();
                }
                return;
            default:
                SocketClient.LOGGER.fine("pre-pause writing complete");
                pending = this.counter;
                remaining = pending[0] - 1;
                pending[0] = remaining;
                if (remaining == 0) {
                    this.callback.run();
                }
                return;
        }
    }
}
