/*
 * Combines a cached LiveData with a network call into one stream of loading, success and error
 * states. The first cached value goes to shouldFetch. If no fetch is needed, every later cached
 * value is emitted as success. Otherwise cached values are re-emitted as loading while the call
 * runs. A successful response is then saved off the main thread and the reloaded cache is emitted
 * as success, while a failure emits the cache with the error. Setup starts on the first
 * getAsLiveData call, and the request is sent only once the result is observed.
 */
package app.repository;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.navigation.directions.AppExecutors;
import com.ixretec.ixretec.api.utils.ApiResponse;
import com.ixretec.ixretec.mvp.Resource;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NetworkBoundResource<ResultType, RequestType> {
    protected final AppExecutors appExecutors;

    /**
     * Single output stream whose sources are swapped in and out as loading progresses;
     * MediatorLiveData observes its sources only while it has active observers of its own.
     */
    protected final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<Resource<ResultType>>();

    /**
     * Guards start so that repeated getAsLiveData calls set up the sources only once.
     */
    private final AtomicBoolean started = new AtomicBoolean();

    @MainThread
    public NetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        // setValue requires the main thread, hence the MainThread constructor; observers see
        // loading before any cached value arrives.
        result.setValue(Resource.loading(null));
    }

    // Starts loading once the subclass is constructed (its fields are set only after this class's constructor)
    private void start() {
        final LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource, new Observer<ResultType>() {
            @Override
            public void onChanged(@Nullable ResultType data) {
                // Only the first cached value decides whether to fetch. The source is removed
                // before being re-added with a new observer because MediatorLiveData rejects
                // adding the same source with a different observer.
                result.removeSource(dbSource);
                if (shouldFetch(data)) {
                    fetchFromNetwork(dbSource);
                } else {
                    result.addSource(dbSource, new Observer<ResultType>() {
                        @Override
                        public void onChanged(@Nullable ResultType newData) {
                            result.setValue(Resource.success(newData));
                        }
                    });
                }
            }
        });
    }

    /**
     * Hook run on the main thread after a failed response, just before the cached data is
     * re-emitted as an error.
     */
    protected void onFetchFailed() {
    }

    public final LiveData<Resource<ResultType>> getAsLiveData() {
        // compareAndSet lets exactly one caller run start, even if several threads call this at
        // once.
        if (started.compareAndSet(false, true)) start();
        return result;
    }

    // Called to save the result of the API response into the database.
    @WorkerThread
    protected abstract void saveCallResult(RequestType item);

    // Called with the data in the database to decide whether to fetch
    // potentially updated data from the network.
    @MainThread
    protected abstract boolean shouldFetch(@Nullable ResultType data);

    //Called to get the cached data from the database.
    @NonNull
    @MainThread
    protected abstract LiveData<ResultType> loadFromDb();

    //Called to create the API call.
    @NonNull
    @MainThread
    protected abstract Call<RequestType> createCall();

    /**
     * Default passes the response body to saveCallResult unchanged; override to extract or convert
     * it first. Runs on the background executor.
     */
    @NonNull
    protected RequestType processResponse(@NonNull ApiResponse<RequestType> response) {
        return response.body;
    }

    //Fetches the resource from the network.
    @MainThread
    protected void fetchFromNetwork(final LiveData<ResultType> dbSource) {

        // Creating this does not send the request; the call is enqueued only when the mediator
        // starts observing it below.
        final LiveData<ApiResponse<RequestType>> networkSource = createNetworkLiveData();
        // While the request is in flight, cached values are emitted as loading so the UI keeps
        // showing its old data.
        result.addSource(dbSource, new Observer<ResultType>() {
            @Override
            public void onChanged(@Nullable ResultType newData) {
                result.setValue(Resource.loading(newData));
            }
        });

        result.addSource(networkSource, new Observer<ApiResponse<RequestType>>() {
            @Override
            public void onChanged(@Nullable final ApiResponse<RequestType> response) {
                // Both sources are dropped so later cached updates cannot overwrite the final
                // state, and so dbSource can be re-added with the error observer.
                result.removeSource(networkSource);
                result.removeSource(dbSource);

                if (response.isSuccessful()) {
                    // The save runs on the background executor; control then returns to the
                    // foreground executor to touch the mediator, which needs the main thread.
                    appExecutors.backgroundExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            saveCallResult(processResponse(response));
                            appExecutors.foregroundExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // A fresh loadFromDb LiveData is observed instead of dbSource,
                                    // so the emitted success reflects the data just saved.
                                    result.addSource(loadFromDb(), new Observer<ResultType>() {
                                        @Override
                                        public void onChanged(@Nullable ResultType newData) {
                                            result.setValue(Resource.success(newData));
                                        }
                                    });
                                }
                            });
                        }
                    });
                } else {
                    onFetchFailed();
                    result.addSource(dbSource, new Observer<ResultType>() {
                        @Override
                        public void onChanged(@Nullable ResultType newData) {
                            result.setValue(Resource.error(response.error, newData));
                        }
                    });
                }
            }
        });
    }

    @MainThread
    protected LiveData<ApiResponse<RequestType>> createNetworkLiveData() {
        final Call<RequestType> networkCall = createCall();

        LiveData<ApiResponse<RequestType>> networkLiveData =
                new LiveData<ApiResponse<RequestType>>() {

                    // Enqueue-once guard: a Retrofit Call can be executed only once, and onActive
                    // runs each time this source regains an observer.
                    AtomicBoolean started = new AtomicBoolean(false);

                    @Override
                    protected void onActive() {
                        super.onActive();
                        if (started.compareAndSet(false, true)) {
                            networkCall.enqueue(new Callback<RequestType>() {
                                @Override
                                public void onResponse(@NonNull Call<RequestType> call, @NonNull Response<RequestType> response) {
                                    // setValue must run on the main thread, so this relies on the
                                    // call's callbacks being delivered there.
                                    setValue(new ApiResponse<>(call.request(), response));
                                }

                                @Override
                                public void onFailure(@NonNull Call<RequestType> call, @NonNull Throwable t) {
                                    // Transport failures are wrapped too, so the mediator's
                                    // observer handles a single ApiResponse type either way.
                                    setValue(new ApiResponse<>(call.request(), t));
                                }
                            });
                        }
                    }
                };

        return networkLiveData;
    }
}
