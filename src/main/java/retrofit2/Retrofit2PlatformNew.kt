/*
 * Builds Retrofit's default call adapter factories from inside the retrofit2 package, falling back
 * to the platform's default callback executor when the given executor is null.
 */
package retrofit2

import java.util.concurrent.Executor

object Retrofit2PlatformNew {

    @JvmStatic
    fun defaultCallAdapterFactory(executor: Executor?): List<CallAdapter.Factory> {
        return if (executor == null) {
            Platform.get().defaultCallAdapterFactories(Platform.get().defaultCallbackExecutor());
        } else {
            Platform.get().defaultCallAdapterFactories(executor)
        }
    }

}
