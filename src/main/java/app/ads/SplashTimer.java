/*
 * Counts down the splash screen and advances its progress bar by one on each tick. When the
 * countdown finishes, it hands over to the app open ad through the application's adManager. If the
 * application is not a MechGCle, it starts MechanicalGearsCompass directly instead.
 */
package app.ads;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.valrolio.mechanicalgearscompass.MechGCle;
import com.valrolio.mechanicalgearscompass.MechanicalGearsCompass;
import com.valrolio.mechanicalgearscompass.Splash;

public final class SplashTimer extends CountDownTimer {
   public final Splash splash;

   public SplashTimer(Splash splash, long ms) {
      // Ticks come every 1000 ms, so progress grows by roughly one per second of ms.
      super(ms, 1000L);
      this.splash = splash;
   }

   @Override
   public final void onFinish() {
      Application application = splash.getApplication();

      if (!(application instanceof MechGCle)) {
         Log.e("Splash", "Failed to cast application to MyApplication.");
         splash.startActivity(new Intent(splash, MechanicalGearsCompass.class));
         return;
      }

      MechGCle myApp = (MechGCle) application;


      // The callback wraps this timer, and the splash activity is what adManager.show receives as
      // the host.
      l1.f_2 cb = new l1.f_2(24, this);
      myApp.adManager.show(splash, cb);
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      splash.progress = splash.progress + 1;
      splash.progressBar.setProgress(splash.progress);
   }
}
