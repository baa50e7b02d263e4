/*
 * Runs one socket action chosen by type. Type 0 sends a pong packet, type 1 posts a TaskRunnable
 * to the main thread, and type 2 forces a close and tells the transport to close. Any other type
 * starts an orderly close.
 */
package app.socket;

import listeners.Callback;

import app.protocol.Packet;

import tasks.TaskRunnable;

import app.concurrent.AppExecutor;

public final class SocketTask implements Runnable {
    public final int type;
    public final Socket socket;

    public SocketTask(Socket socket, int i) {
        this.type = i;
        this.socket = socket;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Socket socket = this.socket;
        switch (this.type) {
            case 0:
                socket.sendPacket(new Packet(null, "pong"));
                break;
            case 1:
                AppExecutor.runOnMainThread(new TaskRunnable(this, 22));
                break;
            case 2:
                socket.closeWithReason("forced close", null);
                Socket.log.fine("socket closing - telling transport to close");
                Transport transport = socket.transport;
                transport.getClass();
                AppExecutor.runOnMainThread(new TransportCloseTask(transport, 1));
                break;
            default:
                int i = socket.readyState;
                // Only ready states 1 and 2 start a close; setting the state to 3 first makes a
                // repeated call do nothing.
                if (i == 1 || i == 2) {
                    socket.readyState = 3;
                    SocketTask closeTask = new SocketTask(socket, 2);
                    Callback[] cleanupListeners = new Callback[1];
                    cleanupListeners[0] = new SocketCallback(0, socket, closeTask, cleanupListeners);
                    ChannelDeleter channelDeleter = new ChannelDeleter(socket, 0, cleanupListeners);
                    // Pending writes are sent first. The drain handler later chooses between the
                    // upgrading path and the plain close path, just as the branches below do now.
                    if (socket.writeBuffer.size() > 0) {
                        socket.once("drain", new SocketCallback(this, channelDeleter, closeTask));
                    } else if (socket.upgrading) {
                        channelDeleter.run();
                    } else {
                        closeTask.run();
                    }
                }
                break;
        }
    }
}
