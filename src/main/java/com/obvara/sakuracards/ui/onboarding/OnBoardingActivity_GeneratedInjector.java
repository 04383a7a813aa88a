package com.obvara.sakuracards.ui.onboarding;

public interface OnBoardingActivity_GeneratedInjector {
    /**
     * Called from Hilt_OnBoardingActivity, at most once per activity instance.
     */
    void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity);
}
