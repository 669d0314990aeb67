/*
 * Shows an about screen locked to portrait, with the app's version name from the package manager
 * and four touch areas wired to listeners. Pressing back finishes it and launches
 * MechanicalGearsCompass.
 */
package com.valrolio.mechanicalgearscompass;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.e3_2;

import app.ads.ButtonTouchListener;

public class Abb extends Activity {

	public RelativeLayout adsLayout;
	public RelativeLayout mailLayout;
	public RelativeLayout shareLayout;
	public TextView versionView;
	public RelativeLayout tubeLayout;
	public String tubeLink;
	public String versionName;
        public Abb activity;
        
        public final String proPackage = "com.valrolio.mechanicalgearscompasspro";
        
          @Override
  public final void onBackPressed() {
                Intent intent = new Intent(this,MechanicalGearsCompass.class);
                this.finish();
                startActivity(intent);
        
  } 
        
	@Override
	public final void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
		setContentView(R.layout.abb);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                activity = Abb.this;

		adsLayout = (RelativeLayout) this.findViewById(R.id.layads);
                mailLayout = (RelativeLayout) this.findViewById(R.id.laymail);
		shareLayout = (RelativeLayout) this.findViewById(R.id.layshare);	      
		versionView = (TextView) this.findViewById(R.id.txtvers);	      
		tubeLayout = (RelativeLayout) this.findViewById(R.id.laytubei);	      
		tubeLink=this.getString(R.string.strtub);
        
                // One listener class serves all four areas, each given this activity and its own
                // index: 0 and 1 here, 2 and 3 below.
                adsLayout.setOnTouchListener(new ButtonTouchListener(activity, 0));
                tubeLayout.setOnTouchListener(new ButtonTouchListener(activity, 1));
                
		PackageInfo pInfo;
		try {
			// Looks up this app's own package; on NameNotFoundException the trace is printed,
			// versionName stays null and the text keeps its layout value.
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionName = pInfo.versionName;
			versionView.setText("V " + versionName);
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}

		// Set outside the try, so the version text gets its click listener even when the lookup
		// fails.
		versionView.setOnClickListener(new e3_2(5, this));
                
                shareLayout.setOnTouchListener(new ButtonTouchListener(activity, 2));
                mailLayout.setOnTouchListener(new ButtonTouchListener(activity, 3));
                
       
    
	}


}
