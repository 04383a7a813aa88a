/*
 * Declares Hilt's four nested component types, from the singleton scope down through
 * activity-retained and activity to view model, each an empty abstract class. What a scope offers
 * comes only from the interfaces it implements: SingletonC gives the activity-retained component
 * builder, ActivityRetainedC the activity component builder and retained lifecycle, ActivityC the
 * injectors for MainActivity and OnBoardingActivity plus the view-model factory entry points, and
 * ViewModelC the view-model factories. Hilt_OnBoardingActivity depends on ActivityC implementing
 * OnBoardingActivity_GeneratedInjector, because it casts its activity component to that interface
 * before injecting.
 */
package com.obvara.sakuracards;

import com.obvara.sakuracards.ui.onboarding.OnBoardingActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public final class SakuraApplication_HiltComponents {
    public abstract static class SingletonC implements SakuraApplication_GeneratedInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    }

    public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    }

    public abstract static class ActivityC implements ActivityComponent, MainActivity_GeneratedInjector, OnBoardingActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
    }

    public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    }
}
