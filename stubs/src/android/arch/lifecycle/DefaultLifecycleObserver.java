// Stand-in for android.arch.lifecycle:common-java8, which no registry here serves: the lifecycle
// observer with a default method for each event, dispatched by the lifecycle runtime through
// FullLifecycleObserver.
package android.arch.lifecycle;

import android.support.annotation.NonNull;

public interface DefaultLifecycleObserver extends FullLifecycleObserver {

    @Override
    default void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onStart(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onStop(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onDestroy(@NonNull LifecycleOwner owner) {
    }
}
