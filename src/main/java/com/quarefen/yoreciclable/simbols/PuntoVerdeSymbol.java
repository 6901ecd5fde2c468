/*
 * Concrete RecyclableSymbol for punto verde, returning fixed resource ids for its name,
 * description and punto_verde_sel_button drawable.
 */
package com.quarefen.yoreciclable.simbols;

import com.quarefen.yoreciclable.R;

public class PuntoVerdeSymbol extends RecyclableSymbol {

	@Override
	public int getName() {
		return R.string.punto_verde;
	}

	@Override
	public int getDescription() {
		return R.string.punto_verde_description;
	}

	@Override
	public int getIcon() {
		return R.drawable.punto_verde_sel_button;
	}

}
