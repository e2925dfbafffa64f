package com.belralor.lormetra.features.main.engpro;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.platform.BaseMainFragment;

/**
 * The Sellex tab's host: its layout holds the container the module's screens go in.
 */
public class SellexMainFragment extends BaseMainFragment {

    @Override
    public int layoutId() {
        return R.layout.fragment_sellex;
    }
}
