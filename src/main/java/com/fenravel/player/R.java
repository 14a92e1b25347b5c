package com.fenravel.player;

public final class R {
	private R() {}
}
