/*
 * Runs the app as a program rather than as a test: main hands the class to JUnitCore so that
 * Robolectric builds the Android environment, and start then launches the app the way a home
 * screen would. start resolves the launcher activity, opens it, advances the main looper past the
 * splash delay, opens the screen the splash asked for and polls until its schedule shows the round
 * of its first match. show lays out each screen at display size, prints its visible texts through
 * printTexts and writes the rendered pixels to a PNG.
 */
package com.rensavex.ligabbva;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here (not a test): it starts the launcher activity
 * of the manifest as a device's launcher would, follows the splash to the screen it opens, waits
 * for the schedule to load from the league API (the system property ligabbva.api.url), prints the
 * texts on each screen and saves each as target/start-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	public static void main(String[] args) {
		// main itself has no Android context; only the runner creates one around start.
		Result result = new JUnitCore().run(AppStart.class);
		// Failures are printed as stack traces only, so a failed start shows its trace on standard
		// output.
		result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
		// The exit code is 0 when start passed and 1 otherwise; System.exit also ends the JVM
		// while threads started by the app are still running.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		// Limiting the intent to the app's own package means only its manifest can answer it.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// With no launcher activity in the manifest this is null, and the next statement throws.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
		// Naming the component and adding NEW_TASK gives the activity the same intent a launcher
		// would send.
		launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// asSubclass throws if the manifest names a class that is not an Activity; setup drives it
		// through create, start and resume.
		Activity splash = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class),
				launch).setup().get();
		show(splash, "splash");

		// The main looper is paused under Robolectric, so the splash's delayed start only runs
		// when its clock is advanced; 1500 ms covers the splash delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		// This takes the intent off the queue; it is null if the splash started nothing, and the
		// next statement then fails.
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class), next).setup().get();
		ListView matches = (ListView) main.findViewById(R.id.lv_matchs);
		Spinner rounds = (Spinner) main.findViewById(R.id.spin_duration);
		// A 30 s wall-clock limit; when it passes, the loop just ends and the screen is shown as
		// it is, with no failure.
		long deadline = System.currentTimeMillis() + 30000;
		// Done once the list has a match and the spinner reads its round, e.g. a first match in
		// round "3" must be matched by the selected item "Round 3".
		while (System.currentTimeMillis() < deadline && !(matches.getCount() > 0 && rounds.getSelectedItem()
				.equals("Round " + ((com.rensavex.ligabbva.objects.MatchObj) matches.getItemAtPosition(0)).getmRound()))) {
			// Running the looper delivers the replies that background threads posted to the main
			// thread.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			// The sleep gives those threads real time to talk to the API.
			Thread.sleep(50);
		}
		show(main, "main");
	}

	private static void show(Activity activity, String name) throws Exception {
		View decor = activity.getWindow().getDecorView();
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		// With no window on screen, an exact measure and a layout at display size are what give
		// the views their sizes before drawing.
		decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, width, height);
		System.out.println("== " + activity.getClass().getSimpleName() + " ==");
		printTexts(decor);
		// ARGB_8888 keeps the alpha channel in the saved image.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// Drawing produces real pixels because the class runs in NATIVE graphics mode.
		decor.draw(new android.graphics.Canvas(bitmap));
		// The path is relative to the working directory; if target does not exist, opening the
		// stream throws.
		File png = new File("target/start-" + name + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("(saved " + png.getPath() + ")");
	}

	/**
	 * Walks the tree depth first in child order, so texts print top to bottom as laid out in the
	 * hierarchy.
	 */
	private static void printTexts(View view) {
		// An invisible or gone view is skipped with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons and check boxes are TextViews too, so their labels print; empty texts are left
		// out.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
