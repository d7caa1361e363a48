package tsou;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import mobisoft.MobiSoftServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.util.ReflectionHelpers;

/** Host settings for the tests: the backend replacement behind the proxy, ActivityGroup children, waiting. */
public final class TestHost {
	/** ActivityGroup children need a sandbox package name under Robolectric SDK 35. */
	@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
	public static class SandboxPackageManager extends ShadowApplicationPackageManager {
		@Implementation
		protected String getSdkSandboxPackageName() {
			// Returns a fixed package name so ActivityGroup children can start.
			return "android";
		}
	}

	/** Starts a fresh server on a free port and points the JVM's proxy at it. */
	public static MobiSoftServer startServer() throws Exception {
		// Port 0 picks a free port, so servers from separate tests never share one.
		MobiSoftServer server = new MobiSoftServer(0, MobiSoftServer.DATA_FILE);
		// HTTP goes through this proxy, so requests to the app's server URLs reach the local
		// server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		Object thread = ReflectionHelpers.callStaticMethod(Class.forName("android.app.ActivityThread"),
				"currentActivityThread");
		ReflectionHelpers.setField(thread, "mSystemContext",
				((ContextWrapper) RuntimeEnvironment.getApplication()).getBaseContext());
		return server;
	}

	/** Lets background work finish and runs the main looper until the condition holds. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		// At most 400 rounds of 25 ms, which is about 10 seconds.
		for (int i = 0; i < 400; i++) {
			// The main looper is idled before each check, so work posted back from background
			// threads has run.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			// Gives background threads time to progress.
			Thread.sleep(25);
		}
		fail("condition not reached");
	}
}
