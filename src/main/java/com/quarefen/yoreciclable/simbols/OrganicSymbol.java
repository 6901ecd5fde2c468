/*
 * Concrete RecyclableSymbol for the organic symbol, returning fixed Android resource ids for its
 * name, description and button drawable.
 */
package com.quarefen.yoreciclable.simbols;

import com.quarefen.yoreciclable.R;

public class OrganicSymbol extends RecyclableSymbol {

    @Override
    public int getName() {
        return R.string.organic;
    }

    @Override
    public int getDescription() {
        return R.string.organic_description;
    }

    @Override
    public int getIcon() {
        return R.drawable.organic_symbol_button;
    }
}
