/*
 * Splash screen that shows a layout with a progress bar and starts a SplashTimer given this
 * activity and 5000L; progressBar is looked up only after the timer starts, with progress at zero.
 */
package com.valrolio.mechanicalgearscompass;

import android.os.Bundle;
import android.widget.ProgressBar;

import d.o_2;

import app.ads.SplashTimer;

public class Splash extends o_2 {

        public ProgressBar progressBar;
        public int progress = 0;
        public static final int flag = 0;

        @Override
	public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.splash_screen);
            
            SplashTimer splashTimer = new SplashTimer(this,5000L);
            splashTimer.start();    
            progressBar = (ProgressBar) this.findViewById(R.id.prgLoading);
            
        }

}
