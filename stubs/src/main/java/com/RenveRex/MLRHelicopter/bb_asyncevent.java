// Plain stand-in for the engine's async event module; nothing in this program starts async work.
package com.RenveRex.MLRHelicopter;

class bb_asyncevent
{
	public static int g_UpdateAsyncEvents()
	{
		return 0;
	}
}
