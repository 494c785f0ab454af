/*
 * Base for a list screen that shows one stream of Resource values in a RecyclerView with
 * pull-to-refresh. A subclass supplies the adapter, the ViewModel class and bindData. onCreate
 * builds the adapter once, and onViewCreated binds the views, attaches the adapter and fetches the
 * ViewModel. The observer from createResourceObserver sends every Resource through handleResource,
 * which binds any data, sets the refresh spinner from the status, then calls the hook for that
 * status. By default the error hook shows a snackbar whose retry action calls onRefresh.
 */
package com.ixretec.ixretec.ui.common;

import static com.ixretec.ixretec.mvp.Resource.Status.ERROR;
import static com.ixretec.ixretec.mvp.Resource.Status.LOADING;
import static com.ixretec.ixretec.mvp.Resource.Status.SUCCESS;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.members.list.BaseListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixretec.ixretec.mvp.Resource;
import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * Adapter is the list adapter, VM the ViewModel type returned for getViewModelClass, and DataType
 * the payload that bindData receives.
 */
public abstract class LceRecyclerFragment<Adapter extends RecyclerView.Adapter, VM extends ViewModel, DataType> extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set in onCreate, not onViewCreated, so one adapter instance is reattached to each newly
     * created view.
     */
    protected Adapter adapter;
    protected VM viewModel;
    protected Unbinder unbinder;

    /**
     * Returns a new lambda on each call, so each observer made here is a separate instance.
     */
    protected Observer<Resource<DataType>> createResourceObserver() {
        return resource -> handleResource(resource);
    }

    /**
     * Data is bound before any status hook runs, so a hook sees the list already updated; a
     * LOADING resource that still carries data shows that data while the spinner runs.
     */
    private void handleResource(Resource<DataType> resource) {
        if (resource.data != null) {
            bindData(resource.data);
            // For any adapter that is not a BaseListAdapter, a full redraw follows bindData;
            // BaseListAdapter instances get no redraw call here.
            if(!(adapter instanceof BaseListAdapter))
                adapter.notifyDataSetChanged();
        }

        // Only LOADING turns the spinner on, so SUCCESS and ERROR both stop it.
        if (resource.status == LOADING)
            swipeRefreshLayout.setRefreshing(true);
        else
            swipeRefreshLayout.setRefreshing(false);

        // At most one of these three hooks runs for a given resource, since each test checks a
        // different status.
        if (resource.status == ERROR)
            onResourceError(resource);

        if (resource.status == SUCCESS)
            onResourceSuccess(resource);

        if (resource.status == LOADING)
            onResourceLoading(resource);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = createAdapter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the @BindView fields no longer refer to the views, so handleResource must
        // only run while the view exists.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the lines below, which use mRecyclerView and swipeRefreshLayout that
        // this call fills in.
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Scoped to the host activity, so fragments of the same activity that ask for the same
        // class share one ViewModel instance.
        viewModel = (VM) new ViewModelProvider(requireActivity()).get(getViewModelClass());
    }

    protected abstract Adapter createAdapter();

    protected abstract void bindData(@NonNull DataType data);

    /**
     * Must name a class that matches VM, or the cast in onViewCreated fails when the value is
     * used.
     */
    protected abstract Class getViewModelClass();

    protected void onResourceError(Resource<DataType> dataTypeResource) {
        showErrorSnackbar(dataTypeResource);
    }

    protected void onResourceSuccess(Resource<DataType> dataTypeResource) {

    }

    protected void onResourceLoading(Resource<DataType> dataTypeResource) {

    }

    public void showErrorSnackbar(Resource<DataType> dataTypeResource) {
        int messageId;
        // Reads resource.error without a null check, so an ERROR resource must carry an error; for
        // example a SERVER_ERROR type gives snackbar_server_error and every other type gives
        // error_network.
        switch (dataTypeResource.error.getErrorType()) {
            case SERVER_ERROR:
                messageId = R.string.snackbar_server_error;
                break;
            default:
                messageId = R.string.error_network;
                break;
        }

        // Needs getView() to be non-null and an activity holding navigation_tabs, above which the
        // snackbar is anchored.
        Snackbar.make(getView(), messageId, Snackbar.LENGTH_LONG)
                .setAction(R.string.retry, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                })
                .setAnchorView(getActivity().findViewById(R.id.navigation_tabs))
                .show();
    }
}
