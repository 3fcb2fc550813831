// Stand-in for the ad SDK's view: shows no ad.
package com.mobcent.ad.android.ui.widget;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void free() {
    }
}
