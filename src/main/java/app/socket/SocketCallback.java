/*
 * Handles three steps of closing a socket in one callback class, picked by type, using three
 * untyped slots whose meaning depends on the type. Type 0 unregisters itself and then runs a close
 * task. Type 1 chooses between two close paths after a drain. Any other type runs only once and
 * then closes the transport on the main thread.
 */
package app.socket;

import emitters.ChannelSource;

import listeners.Callback;

import app.concurrent.AppExecutor;

public final class SocketCallback implements Callback {
    public final int type;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public SocketCallback(int i, Object obj, Object obj2, Object[] objArr) {
        this.type = i;
        this.firstArg = obj;
        this.secondArg = objArr;
        this.thirdArg = obj2;
    }

    @Override // listeners.Callback
    public final void call(Object... args) {
        switch (this.type) {
            case 0:
                // The array holds this very callback, so the callback can take itself off both
                // upgrade events before closing.
                Callback[] upgradeListeners = (Callback[]) this.secondArg;
                Callback upgradeListener = upgradeListeners[0];
                ChannelSource source = (Socket) this.firstArg;
                source.off("upgrade", upgradeListener);
                source.off("upgradeError", upgradeListeners[0]);
                ((SocketTask) this.thirdArg).run();
                break;
            case 1:
                if (((SocketTask) this.secondArg).socket.upgrading) {
                    ((ChannelDeleter) this.firstArg).run();
                } else {
                    ((SocketTask) this.thirdArg).run();
                }
                break;
            default:
                // The shared flag makes this path run at most once, even if several events fire.
                if (((boolean[]) this.firstArg)[0]) {
                    return;
                }
                ((boolean[]) this.firstArg)[0] = true;
                ((Runnable[]) this.secondArg)[0].run();
                Transport[] transportArr = (Transport[]) this.thirdArg;
                Transport transport = transportArr[0];
                // This throws NullPointerException if the slot has already been cleared.
                transport.getClass();
                AppExecutor.runOnMainThread(new TransportCloseTask(transport, 1));
                ((Transport[]) this.thirdArg)[0] = null;
                break;
        }
    }

    public SocketCallback(SocketTask socketTask, ChannelDeleter channelDeleter, SocketTask socketTask2) {
        this.type = 1;
        this.secondArg = socketTask;
        this.firstArg = channelDeleter;
        this.thirdArg = socketTask2;
    }
}
