package com.galvivio;

/** The online games: the app list of appphb, asking for its own kind. */
public class appwy extends appphb{
	@Override
	public String lx(){
		return "wy";
	}
}
