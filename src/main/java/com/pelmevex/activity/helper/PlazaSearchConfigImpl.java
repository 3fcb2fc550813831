package com.pelmevex.activity.helper;

import com.mobcent.plaza.android.ui.activity.delegate.PlazaConfig;

public class PlazaSearchConfigImpl implements PlazaConfig.PlazaDelegate {
}
