package com.obvara.sakuracards;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Injects the application and exposes the builder for activity-retained components.
 */
public abstract class SakuraApplication_HiltComponents$SingletonC implements SakuraApplication_GeneratedInjector, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
