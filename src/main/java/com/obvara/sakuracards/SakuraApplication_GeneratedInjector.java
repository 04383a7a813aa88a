/*
 * Called from Hilt_SakuraApplication.onCreate to inject the application before super.onCreate.
 */
package com.obvara.sakuracards;

public interface SakuraApplication_GeneratedInjector {
    void injectSakuraApplication(SakuraApplication sakuraApplication);
}
