// Plain stand-in for the engine's app module: update rate, clock and saved state.
// GameActivity reads g_UpdateRate for its tick and hands in the Context for the saved state.
package com.RenveRex.MLRHelicopter;

import android.content.Context;
import android.os.SystemClock;

class bb_app
{
	static int g_UpdateRate=60;
	static Context g_Context;
	public static int g_SetUpdateRate(int t_hertz)
	{
		g_UpdateRate=t_hertz;
		return 0;
	}
	public static int g_Millisecs()
	{
		return (int)SystemClock.uptimeMillis();
	}
	public static String g_LoadState()
	{
		return g_Context.getSharedPreferences("state",Context.MODE_PRIVATE).getString("state","");
	}
	public static int g_SaveState(String t_state)
	{
		g_Context.getSharedPreferences("state",Context.MODE_PRIVATE).edit().putString("state",t_state).commit();
		return 0;
	}
}
