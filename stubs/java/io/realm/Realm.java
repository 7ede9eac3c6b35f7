// Stand-in for Realm (realm-android-library runs only with its native code on Android devices): one handle on the shared in-memory store, with write transactions, queries and copies in and out.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class Realm implements Closeable {
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "realm-async");
            t.setDaemon(true);
            return t;
        }
    });

    private boolean closed;
    private boolean inTransaction;
    private RealmStore.Snapshot snapshot;

    private Realm() {
    }

    public static Realm getDefaultInstance() {
        // Unlike Realm, which hands back a cached, reference-counted instance per thread, every
        // call here makes a separate instance with its own closed and transaction state.
        return new Realm();
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    void checkOpen() {
        // Realm also throws when an instance is used on a thread other than the one that opened
        // it; here only closing is checked.
        if (closed) throw new IllegalStateException("This Realm instance has already been closed");
    }

    void checkInTransaction() {
        checkOpen();
        if (!inTransaction) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction");
    }

    // Waits until no other thread is writing.
    public void beginTransaction() {
        checkOpen();
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction");
        RealmStore.WRITE_LOCK.lock();
        inTransaction = true;
        snapshot = RealmStore.snapshot();
    }

    public void commitTransaction() {
        checkInTransaction();
        endTransaction();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    // Undoes the changes of the open transaction.
    public void cancelTransaction() {
        checkInTransaction();
        RealmStore.restore(snapshot);
        endTransaction();
    }

    private void endTransaction() {
        inTransaction = false;
        snapshot = null;
        RealmStore.WRITE_LOCK.unlock();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        // Realm throws IllegalArgumentException here when the class has no @PrimaryKey; this stub
        // stores a new object instead.
        return RealmStore.copyToRealm(object);
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        checkOpen();
        if (object == null || !object.managed || !object.isValid()) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return RealmStore.copyFromRealm(object);
    }

    // Runs the transaction on a background thread; the callbacks run on this thread's looper.
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        // This method returns nothing, whereas Realm's returns a RealmAsyncTask that can cancel
        // the pending transaction.
        checkOpen();
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        Looper looper = Looper.myLooper();
        if (looper == null) throw new IllegalStateException("Asynchronous transactions need a thread with a Looper");
        final Handler caller = new Handler(looper);
        ASYNC.execute(new Runnable() {
            @Override
            public void run() {
                Realm background = getDefaultInstance();
                Throwable failure = null;
                try {
                    background.beginTransaction();
                    transaction.execute(background);
                    background.commitTransaction();
                } catch (Throwable t) {
                    failure = t;
                    if (background.inTransaction) background.cancelTransaction();
                } finally {
                    background.close();
                }
                final Throwable error = failure;
                caller.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            if (onSuccess != null) onSuccess.onSuccess();
                        } else if (onError != null) {
                            onError.onError(error);
                        }
                    }
                });
            }
        });
    }

    // Closing inside a transaction rolls it back.
    @Override
    public void close() {
        if (closed) return;
        if (inTransaction) cancelTransaction();
        closed = true;
    }
}
