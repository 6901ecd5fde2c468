/*
 * Each subclass returns Android resource ids for a symbol's name, description and icon.
 */
package com.quarefen.yoreciclable.simbols;

public abstract class RecyclableSymbol {
	public abstract int getName();
	public abstract int getDescription();
	public abstract int getIcon();
}
