package com.galvivio;

/** The single-player games: the app list of appphb, asking for its own kind. */
public class appdj extends appphb{
	@Override
	public String lx(){
		return "dj";
	}
}
