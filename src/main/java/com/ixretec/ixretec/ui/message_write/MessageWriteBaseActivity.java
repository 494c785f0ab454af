package com.ixretec.ixretec.ui.message_write;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.ixretec.ixretec.activity.IxretecBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class MessageWriteBaseActivity extends IxretecBaseActivity implements lf.c_2 {
    private volatile ActivityComponentManager cachedComponentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    MessageWriteBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        s(new a.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null)
            synchronized (componentLock) {
                if (cachedComponentManager == null)
                    cachedComponentManager = createComponentManager();
            }
        return cachedComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return jf.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((MessageWriteActivityInjector) generatedComponent())
                    .injectActivity((MessageWriteActivity) lf.e_2.a(this));
        }
    }
}
