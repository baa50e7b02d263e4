/*
 * Removes listeners from a transport and from a socket: open, error and close from the transport,
 * and close and upgrading from the socket. Each removal needs the same listener instance that was
 * added, so all five are passed in at construction.
 */
package app.socket;

import upgrades.UpgradeListener;

public final class SocketListenerRegistrar implements Runnable {
    public final Transport[] transports;
    public final OpenListener openListener;
    public final RoomStatementCache errorListener;
    public final CloseMessageCallback closeListener;
    public final Socket upgradeTarget;
    public final CloseMessageCallback transportCloseListener;
    public final UpgradeListener upgradeListener;

    public SocketListenerRegistrar(Transport[] transportArr, OpenListener openListener, RoomStatementCache roomStatementCache, CloseMessageCallback closeMessageCallback, Socket socket, CloseMessageCallback closeMessageCallback2, UpgradeListener upgradeListener) {
        this.transports = transportArr;
        this.openListener = openListener;
        this.errorListener = roomStatementCache;
        this.closeListener = closeMessageCallback;
        this.upgradeTarget = socket;
        this.transportCloseListener = closeMessageCallback2;
        this.upgradeListener = upgradeListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The transport is read from slot 0 of a shared array instead of being held directly, so
        // it is whatever another holder of the array has placed there by the time this runs.
        Transport transport = this.transports[0];
        transport.off("open", this.openListener);
        Transport transport2 = this.transports[0];
        transport2.off("error", this.errorListener);
        Transport transport3 = this.transports[0];
        transport3.off("close", this.closeListener);
        this.upgradeTarget.off("close", this.transportCloseListener);
        this.upgradeTarget.off("upgrading", this.upgradeListener);
    }
}
