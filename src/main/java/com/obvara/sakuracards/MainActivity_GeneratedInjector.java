/*
 * Receives the MainActivity to inject; Hilt_MainActivity calls it at most once per instance.
 */
package com.obvara.sakuracards;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
