/*
 * Runs one network request and exposes its outcome as a LiveData of loading, success or error,
 * with no local cache in between. Everything is wired in the constructor: it emits loading, calls
 * onFetchStarted, and attaches the request LiveData. That LiveData sends the call only when the
 * result gains an active observer. The first response settles the result, after which the save or
 * failure hook runs on the same thread.
 */
package app.repository;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.ixretec.ixretec.api.utils.ApiResponse;
import com.ixretec.ixretec.mvp.Resource;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NetworkOnlyResource<RequestType> {
    private final MediatorLiveData<Resource<RequestType>> result = new MediatorLiveData<Resource<RequestType>>();

    @SuppressWarnings("java:S2184")
    @MainThread
    public NetworkOnlyResource() {
        // The mediator is new and empty at this point, so this always emits loading with null
        // data.
        result.setValue(Resource.loading(result.getValue() == null ? null : result.getValue().data));
        // This hook and createCall run during construction, before subclass fields are assigned,
        // so overrides cannot rely on those fields.
        onFetchStarted();

        final LiveData<ApiResponse<RequestType>> source = createNetworkLiveData();
        result.addSource(source, new Observer<ApiResponse<RequestType>>() {
            @Override
            public void onChanged(@Nullable final ApiResponse<RequestType> response) {

                // Removed after the first response so that any later values are ignored.
                result.removeSource(source);
                if (response.isSuccessful()) {
                    result.setValue(Resource.success(response.body));
                    // Unlike the cache-backed resource, the save hook runs on the callback's
                    // thread, after success has already been published.
                    saveCallResult(response.body);
                } else {
                    result.setValue(Resource.error(response.error, response.body));
                    onFetchFailed(response);
                }
            }
        });
    }

    private LiveData<ApiResponse<RequestType>> createNetworkLiveData() {
        final Call<RequestType> networkCall = createCall();

        return new LiveData<ApiResponse<RequestType>>() {

            // Prevents a second enqueue when the mediator becomes active again, since a Call can
            // run only once.
            AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                super.onActive();
                if (started.compareAndSet(false, true)) {
                    networkCall.enqueue(new Callback<RequestType>() {
                        @Override
                        public void onResponse(@NonNull Call<RequestType> call, @NonNull Response<RequestType> response) {
                            setValue(new ApiResponse<>(call.request(), response));
                        }

                        @Override
                        public void onFailure(@NonNull Call<RequestType> call, @NonNull Throwable t) {
                            setValue(new ApiResponse<>(call.request(), t));
                        }
                    });
                }
            }
        };
    }

    public final LiveData<Resource<RequestType>> getAsLiveData() {
        return result;
    }

    @NonNull
    @MainThread
    protected abstract Call<RequestType> createCall();

    public void onFetchStarted() { }

    public void saveCallResult(@SuppressWarnings("unused") RequestType requestType) { }

    public void onFetchFailed(@SuppressWarnings("unused") ApiResponse<RequestType> response) {
    }
}
