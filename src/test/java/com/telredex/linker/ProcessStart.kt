package com.telredex.linker

import javax.inject.Named
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.manifest.AndroidManifest
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.pluginapi.config.ConfigurationStrategy

/**
 * Robolectric's test environment, starting each test's application as a device starts the app's process: the
 * manifest's content providers (WorkManager's WorkManagerInitializer among them) are created before
 * Application.onCreate. Robolectric 4.18.1 does so only when asked (AndroidTestEnvironment.setInstallContentProviders,
 * off by default and set by nothing in its runner); otherwise it creates a provider when a ContentResolver first
 * asks for its authority, which no one does for WorkManager's.
 */
class ProcessStartEnvironment(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>,
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {
    init {
        setInstallContentProviders(true)
    }

    override fun setUpApplicationState(tmpDirName: String, configuration: ConfigurationStrategy.Configuration, appManifest: AndroidManifest) {
        Harness.newProcess()
        super.setUpApplicationState(tmpDirName, configuration, appManifest)
    }
}

/** Hands Robolectric's sandboxes [ProcessStartEnvironment] (found through META-INF/services). */
class ProcessStartEnvironmentSpec : AndroidSandbox.TestEnvironmentSpec(ProcessStartEnvironment::class.java)
