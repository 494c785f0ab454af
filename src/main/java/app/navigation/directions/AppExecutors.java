/*
 * Holds three executors. Disk work runs on a single thread, so disk tasks run one at a time in
 * submission order. Background work runs on a fixed pool of three threads, and backgroundExecutor
 * and executor both return that same pool. The third executor posts to the main looper. The
 * three-argument constructor lets callers pass other executors, such as ones that run a task at
 * once.
 */
package app.navigation.directions;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's executors: the disk and background work each on a pool, and the main thread.
 */
public class AppExecutors {

    private final Executor diskIO;
    private final Executor background;
    private final Executor mainThread;

    public AppExecutors() {
        this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3), new MainThreadExecutor());
    }

    public AppExecutors(Executor diskIO, Executor background, Executor mainThread) {
        this.diskIO = diskIO;
        this.background = background;
        this.mainThread = mainThread;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor backgroundExecutor() {
        return background;
    }

    public Executor executor() {
        return background;
    }

    public Executor foregroundExecutor() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // post queues the task on the main thread's message queue even when called from the
            // main thread, so the task runs later and not inline.
            mainThreadHandler.post(command);
        }
    }
}
