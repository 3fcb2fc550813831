/*
 * Splits config and board data into calls that fetch from the network and store the result, and
 * calls that read the stored copy.
 */
package com.pelmevex.android.service;

import com.pelmevex.android.base.model.AutogenBoardModel;
import com.pelmevex.android.base.model.AutogenConfigModel;

public interface AutogenConfigService {

    public void getModuleModelByNet();

    public void getBoardModelByNet();

    public AutogenConfigModel getConfigModel();

    public AutogenBoardModel getBoardModel();

    public AutogenConfigModel getLocalConfigModel();
}
