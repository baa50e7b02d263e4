/*
 * Hands a whole list to one DAO collaborator inside a single transaction on the DAO's database,
 * cast to CoreDatabase_Impl, and returns Unit.INSTANCE once that call completes. In mode 0 the
 * list goes to insert on the DAO's channelDeleter, cast to ChannelDeleter. In every other mode it
 * goes to handleMultiple on the DAO's agendaFragment, cast to AgendaFragment2.
 */
package app.article2;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Applies a whole list of items to the database in one transaction. Mode 0 inserts the items, and
 * any other mode updates them.
 */
public final class ConversationWriter implements Callable {
    public final ConversationDao dao;
    public final List items;
    public final int mode;

    public ConversationWriter(ConversationDao conversationDao, List list, int i) {
        this.mode = i;
        this.dao = conversationDao;
        this.items = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Only 0 selects insertion. Every other value, including negative ones, updates.
        switch (this.mode) {
            case 0:
                CoreDatabase_Impl coreDatabase_Impl = (CoreDatabase_Impl) this.dao.database;
                coreDatabase_Impl.beginTransaction();
                try {
                    ((ChannelDeleter) this.dao.channelDeleter).insert(this.items);
                    // Marked only after the whole list is handed over. If insert throws, the
                    // finally block ends the transaction without this mark and the exception
                    // reaches the caller.
                    coreDatabase_Impl.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    coreDatabase_Impl.endTransaction();
                }
            default:
                CoreDatabase_Impl coreDatabase_Impl2 = (CoreDatabase_Impl) this.dao.database;
                coreDatabase_Impl2.beginTransaction();
                try {
                    ((AgendaFragment2) this.dao.agendaFragment).handleMultiple(this.items);
                    // Follows the same order for handleMultiple: a failure skips the mark but
                    // still ends the transaction.
                    coreDatabase_Impl2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    coreDatabase_Impl2.endTransaction();
                }
        }
    }
}
