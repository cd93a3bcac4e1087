// Stand-in for RxActivityResult, which no registry here serves: starts an intent for a result
// from a headless fragment of the given activity and emits that result once.
package rx_activity_result2;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.SingleSubject;

public class RxActivityResult {

    /**
     * In this stub this does nothing and no setup is needed before on(), whereas the library
     * registers activity lifecycle callbacks here.
     */
    public static void register(Application application) {
    }

    public static <T extends AppCompatActivity> Builder<T> on(T activity) {
        return new Builder<>(activity);
    }

    public static class Builder<T extends AppCompatActivity> {
        private final T activity;

        Builder(T activity) {
            this.activity = activity;
        }

        public Observable<Result<T>> startIntent(Intent intent) {
            return Observable.defer(() -> {
                ResultFragment<T> fragment = new ResultFragment<>();
                fragment.activity = activity;
                activity.getSupportFragmentManager().beginTransaction().add(fragment, "RxActivityResult").commitNow();
                fragment.startActivityForResult(intent, 43);
                return fragment.result.toObservable();
            });
        }
    }

    public static class ResultFragment<T extends AppCompatActivity> extends Fragment {
        final SingleSubject<Result<T>> result = SingleSubject.create();
        T activity;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            result.onSuccess(new Result<>(activity, resultCode, data));
        }
    }
}
