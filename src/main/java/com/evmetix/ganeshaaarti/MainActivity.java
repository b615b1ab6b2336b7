/*
 * Runs the worship screen: an animated deity figure on a changeable background, with bell, bless,
 * aarti, coconut and ladoo effects that each pair a frame animation with a sound. onCreate reads
 * the character chosen on the home screen, sizes the figure from the screen width, starts the
 * looping main music and wires every button listener. The bless and aarti listeners share three
 * mode flags and three looping players, and each switch stops the other modes' players before
 * starting its own. Back navigation may show an interstitial ad first; closing it, or having none
 * loaded, returns to HomeActivity.
 */
package com.evmetix.ganeshaaarti;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evmetix.ganeshaaarti.exit.AppHelper;

public class MainActivity extends Activity {

	ImageView bt_diva;
	/**
	 * Normal-pose frame animations, one per character, indexed by selectedganesha (0 to 6);
	 * GANESHA_CHARACTER_BLESS must keep the same length and order so a mode switch keeps the same
	 * character.
	 */
	public static int[] GANESHA_CHARACTER_NORMAL = { R.drawable.anim_normal_ganesha1,R.drawable.anim_normal_ganesha2,
		R.drawable.anim_normal_ganesha3,R.drawable.anim_normal_ganesha4,R.drawable.anim_normal_ganesha5,
		R.drawable.anim_normal_ganesha6,R.drawable.anim_normal_ganesha7};
	public static int[] GANESHA_CHARACTER_BLESS = { R.drawable.anim_bless_ganesha1,R.drawable.anim_bless_ganesha2,
		R.drawable.anim_bless_ganesha3,R.drawable.anim_bless_ganesha4,R.drawable.anim_bless_ganesha5,
		R.drawable.anim_bless_ganesha6,R.drawable.anim_bless_ganesha7};
	/**
	 * Index into both character arrays, kept in 0..6 by character_click's wrap-around.
	 */
	int selectedganesha;
	RelativeLayout bg_main;
	ImageView img_bell,img_agarbatti, ganesha;
	ImageView bt_bless, bt_aarti, bt_coconut, bt_laddu, bt_character;
	ImageView img_coconut, img_aarti, img_chakra;
	ImageView img_ladoo, bt_laduu;
	AnimationDrawable animation_coconut;
	AnimationDrawable animation_ladoo;
	/**
	 * Screen size read once in onCreate; every figure size below is derived from width alone, so
	 * the figure scales with screen width whatever the height.
	 */
	int height;
	int width;
	/**
	 * Index into BG_ARRAY, cycled 0..4 by bg_click; it also picks which chakra image shows.
	 */
	int bg_count = 0;
	Animation startRotateAnimation;
	MediaPlayer mediaPlayerbell ;
	MediaPlayer mediaPlayer_bless;
	MediaPlayer mediaPlayer_aarti ;
	MediaPlayer mediaPlayernormal;
	MediaPlayer mediaPlayer_coconut;
	
	public int[] BG_ARRAY = { R.drawable.bg_1,R.drawable.bg_2,R.drawable.bg_3,R.drawable.bg_4,R.drawable.bg_5};
	/**
	 * Mode flags: after any bless or aarti tap exactly one of the three is true, and
	 * character_click reads them to pick the matching animation set.
	 */
	boolean flagbless= false;
	boolean flagaarti=false;
	boolean flagnormal=false;
	int duration = 150;
	/** AdMob Interstitial **/
	InterstitialAd admob_interstitial;
	AdRequest interstial_adRequest;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);
			
			Display display = getWindowManager().getDefaultDisplay();
	        height = display.getHeight();
	        width = display.getWidth();
			/************** Ad Initilize **************/
	        LoadAd();
			
			bg_main = findViewById(R.id.bg_main);

			ganesha = findViewById(R.id.ganesha);

			
			// The pager index chosen on the home screen indexes the seven-entry arrays; a value
			// outside 0..6 throws here and the outer catch then skips all the remaining setup.
			selectedganesha=HomeActivity.mPagerIndex; 
			ganesha.setBackgroundResource(GANESHA_CHARACTER_NORMAL[selectedganesha]);
			/************* Ganesha Image Size *************/
			if(selectedganesha==0)
			{
			// Example for width 1080: 540 + 196.36 truncates to 736 wide, and 540 + 432 gives 972
			// high; these branches duplicate the ones in character_click and must stay in step
			// with them.
			LayoutParams	params = ganesha.getLayoutParams();
			    params.width=(int) (width/2+(width/5.5)); 
			    params.height=(int) (width/2+(width/2.5));
			}
			else if(selectedganesha==1)
			{
				LayoutParams	params = ganesha.getLayoutParams();
				    params.width=width/2+(width/9);
				    params.height=width/2+(width/3);
				  
			}
			else if(selectedganesha==2)
			{
			LayoutParams	params = ganesha.getLayoutParams();
				    params.width=width/2+(width/6); 
				    params.height=(int) (width/2+(width/2.5));
				    // The negative bottom padding belongs to this character only. character_click
				    // clears it for the others and sets it again for this one.
				    ganesha.setPadding(0, 0, 0, -100);

			}
			else if(selectedganesha==3)
			{
			LayoutParams	params = ganesha.getLayoutParams();
				    params.width=width/2+(width/3); 
				    params.height=width/2+(width/2);
			}
			else if(selectedganesha==4)
			{
			LayoutParams	params = ganesha.getLayoutParams();
				    params.width=width/2+(width/3); 
				    params.height=(int) (width/2+(width/2.5));
			}
			else if(selectedganesha==5)
			{
			LayoutParams	params = ganesha.getLayoutParams();
				    params.width=width/2+(width/5); 
				    params.height=(int) (width/2+(width/2.5));
			}
			else if(selectedganesha==6)
			{
			LayoutParams	params = ganesha.getLayoutParams();
				    params.width=(int) (width/2+(width/2.5));
				    params.height=width/2+(width/2);
			}
			// The screen opens in normal mode, so a later character tap redraws the normal set.
			flagnormal=true;
			// The background must be an AnimationDrawable resource, or this cast throws.
			AnimationDrawable frameAnimation = (AnimationDrawable) ganesha.getBackground();
			frameAnimation.start();
			mediaPlayernormal = MediaPlayer.create(getApplicationContext(), R.raw.mainmusic);
			mediaPlayernormal.start();
			// Looping is set after start; the player keeps playing until a mode switch, pause or
			// back press stops it.
			mediaPlayernormal.setLooping(true);
			
			// agarbathi
			 img_agarbatti = findViewById(R.id.img_agarbatti);
			 img_agarbatti.setBackgroundResource(R.drawable.anim_agarbatti);
			 AnimationDrawable frame_agarbatti = (AnimationDrawable) img_agarbatti.getBackground();
			 frame_agarbatti.start();
			 /**************** coconut *************/
			img_coconut = findViewById(R.id.img_coconut);

			/************** ladoo **************/
			img_ladoo = findViewById(R.id.img_ladoo);

			img_aarti = findViewById(R.id.img_aarti);
			bt_diva = findViewById(R.id.bt_diva);
			/****************** Chakra **********************/
			img_chakra = findViewById(R.id.img_chakra);
			
			// The chakra rotation is kept in a field so bg_click can restart it after switching
			// chakra images.
			startRotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
			img_chakra.startAnimation(startRotateAnimation);

			/********************** Bell ********************/

			img_bell = findViewById(R.id.img_bell);
			img_bell.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				   // A fresh animation and listener are built on every tap, so the end handler
				   // always applies to the current swing.
				   final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_bell);
				   animation.setAnimationListener(new AnimationListener() {				
					@Override
					public void onAnimationStart(Animation animation) {
					}					
					@Override
					public void onAnimationRepeat(Animation animation) {
					}					
					@Override
					public void onAnimationEnd(Animation animation) {
						// When the swing finishes, the sound is stopped and the bell goes back to
						// "Stand", so the next tap rings it again.
						if(mediaPlayerbell!=null){
						mediaPlayerbell.stop();
						}
						img_bell.setTag("Stand");
						img_bell.setImageResource(R.drawable.bell);
					}
				});				   
				   // The tag toggles between "Stand" and "Move"; it must already be set in the
				   // layout, because a null tag throws at toString here.
				   if (v.getTag().toString().equalsIgnoreCase("Stand")) {
				    img_bell.startAnimation(animation);
				    if(mediaPlayerbell!=null){
				    // The previous bell player is released before a new one is created, so
				    // repeated taps never stack players.
				    mediaPlayerbell.release();
				    }
				    mediaPlayerbell = MediaPlayer.create(getApplicationContext(), R.raw.bell);
					mediaPlayerbell.start();
					v.setTag("Move");
					
					mediaPlayerbell.setOnCompletionListener(new OnCompletionListener() {						
						@Override
						public void onCompletion(MediaPlayer mp) {
							
						}
					});
					
				} else {
					// A tap while the bell is moving stops the sound and animation and resets it
					// at once.
					if(mediaPlayerbell!=null){
					mediaPlayerbell.stop();
					}
					img_bell.clearAnimation();
					v.setTag("Stand");
					img_bell.setImageResource(R.drawable.bell);
				}
				}
			});
			bt_bless = findViewById(R.id.bt_bless);
			bt_aarti = findViewById(R.id.bt_aarti);
			bt_coconut = findViewById(R.id.bt_coconut);
			bt_laddu = findViewById(R.id.bt_laddu);

			bt_character = findViewById(R.id.bt_character);
			bt_laduu = findViewById(R.id.laduu);

			
			/******************************************************************************************/

			bt_bless.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					try{
	                    // Entering bless mode first silences the aarti and normal players and
	                    // resets the aarti button to "not_aarti", so only one mode's sound and
	                    // visuals remain.
	                    flagaarti=false;
                        flagbless= true;
                        flagnormal=false;
						if(mediaPlayer_aarti!=null){
						mediaPlayer_aarti.stop();
						}
						if(mediaPlayernormal!=null){
						mediaPlayernormal.stop();
						}
						
						bt_diva.setVisibility(View.VISIBLE);
						/*************** for aarti **************/
						img_aarti.setVisibility(View.INVISIBLE);
						bt_aarti.setTag("not_aarti");
						bt_aarti.setBackgroundResource(R.drawable.aarti);

					// The tag holds the toggle state: "not_bless" enters blessing, any other value
					// leaves it.
					if (v.getTag().toString().equalsIgnoreCase("not_bless")) {
								v.setTag("bless");
								v.setBackgroundResource(R.drawable.bless1);
								ganesha.setBackgroundResource(GANESHA_CHARACTER_BLESS[selectedganesha]);
								AnimationDrawable frameAnimation = (AnimationDrawable) ganesha.getBackground();
								frameAnimation.start();

								// A null player is created; a stopped one is released and
								// recreated, because a stopped MediaPlayer cannot start again
								// without being prepared; one still playing is left alone.
								if (mediaPlayer_bless == null) {
									mediaPlayer_bless = MediaPlayer.create(getApplicationContext(), R.raw.blessaarati);
									mediaPlayer_bless.start();
									mediaPlayer_bless.setLooping(true);				
								} else if (!mediaPlayer_bless.isPlaying()) {
									mediaPlayer_bless.release();
									mediaPlayer_bless = MediaPlayer.create(getApplicationContext(), R.raw.blessaarati);
									mediaPlayer_bless.start();
									mediaPlayer_bless.setLooping(true);
								}
                            
                            
    					} else {
    							// Leaving bless mode stops its music and restores the normal
    							// figure and main music through the same create-or-recreate rule.
    							mediaPlayer_bless.stop();
    							v.setTag("not_bless");
    							v.setBackgroundResource(R.drawable.bless);
    							flagaarti=false;
    			                flagbless= false;
    			                flagnormal=true;
    							ganesha.setBackgroundResource(GANESHA_CHARACTER_NORMAL[selectedganesha]);
    							AnimationDrawable frameAnimation = (AnimationDrawable) ganesha.getBackground();
    							frameAnimation.start();
    							if (mediaPlayernormal == null) {
    								mediaPlayernormal = MediaPlayer.create(getApplicationContext(), R.raw.mainmusic);
    								mediaPlayernormal.start();
    								mediaPlayernormal.setLooping(true);
    
    							} else if (!mediaPlayernormal.isPlaying()) {
    								mediaPlayernormal.release();
    								mediaPlayernormal = MediaPlayer.create(getApplicationContext(), R.raw.mainmusic);
    								mediaPlayernormal.start();
    								mediaPlayernormal.setLooping(true);
    							}
                         }
					}catch(Exception e){
						// Any exception inside the toggle is swallowed, so a failure leaves the
						// flags and tags as far as they had been changed.
						e.toString();
					}
				}
			});

			/********************************************************************/

			bt_aarti.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					try{
					// Aarti mode mirrors bless mode: it stops the bless and normal players and
					// resets the bless button tag to "not_bless".
					flagaarti=true;
	                flagbless= false;
	                flagnormal=false;
					if(mediaPlayer_bless!=null){
					mediaPlayer_bless.stop();
					}
					if(mediaPlayernormal!=null){
					mediaPlayernormal.stop();
					}

					bt_bless.setTag("not_bless");
					bt_bless.setBackgroundResource(R.drawable.bless);
					if (v.getTag().toString().equalsIgnoreCase("not_aarti")) {
					v.setTag("aarti");
					v.setBackgroundResource(R.drawable.aarti_1);
					// In aarti mode the figure takes its normal frames while the separate aarti
					// image runs its own frame animation and the diva button hides.
					ganesha.setBackgroundResource(GANESHA_CHARACTER_NORMAL[selectedganesha]);
					bt_diva.setVisibility(View.INVISIBLE);
					img_aarti.setVisibility(View.VISIBLE);
					img_aarti.setBackgroundResource(R.drawable.anim_aarti);
					AnimationDrawable frameAnimation = (AnimationDrawable) img_aarti.getBackground();
					frameAnimation.start();
					if (mediaPlayer_aarti == null) {
					mediaPlayer_aarti = MediaPlayer.create(getApplicationContext(), R.raw.ganesha_aarti);
					mediaPlayer_aarti.start();
					mediaPlayer_aarti.setLooping(true);
								
					} else if (!mediaPlayer_aarti.isPlaying()) {
					mediaPlayer_aarti.release();
					mediaPlayer_aarti = MediaPlayer.create(getApplicationContext(), R.raw.ganesha_aarti);
					mediaPlayer_aarti.start();
					mediaPlayer_aarti.setLooping(true);
					}
					}
					else {
					// Leaving aarti hides the aarti image, shows the diva button again and returns
					// to normal mode and music.
					bt_diva.setVisibility(View.VISIBLE);
					img_aarti.setVisibility(View.INVISIBLE);
					mediaPlayer_aarti.stop();
					v.setTag("not_aarti");
					v.setBackgroundResource(R.drawable.aarti);
                    flagaarti=false;
	                flagbless= false;
	                flagnormal=true;
	                ganesha.setBackgroundResource(GANESHA_CHARACTER_NORMAL[selectedganesha]);
					AnimationDrawable frameAnimation = (AnimationDrawable) ganesha.getBackground();
					frameAnimation.start();
					if (mediaPlayernormal == null) {
						mediaPlayernormal = MediaPlayer.create(getApplicationContext(), R.raw.mainmusic);
						mediaPlayernormal.start();
						mediaPlayernormal.setLooping(true);
		
					} else if (!mediaPlayernormal.isPlaying()) {
						mediaPlayernormal.release();
						mediaPlayernormal = MediaPlayer.create(getApplicationContext(), R.raw.mainmusic);
						mediaPlayernormal.start();
						mediaPlayernormal.setLooping(true);
					}
                    
                    }
					} catch(Exception e){e.toString();}
				}
			});

			/********************************************************************/

			
			
			
			/***************** Coconut **********************/
			 bt_coconut.setOnClickListener(new OnClickListener() 
			 {
             @Override
             public void onClick(View v) 
             {
                 // Toggling visibility off then on resets the image before a new coconut animation
                 // is attached.
                 img_coconut.setVisibility(View.INVISIBLE);
                 img_coconut.setVisibility(View.VISIBLE);
                 img_coconut.setBackgroundResource(R.drawable.anim_coconut);
                 animation_coconut = (AnimationDrawable) img_coconut.getBackground();
                 
                 
                 
/************************* mediaplayer  *************************/
                 
                 if (mediaPlayer_coconut==null) {
                	 mediaPlayer_coconut = MediaPlayer.create(getApplicationContext(), R.raw.coconut_sounds_2);
     					mediaPlayer_coconut.start();
     							
     					} else  {
                   
                      mediaPlayer_coconut.start();
     					
     					}

                 // The subclass hook does the cleanup, so the player is released when the coconut
                 // animation completes rather than when the sound does.
                 animation_coconut.setCallback(new AnimationDrawableCallback(animation_coconut, img_coconut) {

                     @Override
                     public void onAnimationComplete()
                     {
                         img_coconut.setVisibility(View.VISIBLE);
                         // a stopped player cannot be started again, so drop it and create a new one next time
                         if (mediaPlayer_coconut != null) {
                             mediaPlayer_coconut.release();
                             mediaPlayer_coconut = null;
                         }
                     }
                 });
                 
                 
                
                 animation_coconut.start();




             }
         } );

			/**************** Ladoo ***************/

			bt_laddu.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The static ladoo button hides while its animation plays and returns when the
					// hook runs, so only one ladoo shows at a time.
					bt_laduu.setVisibility(View.INVISIBLE);
					img_ladoo.setVisibility(View.VISIBLE);
					img_ladoo.setBackgroundResource(R.drawable.anim_ladoo);
					animation_ladoo = (AnimationDrawable) img_ladoo.getBackground();
					animation_ladoo.setCallback(new AnimationDrawableCallback(animation_ladoo, img_ladoo) {

						@Override
						public void onAnimationComplete()
						{
							bt_laduu.setVisibility(View.VISIBLE);
							img_ladoo.setVisibility(View.INVISIBLE);
						}
					});
					animation_ladoo.start();
				}
			});

		} catch (Exception e) {
			e.toString();
		}
	}
	
	/************************* Interstial Ad ******************************/
	private void LoadAd() {

		try {
			/** Admob Interstitial Ad **/
			admob_interstitial = new InterstitialAd(this);
			admob_interstitial.setAdUnitId(AppHelper.admob_interstial_ad_unit);
			interstial_adRequest = new AdRequest.Builder().build();
			admob_interstitial.loadAd(interstial_adRequest);

			admob_interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {

				}

				@Override
				public void onAdFailedToLoad(int errorCode) {

				}

				@Override
				public void onAdClosed() {
					super.onAdClosed();
					// Closing the ad carries on with the back navigation the ad interrupted.
					BackScreen();
				}

			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Back navigation goes through here: a loaded ad is shown and its close handler leaves the
	 * screen; otherwise the screen is left at once.
	 */
	private void BackPressedAd() {

		if (admob_interstitial != null) {
			if (admob_interstitial.isLoaded()) {
				admob_interstitial.show();
			} else {
				BackScreen();
			}
		} else {
			BackScreen();
		}

	}
	/**
	 * Starts the home screen and finishes this one, so back does not return here.
	 */
	private void BackScreen() {
		
		
		Intent i = new Intent(getApplicationContext(),HomeActivity.class);
		startActivity(i);
		finish();
		
	}
	/**
	 * Each time the custom animation ends, the listener calls this method again, so once started
	 * the chakra keeps animating with no fixed end.
	 */
	private void AnimateandSlideShow() {
		Animation rotateimage = AnimationUtils.loadAnimation(this, R.anim.custom_anim);
		img_chakra.startAnimation(rotateimage);

		rotateimage.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				AnimateandSlideShow();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {

			}
		});
	}

	/**
	 * Cycles 1, 2, 3, 4, 0: from 4 it wraps to 0, otherwise it adds one. Counts 0 and 1 show a
	 * spinning chakra image; 2 to 4 remove it from layout.
	 */
	public void bg_click(View v) {
		if (bg_count == 4) {
			bg_count = 0;
		} else if (bg_count < 5) {
			bg_count++;
		}
		if (bg_count == 0) {
			img_chakra.setVisibility(View.VISIBLE);
			img_chakra.setImageResource(R.drawable.bg_chakra);
			// The shared rotation is restarted because switching the image or making the view
			// visible does not resume it.
			img_chakra.startAnimation(startRotateAnimation);
		} 
		else if (bg_count == 1)
		{
			img_chakra.setVisibility(View.VISIBLE);
			img_chakra.setImageResource(R.drawable.bg_chakra_2);
			img_chakra.startAnimation(startRotateAnimation);
			
		} else if (bg_count == 2 || bg_count == 3|| bg_count == 4) {
			img_chakra.clearAnimation();
			img_chakra.setVisibility(View.GONE);

		}

		// BG_ARRAY has five entries, matching the 0..4 range of bg_count.
		bg_main.setBackgroundResource(BG_ARRAY[bg_count]);
	}
	public void character_click(View v)
	{
		try 
		{
			// Cycles through the seven characters, so from 6 the next is 0.
			if(selectedganesha==6)
			{
				selectedganesha = 0;
			}
			else if(selectedganesha<7)
			{
				selectedganesha++;
			}
			/*************** Ganesha Image size **************/
			ganesha.setPadding(0, 0, 0, 0);
			if(selectedganesha==0)
			{
			LayoutParams	params = ganesha.getLayoutParams();
			    // The sizes match onCreate's branches; for width 1080, character 1 gets 540 + 120
			    // = 660 wide and 540 + 360 = 900 high.
			    params.width=(int) (width/2+(width/5.5)); 
			    params.height=(int) (width/2+(width/2.5));
			}
			else if(selectedganesha==1)
			{
				LayoutParams	params = ganesha.getLayoutParams();
				    params.width=width/2+(width/9);
				    params.height=width/2+(width/3);
				  
			}
			else if(selectedganesha==2)
			{
			LayoutParams	params = ganesha.getLayoutParams();
				    params.width=width/2+(width/6); 
				    params.height=(int) (width/2+(width/2.5));
				    ganesha.setPadding(0, 0, 0, -100);
			}
			else if(selectedganesha==3)
			{
			LayoutParams	params = ganesha.getLayoutParams();
				    params.width=width/2+(width/3); 
				    params.height=width/2+(width/2);
			}
			else if(selectedganesha==4)
			{
			LayoutParams	params = ganesha.getLayoutParams();
				    params.width=width/2+(width/3); 
				    params.height=(int) (width/2+(width/2.5));
			}
			else if(selectedganesha==5)
			{
			LayoutParams	params = ganesha.getLayoutParams();
				    params.width=width/2+(width/5); 
				    params.height=(int) (width/2+(width/2.5));
			}
			else if(selectedganesha==6)
			{
			LayoutParams	params = ganesha.getLayoutParams();
				    params.width=(int) (width/2+(width/2.5));
				    params.height=width/2+(width/2);
			}

           // In aarti mode neither branch runs, so only the size changes and the figure keeps its
           // current frames.
           if(flagnormal)
			{
				   ganesha.setBackgroundResource(GANESHA_CHARACTER_NORMAL[selectedganesha]);
	                AnimationDrawable frameAnimation = (AnimationDrawable) ganesha.getBackground();
	                frameAnimation.start();
			}
			else if(flagbless)
			{
				ganesha.setBackgroundResource(GANESHA_CHARACTER_BLESS[selectedganesha]);
                AnimationDrawable frameAnimation = (AnimationDrawable) ganesha.getBackground();
                frameAnimation.start();
			}
	
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Only the three looping players are stopped; the next bless or aarti tap recreates a
		// stopped player through its isPlaying check.
		if(mediaPlayernormal!=null){
		mediaPlayernormal.stop();
		}
		if(mediaPlayer_bless!=null){
		mediaPlayer_bless.stop();
		}
		if(mediaPlayer_aarti!=null){
		mediaPlayer_aarti.stop();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if(mediaPlayernormal!=null){
			mediaPlayernormal.stop();
			}
			if(mediaPlayer_bless!=null){
			mediaPlayer_bless.stop();
			}
			if(mediaPlayer_aarti!=null){
			mediaPlayer_aarti.stop();
			}

	}

	@Override
	public void onBackPressed() {
		// Music is stopped before any ad shows, so it does not play behind the ad or after the
		// screen is left.
		if(mediaPlayernormal!=null){
			mediaPlayernormal.stop();
			}
			if(mediaPlayer_bless!=null){
			mediaPlayer_bless.stop();
			}
			if(mediaPlayer_aarti!=null){
			mediaPlayer_aarti.stop();
			}
			BackPressedAd();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// All five players are released here, including the bell and coconut ones that the pause
		// and stop handlers leave alone.
		MediaPlayer[] players = { mediaPlayernormal, mediaPlayer_bless, mediaPlayer_aarti, mediaPlayerbell, mediaPlayer_coconut };
		for (MediaPlayer player : players) {
			if (player != null) {
				player.release();
			}
		}
	}

}
