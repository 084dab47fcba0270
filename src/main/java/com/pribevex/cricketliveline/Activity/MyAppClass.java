package com.pribevex.cricketliveline.Activity;

import android.os.RemoteException;

import com.pribevex.cricketliveline.R;

import d5.er;
import d5.i90;
import d5.os;
import d5.q90;
import d5.tq;
import d5.y00;

import e4.j2_2;
import e4.k2_2;
import e4.m2_2;
import e4.n2_2;
import e4.o_2;

import requests.ScoreRequest;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

/**
 * Sets up the ad settings once per process and creates the single AppOpenManager. Splash_Activity
 * reaches that manager through the static field.
 */
public class MyAppClass extends MultiDexApplication {

    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();

        MultiDex.install(this);

        // Mobile ads initialization
        NoOpInitListener initListener = new NoOpInitListener();
        n2_2 settingManager = n2_2.b();
        Object lock = settingManager.a;
        // If settingManager.c is already set, the listener is only queued. If neither c nor d is
        // set, c is raised, the listener queued, and control breaks out of firstCall to run the
        // setup below. Otherwise settingManager.a() is called and setup is skipped.
        done: {
            firstCall: {
                synchronized (lock) {
                    if (settingManager.c) {
                        settingManager.b.add(initListener);
                    } else {
                        if (!settingManager.d) {
                            settingManager.c = true;
                            settingManager.b.add(initListener);
                            break firstCall;
                        }
                        settingManager.a();
                    }
                    break done;
                }
            }
            // This setup runs outside the first lock, under settingManager.e.
            synchronized (settingManager.e) {
                try {
                    settingManager.e(this);
                    settingManager.f.w0(new m2_2(settingManager));
                    settingManager.f.V0(new y00());
                } catch (RemoteException e) {
                    // A RemoteException is logged and the rest of the setup still runs.
                    q90.h("MobileAdsSettingManager initialization failed", e);
                }
                er.c(this);
                // The final step runs on one of two executors or on the calling thread, depending
                // on the flags. The log lines record which.
                dispatched: {
                    if ((Boolean) os.a.e()) {
                        tq flag = er.U7;
                        if ((Boolean) o_2.d.c.a(flag)) {
                            q90.b("Initializing on bg thread");
                            i90.a.execute(new j2_2(settingManager, this, initListener));
                            break dispatched;
                        }
                    }
                    if ((Boolean) os.b.e()) {
                        tq flag = er.U7;
                        if ((Boolean) o_2.d.c.a(flag)) {
                            i90.b.execute(new k2_2(settingManager, this, initListener));
                        } else {
                            q90.b("Initializing on calling thread");
                            settingManager.d(this);
                        }
                    } else {
                        q90.b("Initializing on calling thread");
                        settingManager.d(this);
                    }
                }
            }
        }

        // Application.onCreate runs before any activity, so the manager exists before the splash
        // needs it.
        appOpenManager = new AppOpenManager(this);
        ScoreRequest.baseUrl = getString(R.string.score_base_url);
        getApplicationContext().getSharedPreferences("MyAdsPrefs",MODE_PRIVATE);
    }

}
