package com.obvara.sakuracards;

import com.obvara.sakuracards.ui.onboarding.OnBoardingActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One activity component serves both MainActivity and OnBoardingActivity injection, plus the view
 * model entry points.
 */
public abstract class SakuraApplication_HiltComponents$ActivityC implements MainActivity_GeneratedInjector, OnBoardingActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint, HiltViewModelFactory.ActivityCreatorEntryPoint, GeneratedComponent {
}
