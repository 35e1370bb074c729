// Stand-in for the ad network SDK's ad-choices view "b": an empty view beside a native ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class b extends View {

    public b(Context context, w nativeAd, boolean expandable) {
        super(context);
    }
}
