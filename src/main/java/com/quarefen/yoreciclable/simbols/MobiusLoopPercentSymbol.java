/*
 * Concrete RecyclableSymbol for the Mobius loop percent symbol, returning fixed resource ids for
 * its name, description and mobius_per_sel_button drawable.
 */
package com.quarefen.yoreciclable.simbols;

import com.quarefen.yoreciclable.R;

public class MobiusLoopPercentSymbol extends RecyclableSymbol {

    @Override
    public int getName() {
        return R.string.mobius_loop_percent;
    }

    @Override
    public int getDescription() {
        return R.string.mobius_loop_percent_description;
    }

    @Override
    public int getIcon() {
        return R.drawable.mobius_per_sel_button;
    }

}
