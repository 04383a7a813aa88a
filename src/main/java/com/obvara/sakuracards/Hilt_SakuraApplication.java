/*
 * Application base whose singleton component is created lazily by the manager through a supplier.
 * onCreate injects the application before the superclass runs.
 */
package com.obvara.sakuracards;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SakuraApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The supplier builds the singleton component with an ApplicationContextModule that wraps this
     * application; the manager calls it when the component is first needed.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new DaggerSakuraApplication_HiltComponents_SingletonC(new ApplicationContextModule(Hilt_SakuraApplication.this));
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((SakuraApplication_GeneratedInjector) this.componentManager.generatedComponent()).injectSakuraApplication((SakuraApplication) this);
        // Injection comes first, so injected fields are set before the superclass's onCreate runs.
        super.onCreate();
    }
}
