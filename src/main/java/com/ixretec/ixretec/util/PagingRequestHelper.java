/*
 * Tracks paging requests by type in three parallel arrays indexed by the type's ordinal: the
 * status, the last error and the request to retry. runIfNotRunning marks a type as running under
 * the lock, tells the listeners, then runs the request with a callback. The first call to that
 * callback records the outcome and notifies the listeners again. retryAllFailed passes each failed
 * request to the retry executor, which calls runIfNotRunning again.
 */
package com.ixretec.ixretec.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs at most one paging request of each type (initial, before, after) at a time, keeps the
 * outcome of each type and reports every change of that state to its listeners.
 */
public class PagingRequestHelper {

    public enum RequestType {
        INITIAL, BEFORE, AFTER
    }

    public enum Status {
        RUNNING, SUCCESS, FAILED
    }

    public interface Request {
        void run(Callback callback);

        interface Callback {
            void recordSuccess();

            void recordFailure(@NonNull Throwable throwable);
        }
    }

    public interface Listener {
        void onStatusChange(@NonNull StatusReport report);
    }

    /**
     * Guards the three arrays. Reports are built while holding it but dispatched after releasing
     * it, so listeners run without the lock held.
     */
    private final Object lock = new Object();
    private final Executor retryService;
    /**
     * An entry is null until that type has run for the first time; status(type) then returns null.
     */
    private final Status[] status = new Status[RequestType.values().length];
    private final Throwable[] errors = new Throwable[RequestType.values().length];
    private final Request[] failed = new Request[RequestType.values().length];
    /**
     * Copy-on-write, so listeners can be added or removed while a report is being dispatched
     * without disturbing the loop.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public PagingRequestHelper(@NonNull Executor retryService) {
        this.retryService = retryService;
    }

    public boolean addListener(@NonNull Listener listener) {
        return listeners.add(listener);
    }

    public boolean removeListener(@NonNull Listener listener) {
        return listeners.remove(listener);
    }

    /** Runs the request unless one of the same type runs already; returns whether it ran. */
    public boolean runIfNotRunning(@NonNull final RequestType type, @NonNull final Request request) {
        final StatusReport report;
        synchronized (lock) {
            // A second call for a type that is already running is refused; for example, two
            // requests for AFTER in a row start only one run.
            if (status[type.ordinal()] == Status.RUNNING) {
                return false;
            }
            status[type.ordinal()] = Status.RUNNING;
            errors[type.ordinal()] = null;
            // Clearing the failed entry means a type that is starting again is not also picked up
            // by retryAllFailed.
            failed[type.ordinal()] = null;
            report = prepareStatusReport();
        }
        dispatchReport(report);
        // run is called on the caller's thread. The request may report its outcome synchronously
        // or later from another thread.
        request.run(new Request.Callback() {
            // Only the first of recordSuccess or recordFailure counts; any later call is ignored,
            // so each run records exactly one outcome.
            private final AtomicBoolean called = new AtomicBoolean();

            @Override
            public void recordSuccess() {
                if (called.compareAndSet(false, true)) {
                    recordResult(type, null, null);
                }
            }

            @Override
            public void recordFailure(@NonNull Throwable throwable) {
                if (called.compareAndSet(false, true)) {
                    // The request is kept only on failure, so that retryAllFailed can run it
                    // again.
                    recordResult(type, throwable, request);
                }
            }
        });
        return true;
    }

    /** Runs again each request whose last run failed; returns whether any did. */
    public boolean retryAllFailed() {
        boolean retried = false;
        for (final RequestType type : RequestType.values()) {
            final Request request;
            synchronized (lock) {
                request = failed[type.ordinal()];
                // The request is taken out under the lock, so two concurrent retries cannot both
                // submit it.
                failed[type.ordinal()] = null;
            }
            if (request != null) {
                retried = true;
                // The retry goes through runIfNotRunning, so if another request of that type is
                // already running when the task executes, it does nothing.
                retryService.execute(() -> runIfNotRunning(type, request));
            }
        }
        return retried;
    }

    private void recordResult(RequestType type, @Nullable Throwable error, @Nullable Request request) {
        final StatusReport report;
        synchronized (lock) {
            status[type.ordinal()] = error == null ? Status.SUCCESS : Status.FAILED;
            errors[type.ordinal()] = error;
            failed[type.ordinal()] = request;
            report = prepareStatusReport();
        }
        dispatchReport(report);
    }

    private StatusReport prepareStatusReport() {
        // Cloned so that a report sent out does not change afterwards. The copies are shallow and
        // share the Throwable objects.
        return new StatusReport(status.clone(), errors.clone());
    }

    private void dispatchReport(StatusReport report) {
        for (Listener listener : listeners) {
            listener.onStatusChange(report);
        }
    }

    public static final class StatusReport {
        private final Status[] status;
        private final Throwable[] errors;

        StatusReport(Status[] status, Throwable[] errors) {
            this.status = status;
            this.errors = errors;
        }

        public boolean hasRunning() {
            return has(Status.RUNNING);
        }

        public boolean hasError() {
            return has(Status.FAILED);
        }

        @Nullable
        public Status status(@NonNull RequestType type) {
            return status[type.ordinal()];
        }

        @Nullable
        public Throwable getErrorFor(@NonNull RequestType type) {
            return errors[type.ordinal()];
        }

        /**
         * Scans every type. Entries for types that never ran are null and match nothing.
         */
        private boolean has(Status wanted) {
            for (Status s : status) {
                if (s == wanted) return true;
            }
            return false;
        }
    }
}
