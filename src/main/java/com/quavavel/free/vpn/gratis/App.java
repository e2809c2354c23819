package com.quavavel.free.vpn.gratis;

import android.app.Application;

import com.quavavel.free.vpn.gratis.model.DaoMaster;
import com.quavavel.free.vpn.gratis.model.DaoSession;

/**
 * Opens the app's SQLite database once and keeps the greenDAO session that the activities use.
 */
public class App extends Application {

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "servers-db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
