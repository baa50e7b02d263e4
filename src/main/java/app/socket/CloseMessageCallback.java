/*
 * Forwards a close to an error listener as a fixed message: selector 0 sends "transport closed"
 * and any other value sends "socket closed"; the callback's own arguments are ignored.
 */
package app.socket;

import listeners.Callback;

public final class CloseMessageCallback implements Callback {
    public final int mType;
    public final RoomStatementCache errorListener;

    @Override // listeners.Callback
    public final void call(Object... args) {
        switch (this.mType) {
            case 0:
                this.errorListener.call(new Object[]{"transport closed"});
                break;
            default:
                this.errorListener.call(new Object[]{"socket closed"});
                break;
        }
    }

    public CloseMessageCallback(RoomStatementCache roomStatementCache, int i) {
        this.mType = i;
        this.errorListener = roomStatementCache;
    }
}
