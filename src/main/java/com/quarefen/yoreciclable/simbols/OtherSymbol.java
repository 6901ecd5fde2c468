/*
 * Concrete RecyclableSymbol that returns the o_name and o_description string ids and the
 * o_symbol_button drawable id.
 */
package com.quarefen.yoreciclable.simbols;

import com.quarefen.yoreciclable.R;

public class OtherSymbol extends RecyclableSymbol {

    @Override
    public int getName() {
        return R.string.o_name;
    }

    @Override
    public int getDescription() {
        return R.string.o_description;
    }

    @Override
    public int getIcon() {
        return R.drawable.o_symbol_button;
    }
}
