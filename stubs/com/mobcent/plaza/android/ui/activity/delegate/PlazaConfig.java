// Stand-in for the plaza SDK's configuration: keeps the delegate it is given.
package com.mobcent.plaza.android.ui.activity.delegate;

public class PlazaConfig {

    private static final PlazaConfig plazaConfig = new PlazaConfig();

    private PlazaDelegate plazaDelegate;

    public static PlazaConfig getInstance() {
        return plazaConfig;
    }

    public void setPlazaDelegate(PlazaDelegate plazaDelegate) {
        this.plazaDelegate = plazaDelegate;
    }

    public interface PlazaDelegate {
    }
}
