/*
 * Socket event listener that chooses its action by kind. Kind 1 forwards the first argument to the
 * owning RequestBuilder as a requestHeaders event. Every other kind posts a SocketTask carrying
 * the raw arguments to the main thread. RequestBuilder registers kinds 1 and 0.
 */
package net.rentarex;

import app.concurrent.AppExecutor;
import app.socket.SocketTask;

import events.EventListener;

public final class HeaderCallback implements EventListener {
    public final int kind;
    public final RequestBuilder owner;

    public HeaderCallback(RequestBuilder requestBuilder, int kind) {
        this.kind = kind;
        this.owner = requestBuilder;
    }

    @Override
    public final void call(Object... args) {
        switch (this.kind) {
            case 0:
                AppExecutor.runOnMainThread(new SocketTask(5, this, args, false));
                return;
            case 1:
                this.owner.dispatch("requestHeaders", new Object[]{args[0]});
                return;
            case 2:
                AppExecutor.runOnMainThread(new SocketTask(6, this, args, false));
                return;
            case 3:
                AppExecutor.runOnMainThread(new SocketTask(7, this, args, false));
                return;
            // Every kind above 3 ends up here and uses task code 8.
            default:
                AppExecutor.runOnMainThread(new SocketTask(8, this, args, false));
                return;
        }
    }
}
