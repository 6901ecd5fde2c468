/*
 * Concrete RecyclableSymbol for tidyman, returning fixed resource ids for its name, description
 * and tidyman_sel_button drawable.
 */
package com.quarefen.yoreciclable.simbols;

import com.quarefen.yoreciclable.R;

public class TidymanSymbol extends RecyclableSymbol {

	@Override
	public int getName() {
		return R.string.tidyman;
	}

	@Override
	public int getDescription() {
		return R.string.tidyman_description;
	}

	@Override
	public int getIcon() {
		return R.drawable.tidyman_sel_button;
	}

}
