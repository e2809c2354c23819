/*
 * Adapts a list of Server rows to a RecyclerView, showing each row's flag and country name from
 * its short country code and passing taps to a ClickListener as adapter positions. The constructor
 * keeps the caller's list reference rather than a copy. The adapter therefore shows whatever that
 * list holds at bind time, and getItemCount follows its current size.
 */
package com.quavavel.free.vpn.gratis.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.haipq.android.flagkit.FlagImageView;
import com.quavavel.free.vpn.gratis.R;
import com.quavavel.free.vpn.gratis.model.Server;
import com.quavavel.free.vpn.gratis.util.CountriesNames;

import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryHolder> {
    /**
     * The empty list is replaced by the constructor's argument, which is the only constructor.
     */
    private List<Server> serverList = new ArrayList<>();
    private ClickListener listener;

    public CountryAdapter(List<Server> serverList, ClickListener listener) {
        this.serverList = serverList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CountryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.country_item, parent, false);
        return new CountryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CountryHolder holder, int position) {
        Server server = serverList.get(position);
        holder.countryFlag.setCountryCode(server.getCountryShort());
        holder.countryText.setText(CountriesNames.getCountryName(server.getCountryShort()));
        // A new click listener is set on every bind. It reads getAdapterPosition at tap time, so
        // it reports the holder's current position, which is RecyclerView.NO_POSITION (-1) if the
        // item has been removed.
        holder.countryCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return serverList.size();
    }

    /**
     * Looks up its three views once per holder, so binds only set values.
     */
    public class CountryHolder extends RecyclerView.ViewHolder{

        private LinearLayout countryCont;
        private FlagImageView countryFlag;
        private TextView countryText;

        public CountryHolder(@NonNull View itemView) {
            super(itemView);
            countryCont = itemView.findViewById(R.id.country_cont);
            countryFlag = itemView.findViewById(R.id.country_flag);
            countryText = itemView.findViewById(R.id.country_text);
        }
    }

    /**
     * The position refers to the adapter's serverList, so callers index that same list.
     */
    public interface ClickListener {
        void onClick(int position);
    }
}
