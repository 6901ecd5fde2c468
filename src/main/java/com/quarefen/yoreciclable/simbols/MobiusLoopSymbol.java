/*
 * Concrete RecyclableSymbol for the Mobius loop symbol, returning fixed resource ids for its name,
 * description and mobius_sel_button drawable.
 */
package com.quarefen.yoreciclable.simbols;

import com.quarefen.yoreciclable.R;

public class MobiusLoopSymbol extends RecyclableSymbol {

    @Override
    public int getName() {
        return R.string.mobius_loop;
    }

    @Override
    public int getDescription() {
        return R.string.mobius_loop_description;
    }

    @Override
    public int getIcon() {
        return R.drawable.mobius_sel_button;
    }
}
