/*
 * Runs the main compass screen in portrait: the orientation sensor turns the dial and sets the
 * heading text, while lowPass smooths accelerometer and magnetometer readings into shared static
 * arrays and the field magnitude is shown. onCreate restores a saved heading and sound flag,
 * rotates the static layers to that heading, requests location permission, starts a consent update
 * and queues a banner task. When the shown heading equals the saved one, a needle animation runs
 * and, with sound on, a ring plays; onResume and onPause register and remove the sensors.
 */
package com.valrolio.mechanicalgearscompass;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.b_2;
import androidx.appcompat.widget.m3;

import b0.e_2;

import java.util.Arrays;
import java.util.List;

import k2.e3_2;

import app.ads.AdBannerTask;
import app.ads.AdsInitListener;
import app.ads.CompassTouchListener;
import app.ads.ConsentInfoListener;

import n2.d_2;
import n2.f0_2;
import n2.i_2;
import n2.j0_2;
import n2.j_2;
import n2.k0_2;
import n2.k_2;
import n2.l;
import n2.m_2;
import n2.n_2;
import n2.o_2;
import n2.z_2;

import o1.g_2;

import t.a_2;

import u1.e1_2;

/**
 * Suppresses NewApi lint for the whole class, so platform API levels are checked only where the
 * code does so itself, as in the SDK_INT test before the permission request.
 */
@SuppressLint("NewApi")
public class MechanicalGearsCompass extends Activity implements SensorEventListener {

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

	/**
	 * Heading in degrees read from the "copval" key; it sets the starting turn of four layers and,
	 * through initialDegree, the heading that triggers the needle animation.
	 */
	public float savedHeading = 0f;
	public SharedPreferences prefs = null;
	public SharedPreferences prefsCopy = null;
	public SharedPreferences.Editor prefsEditor;
	/**
	 * Defaults to true when "sonof" is absent; chooses the needle drawable at start and whether
	 * the ring plays on a heading match.
	 */
	public Boolean soundOn = true;
	public RelativeLayout degreeLayout;
	public RelativeLayout rotateLayout;
	public RelativeLayout gearLayout;
	public RelativeLayout compassLayout;
	public RelativeLayout degreeLayout2;
	public RelativeLayout ringLayout;
	public RelativeLayout needleLayout;
	public RelativeLayout aboutLayout;
	public RelativeLayout degreeRingLayout;
	public RelativeLayout degreeRingLayout2;
	public TextView ruleDegText;
	public TextView magText;
	public TextView compText;
        public Typeface typeface;
        /**
         * Negated last rounded azimuth: the start angle of the next dial animation and the angle
         * degreeLayout2 and degreeRingLayout are pinned to.
         */
        public float lastAzimuth = 0f;
        public MediaPlayer ringPlayer;
        public AnimationDrawable needleAnimation;
        public MechanicalGearsCompass activity;
	
	public SensorManager sensorManager;
	public Sensor accelSensor;
	public Sensor magnetSensor;
        /**
         * Formatted once in onCreate and compared by string with currentDegree, so both must use
         * the same zero-decimal format.
         */
        public String initialDegree;       
        public String currentDegree;     
        /**
         * Static, so the smoothed values outlive any one activity instance; they start at zero, so
         * the first readings climb gradually toward real values.
         */
        public static final float[] accelValues = new float[3];
        public static final float[] magnetValues = new float[3];

        public k0_2 consentInformation;

	@Override
	public final void onDestroy() {

          // A RemoteException here is passed to e3_2.g rather than thrown, so ringPlayer is still
          // released and super.onDestroy still runs.
          if(null!=adView) {
              e1_2 adController = adView.d;
              try {
                  u1.z_2 adBinder = adController.i;
                  if (adBinder != null) {
                      adBinder.G();
                  }
              } catch (RemoteException e) {
                  e3_2.g(e);
              }
          }
          if (ringPlayer != null) {
              ringPlayer.release();
          }
          super.onDestroy();
        }
        
	@Override
	public final void onPause() {
          if(null!=adView) {
              e1_2 adController = adView.d;
              try {
                  u1.z_2 adBinder = adController.i;
                  if (adBinder != null) {
                      adBinder.o();
                  }
              } catch (RemoteException e) {
                  e3_2.g(e);
              }
          }
		// Removing the listener stops sensor callbacks while the screen is not visible; onResume
		// registers them again.
		sensorManager.unregisterListener(this);
		sensorManager.unregisterListener(this, accelSensor);
		sensorManager.unregisterListener(this, magnetSensor);
		super.onPause();
	}
	@Override
	public final void onResume() {
		super.onResume();
                if(null!=adView) {
                    e1_2 adController = adView.d;
                    try {
                        u1.z_2 adBinder = adController.i;
                        if (adBinder != null) {
                            adBinder.I();
                        }
                    } catch (RemoteException e) {
                        e3_2.g(e);
                    }
                }
		sensorManager.registerListener(this, 
						   sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), 
						   SensorManager.SENSOR_DELAY_GAME);

		sensorManager.registerListener(this, accelSensor, SensorManager.SENSOR_DELAY_UI); 
		// sampling period given in microseconds
		sensorManager.registerListener(this, magnetSensor, 8); 
	}

        
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.form1);
                activity = MechanicalGearsCompass.this;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		degreeLayout = (RelativeLayout) this.findViewById(R.id.laydeg);
		rotateLayout = (RelativeLayout) this.findViewById(R.id.layrotate);
		gearLayout = (RelativeLayout) this.findViewById(R.id.layger1);
		compassLayout = (RelativeLayout) this.findViewById(R.id.laycompa);
		RelativeLayout screwLayout = (RelativeLayout) this.findViewById(R.id.layscrw);
		degreeLayout2 = (RelativeLayout) this.findViewById(R.id.laydeg2);
		RelativeLayout needleLayout2 = (RelativeLayout) this.findViewById(R.id.laypndl);
		RelativeLayout paperLayout = (RelativeLayout) this.findViewById(R.id.laylwd);
		degreeRingLayout = (RelativeLayout) this.findViewById(R.id.laydgr);
		degreeRingLayout2 = (RelativeLayout) this.findViewById(R.id.laydgr2);
		needleLayout = (RelativeLayout) this.findViewById(R.id.laypndl2);
		aboutLayout = (RelativeLayout) this.findViewById(R.id.layabb);		
		ringLayout = (RelativeLayout) this.findViewById(R.id.layring);		
		ruleDegText = (TextView) this.findViewById(R.id.txtvruldeg);	        
		magText = (TextView) this.findViewById(R.id.txtvmag);	        
		compText = (TextView) this.findViewById(R.id.txtvcomp);	        	
		typeface = Typeface.createFromAsset(activity.getApplicationContext().getAssets(), "fonts/hallfetica.ttf");
		ruleDegText.setTypeface(typeface);
		magText.setTypeface(typeface);
		compText.setTypeface(typeface);
                
		prefs=activity.getSharedPreferences("com.valrolio.mechanicalgearscompass",
Context .MODE_PRIVATE );
		prefsCopy=activity.getSharedPreferences("com.valrolio.mechanicalgearscompass",Context .MODE_PRIVATE );
		soundOn=prefs.getBoolean("sonof", soundOn);  
                savedHeading = prefsCopy.getFloat("copval", savedHeading);
		// The four static layers are set to the saved heading before any sensor event arrives.
		rotateDegreeLayout(savedHeading);
		rotateDegreeRingLayout(savedHeading);
		rotateNeedleLayout(savedHeading);
		rotateGearLayout(savedHeading);
                
                
                final float testHeading;
                
                // Maps the saved heading to a display value: 45 stays 45, -30 becomes 330, and 0
                // becomes 360, which matches how onSensorChanged shows a zero azimuth.
                if(savedHeading>0){
                    testHeading=savedHeading;
                }else{
                    testHeading=360f+savedHeading;
                }
              
                // Zero decimals with rounding, after Math.abs, so 45.6 shows as "46".
                initialDegree = String.format("%.0f", Math.abs( testHeading ));
                ruleDegText.setText(initialDegree);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		
                List<Sensor> sensors = sensorManager.getSensorList(Sensor .TYPE_ORIENTATION);
		accelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		
                String [] location = {Manifest.permission.ACCESS_FINE_LOCATION};
                // The magnetic sensor needs no permission. Fine location is requested when it is
                // not granted.
                magnetSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                // The request runs only when fine location is not yet granted for this process.
                if (checkPermission(location[0], android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                  if (TextUtils.isEmpty(location[0])) {
                      throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(location)
                              + " must not contain null or empty values");
                  }
                  // ask for the location permission with request code 1
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                      // On API 23 and later the request goes through g0.k_2.l; below that, only if
                      // this activity is a t.b_2, a runnable is posted to the main looper.
                      g0.k_2.l(this, location);
                  } else if (this instanceof t.b_2) {
                      new Handler(Looper.getMainLooper()).post(new a_2(location, this, 1, 0));
                  }
                }         
                ringPlayer = MediaPlayer.create(activity, R.raw.ring);
                    
		// An empty list means no orientation sensor, reported with a long toast; the non-empty
		// branch does nothing.
		if(sensors.size() > 0)
		{


		} else{

			String strnotsens=this.getString(R.string.strsenspres);
			Toast.makeText(activity, strnotsens, Toast.LENGTH_LONG).show();
		}
		// Needle drawable reflects the sound setting: pndl2 with sound, pndl2k without.
		if(soundOn){
			needleLayout.setBackgroundResource(R.drawable.pndl2);
		}else{
			needleLayout.setBackgroundResource(R.drawable.pndl2k);
		}  
                
                j3.a_2 paramsBuilder = new j3.a_2();
                paramsBuilder.d = false;
                j3.a_2 params = new j3.a_2(paramsBuilder);
                consentInformation = (k0_2) d_2.a(this).h.d();
                ConsentInfoListener successListener = new ConsentInfoListener(this);
                e_2 failureListener = new e_2();
                // request the consent information update on the holder's executor
                c1.k_2 requester = consentInformation.b;
                requester.d.execute(new l1.n_2(requester, this, params, successListener, failureListener));
                
                // Ad initialisation is started here with listener index 1; the application object
                // starts it with index 0.
                AdsInitListener listener = new AdsInitListener(1);
                h2.a_2.p(this,listener);
                
                adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                adContainer.post(new AdBannerTask(this,0));
                
                
		// One listener class handles the needle, about and rotate areas, told apart by the index
		// 0, 1 or 2.
		needleLayout.setOnTouchListener(new CompassTouchListener(0,activity));
		aboutLayout.setOnTouchListener(new CompassTouchListener(1,activity));
		rotateLayout.setOnTouchListener(new CompassTouchListener(2,activity));

              
	}

	/**
	 * Exponential smoothing in place: each output value moves 5% of the way toward its input, e.g.
	 * output 10 with input 30 becomes 11. Null arrays throw NullPointerException and unequal
	 * lengths IllegalArgumentException, so event arrays must have three entries.
	 */
	public static void lowPass( float[] input, float[] output) {

                if (input == null || output == null)
                        throw new NullPointerException("input and prev float arrays must be non-NULL");
                        if (input.length != output.length)
                                throw new IllegalArgumentException("input and prev must be the same length");


                // A smaller alpha gives smoother but slower readings; at 0.05 a step change
                // reaches about 64% after 20 updates.
                final float alpha = 0.05f;
                for (int i=0 ; i<input.length ; i++) {
                   output[i] = output[i] + (input[i] - output[i]) * alpha;
		}
             
	}
        
	@Override
	public final void onSensorChanged(SensorEvent event) {
		switch(event.sensor.getType())
		{
                        
                      case Sensor.TYPE_ACCELEROMETER:
                      lowPass (event.values, accelValues);
		      break;
                      
                      case Sensor.TYPE_MAGNETIC_FIELD:
                      lowPass (event.values, magnetValues);
                      // Magnitude of the smoothed field vector, e.g. (30, 40, 0) gives 50.
                      double fieldValue = Math.sqrt(magnetValues[0] * magnetValues[0]
                               + magnetValues[1] * magnetValues[1]
                               + magnetValues[2] * magnetValues[2]);
                               // Truncated, not rounded, to two decimals: 12.345 becomes 12.34 and
                               // is shown as a double string.
                               magText.setText(String.valueOf(Math.floor(fieldValue * 100) / 100));
		      break;                        
                        
			case Sensor.TYPE_ORIENTATION:
                        // Rounded to whole degrees, e.g. 89.6 becomes 90, so the text and the dial
                        // target move in whole-degree steps.
                        float azimuth = Math.round(event.values[0]);
                        
                      // The dial turns by the negative azimuth about its centre, starting where
                      // the last animation left it, so an azimuth of 90 rotates it to -90 and
                      // north on the dial stays put.
                      Animation an = new RotateAnimation(lastAzimuth, - azimuth , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                      lastAzimuth = - azimuth;
                      // Each 210 ms animation holds its end angle, and a new event replaces it
                      // mid-turn.
                      an.setDuration(210);
                      an.setFillAfter(true);
                      compassLayout.startAnimation(an);
                      
                          // Shown heading is 360 minus the azimuth: 90 shows "270" and 0 shows
                          // "360".
                          String azimConverted = String.format("%.0f", Math.abs(360f - azimuth));
                          currentDegree = azimConverted;

                          compText.setText(azimConverted);    	
                          
                          // Runs on every orientation event whose shown heading equals the saved
                          // one, not only the first, so animation and ring restart on each such
                          // event.
                          if(currentDegree.equals(initialDegree)){
                             try{
                                
                                // Three 200 ms frames set as the ring layout's background; an
                                // AnimationDrawable loops unless set to one-shot, so it keeps
                                // cycling after start.
                                BitmapDrawable firstFrame =(BitmapDrawable) getResources().getDrawable(R.drawable.pndl0);
                                BitmapDrawable middleFrame =(BitmapDrawable) getResources().getDrawable(R.drawable.pndl);
                                BitmapDrawable lastFrame =(BitmapDrawable) getResources().getDrawable(R.drawable.pndl1);

                                needleAnimation = new AnimationDrawable();
				needleAnimation.addFrame(firstFrame, 200);
				needleAnimation.addFrame(middleFrame, 200);
				needleAnimation.addFrame(lastFrame, 200);
				ringLayout.setBackgroundDrawable(needleAnimation); 
				needleAnimation.start();
                                
                                // A Handler made with no looper binds to the current thread's
                                // looper, which for these sensor callbacks is the main thread; the
                                // banner task runs one second later.
                                Handler handler = new Handler();
                                handler.postDelayed(new AdBannerTask(activity,1), 1000);
                                 
                             }catch(Exception e){
                        
                              }      
                            
                          // A ring already playing is stopped, released and recreated so start
                          // plays from the beginning; exceptions are printed and ignored.
                          if (soundOn){
                           try {
                                if(ringPlayer.isPlaying()){
                                  ringPlayer.stop();
                                  ringPlayer.release();
                                  ringPlayer = MediaPlayer.create(activity, R.raw.ring);
                                  }
                              ringPlayer.start();
                              } catch (Exception e) {
                              e.printStackTrace();
                              }
                          }
                          }     
                          
                          // Zero-length, fill-after rotations pin degreeLayout2 and
                          // degreeRingLayout to the dial's target angle at once, while the dial
                          // itself animates toward it.
                          Animation m = new RotateAnimation(lastAzimuth, lastAzimuth , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                          m.setDuration(0);
                          m.setFillEnabled(true);
                          m.setFillAfter(true);
                          degreeLayout2.startAnimation(m); 	

                          Animation mr = new RotateAnimation(lastAzimuth, lastAzimuth , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                          mr.setDuration(0);
                          mr.setFillEnabled(true);
                          mr.setFillAfter(true);
                          degreeRingLayout.startAnimation(mr); 

			break;
		}		
	}
        public g_2 adView;
        public FrameLayout adContainer;
  
        /**
         * Back sends the whole task to the background instead of finishing this activity.
         */
        @Override
	public final void onBackPressed()
	{
          moveTaskToBack(true);
        }
        
	/**
	 * A rotation from and to the same angle with zero duration and fill-after sets a fixed turn
	 * about the view's centre that stays after the animation ends; e.g. 30 turns degreeLayout 30
	 * degrees clockwise.
	 */
	public final void rotateDegreeLayout(double savedHeading) {
		Animation a = new RotateAnimation((float) savedHeading, (float) savedHeading  , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		a.setDuration(0);
		a.setFillEnabled(true);
		a.setFillAfter(true);		       
		degreeLayout.startAnimation(a);

	}	
	public final void rotateDegreeRingLayout(double savedHeading) {
		Animation a = new RotateAnimation((float) savedHeading, (float) savedHeading  , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		a.setDuration(0);
		a.setFillEnabled(true);
		a.setFillAfter(true);		       
		degreeRingLayout2.startAnimation(a);

	}
	public final void rotateGearLayout(double d) {
		Animation b = new RotateAnimation((float) d, (float) d, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		b.setDuration(0);
		b.setFillEnabled(true);
		b.setFillAfter(true);
		gearLayout.startAnimation(b);
	}
	/**
	 * Same fixed rotation, applied to needleLayout; any later animation started on that view
	 * replaces the angle.
	 */
	public final void rotateNeedleLayout(double s) {
		Animation c = new RotateAnimation((float) s, (float) s, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		c.setDuration(0);
		c.setFillEnabled(true);
		c.setFillAfter(true);
		needleLayout.startAnimation(c);
	}

	// Builds the consent form and loads its page into a web view on the main thread.
	public final void loadConsentForm() {
		ConsentInfoListener successListener = new ConsentInfoListener(this);
		e_2 failureListener = new e_2();
		k_2 formLoader = (k_2) d_2.a(this).e.d();
		// The loader is fetched before this thread check, which throws IllegalStateException on
		// any thread but the main one.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException("Method must be call on main thread.");
		}
		l form = formLoader.b.get();
		// With no form held by the loader, no web view is built.
		if (form == null) {
			new j0_2("No available form can be built.", 3).a();
		} else {
			androidx.appcompat.widget.z_2 formBuilder = (androidx.appcompat.widget.z_2) formLoader.a.d();
			formBuilder.f = form;
			j_2 formView = (j_2) ((f0_2) new m3((d_2) formBuilder.e, form).e).d();
			n_2 formWebView = ((o_2) formView.e).d();
			formView.g = formWebView;
			formWebView.setBackgroundColor(Color.TRANSPARENT);
			formWebView.getSettings().setJavaScriptEnabled(true);
			formWebView.setWebViewClient(new m_2(formWebView));
			formView.i.set(new i_2(successListener, failureListener));
			l formData = formView.d;
			// The form's fields a and b serve as the base URL and the HTML content, decoded as
			// UTF-8.
			formView.g.loadDataWithBaseURL(formData.a, formData.b, "text/html", "UTF-8", null);
			// A b_2 runnable holding formView is queued on z_2.a to run 10000 ms later.
			z_2.a.postDelayed(new b_2(15, formView), 10000L);
		}
	}
 
}
