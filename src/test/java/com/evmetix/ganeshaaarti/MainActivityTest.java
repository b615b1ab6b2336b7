/*
 * Robolectric tests that drive the home screen and the puja screen through clicks, the main
 * looper's clock and the activity lifecycle, and check what each action leaves behind: which
 * animation resource runs on each view, the view tags and visibilities, which raw sound each
 * MediaPlayer plays, the character's layout size and the activities started or finished. The
 * helpers below read resource ids back from Robolectric shadows. The static
 * HomeActivity.mPagerIndex is shared between tests, so each test sets it through open before
 * building MainActivity.
 */
package com.evmetix.ganeshaaarti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Kept so that a test can step the activity on through later lifecycle states, as
	 * leavingTheAppStopsTheLoopingPlayers does with pause and stop.
	 */
	private ActivityController<MainActivity> controller;

	/**
	 * Runs before every test: a shadow player asked to play a source with no media info fails, and
	 * the 1000 ms given here sets how long each sound plays on the looper clock.
	 */
	@Before
	public void setUp() {
		// Robolectric's MediaPlayer has no decoder, so each sound gets a duration.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/**
	 * The index must be set before setup, because the expected frames in the tests follow it:
	 * index 2 gives anim_normal_ganesha3, so index i maps to frame set i + 1.
	 */
	private MainActivity open(int character) {
		HomeActivity.mPagerIndex = character;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	/**
	 * Gives the resource id a drawable was inflated from, so a test can tell which of several
	 * drawables a view holds.
	 */
	private static int res(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	/**
	 * Checks both that the view's background came from the given animation resource and that it
	 * was started, not only set.
	 */
	private static void running(View view, int anim) {
		assertEquals(anim, res(view.getBackground()));
		assertTrue(((AnimationDrawable) view.getBackground()).isRunning());
	}

	private static void playing(MediaPlayer player, int raw) {
		assertEquals(raw, shadowOf(player).getSourceResId());
		assertTrue(player.isPlaying());
	}

	/**
	 * The main looper is paused, so scheduled tasks such as animation frames, completion callbacks
	 * and sound ends run only when the test moves the clock forward here.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Sizes are compared as exact ints, so the expected values must repeat the same integer
	 * division: at a width of 480, width / 2 + width / 3 is 240 + 160 = 400.
	 */
	private static void size(MainActivity a, int width, int height) {
		LayoutParams params = a.ganesha.getLayoutParams();
		assertEquals(width, params.width);
		assertEquals(height, params.height);
	}

	@Test
	public void launcherShowsSevenCharactersAndPickingOneOpensThePuja() throws Exception {
		// Finds the launcher entry through the package manager instead of naming a class, so the
		// test covers what the manifest actually launches.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.evmetix.ganeshaaarti");
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launcher, 0);
		Activity home = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class),
				launcher).setup().get();
		ViewGroup characters = home.findViewById(R.id.characters);
		assertEquals(7, characters.getChildCount());
		// Child 6 shows anim_normal_ganesha7, so the children follow the frame arrays in order
		// with no offset.
		assertEquals(R.drawable.anim_normal_ganesha7, res(((ImageView) characters.getChildAt(6)).getDrawable()));

		// Clicking child 3 must set index 3, start MainActivity and finish the home screen; the
		// started intent is then used to build MainActivity, which picks up that index.
		characters.getChildAt(3).performClick();
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(home.isFinishing());
		MainActivity puja = Robolectric.buildActivity(MainActivity.class, started).setup().get();
		running(puja.ganesha, R.drawable.anim_normal_ganesha4);
		size(puja, puja.width / 2 + puja.width / 3, puja.width / 2 + puja.width / 2);
	}

	@Test
	public void pujaOpensWithFramesSizeMusicIncenseAndChakra() {
		MainActivity a = open(2);
		running(a.ganesha, R.drawable.anim_normal_ganesha3);
		size(a, a.width / 2 + a.width / 6, (int) (a.width / 2 + a.width / 2.5));
		playing(a.mediaPlayernormal, R.raw.mainmusic);
		assertTrue(a.mediaPlayernormal.isLooping());
		running(a.img_agarbatti, R.drawable.anim_agarbatti);
		assertTrue(a.img_chakra.getAnimation().hasStarted());
	}

	@Test
	public void bellSwingsRingsAndStandsAgain() {
		MainActivity a = open(0);
		a.img_bell.performClick();
		// The tag is the bell's state: Move while swinging, Stand at rest.
		assertEquals("Move", a.img_bell.getTag());
		assertNotNull(a.img_bell.getAnimation());
		playing(a.mediaPlayerbell, R.raw.bell);

		// With each sound 1000 ms long, 3000 ms is enough for both the swing and the ring to end.
		idle(3000);
		assertEquals("Stand", a.img_bell.getTag());
		assertFalse(a.mediaPlayerbell.isPlaying());
	}

	@Test
	public void bellTappedWhileSwingingStopsTheSound() {
		MainActivity a = open(0);
		a.img_bell.performClick();
		// The player is captured first because the second tap may replace the field; the stopped
		// state is checked on the player that was ringing.
		MediaPlayer ringing = a.mediaPlayerbell;
		a.img_bell.performClick();
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(ringing).getState());
		assertEquals("Stand", a.img_bell.getTag());
	}

	@Test
	public void blessTurnsOnAndOffAndResetsAarti() {
		MainActivity a = open(1);
		a.bt_aarti.performClick();
		// Aarti is switched on first so the test can check that turning bless on stops that player
		// and resets the aarti tag, image and diva button.
		MediaPlayer aarti = a.mediaPlayer_aarti;
		a.bt_bless.performClick();
		assertEquals("bless", a.bt_bless.getTag());
		assertEquals(R.drawable.bless1, res(a.bt_bless.getBackground()));
		running(a.ganesha, R.drawable.anim_bless_ganesha2);
		playing(a.mediaPlayer_bless, R.raw.blessaarati);
		assertFalse(aarti.isPlaying());
		assertEquals("not_aarti", a.bt_aarti.getTag());
		assertEquals(View.INVISIBLE, a.img_aarti.getVisibility());
		assertEquals(View.VISIBLE, a.bt_diva.getVisibility());

		a.bt_bless.performClick();
		assertEquals("not_bless", a.bt_bless.getTag());
		assertEquals(R.drawable.bless, res(a.bt_bless.getBackground()));
		running(a.ganesha, R.drawable.anim_normal_ganesha2);
		assertFalse(a.mediaPlayer_bless.isPlaying());
		playing(a.mediaPlayernormal, R.raw.mainmusic);
	}

	@Test
	public void aartiTurnsOnAndOffAndResetsBless() {
		MainActivity a = open(0);
		a.bt_bless.performClick();
		a.bt_aarti.performClick();
		assertEquals("aarti", a.bt_aarti.getTag());
		assertEquals(R.drawable.aarti_1, res(a.bt_aarti.getBackground()));
		assertEquals("not_bless", a.bt_bless.getTag());
		assertFalse(a.mediaPlayer_bless.isPlaying());
		assertEquals(View.VISIBLE, a.img_aarti.getVisibility());
		running(a.img_aarti, R.drawable.anim_aarti);
		assertEquals(View.INVISIBLE, a.bt_diva.getVisibility());
		playing(a.mediaPlayer_aarti, R.raw.ganesha_aarti);
		assertTrue(a.mediaPlayer_aarti.isLooping());

		a.bt_aarti.performClick();
		assertEquals("not_aarti", a.bt_aarti.getTag());
		assertEquals(View.INVISIBLE, a.img_aarti.getVisibility());
		assertEquals(View.VISIBLE, a.bt_diva.getVisibility());
		assertFalse(a.mediaPlayer_aarti.isPlaying());
		playing(a.mediaPlayernormal, R.raw.mainmusic);
	}

	@Test
	public void coconutPlaysOnceAndReleasesItsPlayerEvenAfterAGc() {
		MainActivity a = open(0);
		a.bt_coconut.performClick();
		assertEquals(View.VISIBLE, a.img_coconut.getVisibility());
		running(a.img_coconut, R.drawable.anim_coconut);
		MediaPlayer player = a.mediaPlayer_coconut;
		playing(player, R.raw.coconut_sounds_2);

		// Forces a collection before the clock moves: the completion only arrives if something
		// holds a strong reference to the drawable's callback, since a Drawable keeps its callback
		// weakly.
		System.gc();
		idle(2000);
		// After completion the field is cleared and the captured player must have reached END,
		// meaning release was called.
		assertNull(a.mediaPlayer_coconut);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void ladooHidesWhileItsAnimationRunsEvenAfterAGc() {
		MainActivity a = open(0);
		a.bt_laddu.performClick();
		assertEquals(View.INVISIBLE, a.bt_laduu.getVisibility());
		assertEquals(View.VISIBLE, a.img_ladoo.getVisibility());
		running(a.img_ladoo, R.drawable.anim_ladoo);

		System.gc();
		idle(2000);
		assertEquals(View.VISIBLE, a.bt_laduu.getVisibility());
		assertEquals(View.INVISIBLE, a.img_ladoo.getVisibility());
	}

	@Test
	public void backgroundCyclesAndWrapsWithTheChakraOnTheFirstTwo() {
		MainActivity a = open(0);
		// Opening on bg_1, five clicks walk bg_2 to bg_5 and then wrap back to bg_1.
		int[] backgrounds = { R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4, R.drawable.bg_5, R.drawable.bg_1 };
		for (int bg : backgrounds) {
			a.bg_main.performClick();
			assertEquals(bg, res(a.bg_main.getBackground()));
			// The chakra shows only on bg_1 and bg_2 and is GONE on the other three.
			boolean chakra = bg == R.drawable.bg_1 || bg == R.drawable.bg_2;
			assertEquals(chakra ? View.VISIBLE : View.GONE, a.img_chakra.getVisibility());
		}
		assertEquals(R.drawable.bg_chakra, shadowOf(a.img_chakra.getDrawable()).getCreatedFromResId());
		assertNotNull(a.img_chakra.getAnimation());
	}

	@Test
	public void characterCyclesToTheNextInNormalFrames() {
		MainActivity a = open(0);
		a.bt_character.performClick();
		running(a.ganesha, R.drawable.anim_normal_ganesha2);
		size(a, a.width / 2 + a.width / 9, a.width / 2 + a.width / 3);
	}

	@Test
	public void characterWrapsAfterTheSeventhInBlessFrames() {
		// Index 6 is the last character, so the next click must wrap to the first, here in bless
		// frames because bless was turned on first.
		MainActivity a = open(6);
		a.bt_bless.performClick();
		a.bt_character.performClick();
		running(a.ganesha, R.drawable.anim_bless_ganesha1);
		size(a, (int) (a.width / 2 + (a.width / 5.5)), (int) (a.width / 2 + (a.width / 2.5)));
	}

	@Test
	public void backStopsThePlayersShowsTheAdAndOpensHome() {
		MainActivity a = open(0);
		a.bt_bless.performClick();
		// The InterstitialAd used here reports loaded as soon as loadAd runs, so the ad is ready
		// right after opening; show clears loaded and closes through the listener, which the
		// assertions after back rely on.
		assertTrue(a.admob_interstitial.isLoaded());
		a.onBackPressed();
		assertFalse(a.mediaPlayer_bless.isPlaying());
		assertFalse(a.admob_interstitial.isLoaded());
		assertEquals(HomeActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void leavingTheAppStopsTheLoopingPlayers() {
		MainActivity a = open(0);
		MediaPlayer normal = a.mediaPlayernormal;
		a.bt_aarti.performClick();
		// Moving through pause to stop must stop both looping players, the main music and the
		// aarti.
		controller.pause().stop();
		assertFalse(normal.isPlaying());
		assertFalse(a.mediaPlayer_aarti.isPlaying());
	}
}
