/*
 * Gives each subclass the ServerDao of the App's single greenDAO session, set in onCreate.
 * Subclasses must call super.onCreate before using serverDao, which stays null until then.
 */
package com.quavavel.free.vpn.gratis.activity;

import android.app.Activity;
import android.os.Bundle;

import com.quavavel.free.vpn.gratis.App;
import com.quavavel.free.vpn.gratis.model.ServerDao;

/**
 * Hands its subclasses the app's ServerDao in {@link #serverDao}.
 */
public class BaseActivity extends Activity {

    protected ServerDao serverDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serverDao = ((App) getApplication()).getDaoSession().getServerDao();
    }
}
