// Replacement of the flag library's view (the library is not served); see README.
package com.haipq.android.flagkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.quavavel.free.vpn.gratis.R;

/** Shows one plain placeholder flag for every country, and keeps the code as its description. */
public class FlagImageView extends ImageView {

    public FlagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountryCode(String countryCode) {
        setImageResource(R.drawable.flag_placeholder);
        setContentDescription(countryCode);
    }
}
