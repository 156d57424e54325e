package apistandin;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test support: one API stand-in per test run, with api.url pointing the app at it. */
public final class StandIn {

    private static ApiStandIn standIn;

    private StandIn() {
    }

    public static synchronized ApiStandIn start() {
        // requests run on the calling thread, so that none is still under way when a test ends
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        if (standIn == null) {
            try {
                standIn = ApiStandIn.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.url", standIn.url());
        }
        return standIn;
    }

    public static String smsCode(String mobile) {
        return UserApi.codeFor(mobile);
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}
