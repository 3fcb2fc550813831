// Stand-in for the forum SDK's billing check: always answers unpaid, a pay state with no key.
package com.mobcent.forum.android.service.impl;

import android.content.Context;

import com.mobcent.forum.android.model.PayStateModel;
import com.mobcent.forum.android.service.PayStateService;

public class PayStateServiceImpl implements PayStateService {

    public PayStateServiceImpl(Context context) {
    }

    @Override
    public PayStateModel controll(String forumKey) {
        return new PayStateModel();
    }
}
