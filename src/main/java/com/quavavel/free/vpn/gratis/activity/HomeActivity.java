/*
 * Loads all stored servers once in onCreate and hands that same list to a CountryAdapter, which
 * calls onClick back with a row position. onClick indexes the same list object, so a position
 * picks the server whose row was clicked. It then writes that server's country name and IP into
 * selected_text.
 */
package com.quavavel.free.vpn.gratis.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quavavel.free.vpn.gratis.R;
import com.quavavel.free.vpn.gratis.adapter.CountryAdapter;
import com.quavavel.free.vpn.gratis.model.Server;
import com.quavavel.free.vpn.gratis.util.CountriesNames;

import java.util.List;

/**
 * Home screen: lists the stored servers, one row per server, and shows which one was chosen.
 */
public class HomeActivity extends BaseActivity implements CountryAdapter.ClickListener {

    private List<Server> servers;
    private TextView selectedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        selectedText = findViewById(R.id.selected_text);
        // The list is read once, on the main thread, when the screen opens; nothing here reloads
        // it if rows change later.
        servers = serverDao.loadAll();
        RecyclerView serverList = findViewById(R.id.server_list);
        serverList.setLayoutManager(new LinearLayoutManager(this));
        serverList.setAdapter(new CountryAdapter(servers, this));
    }

    @Override
    public void onClick(int position) {
        Server server = servers.get(position);
        selectedText.setText(getString(R.string.selected_server,
                CountriesNames.getCountryName(server.getCountryShort()), server.getIp()));
    }
}
