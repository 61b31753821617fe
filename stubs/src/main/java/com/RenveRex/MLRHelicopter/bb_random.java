// Plain stand-in for the engine's random module: a linear congruential generator driven by g_Seed.
package com.RenveRex.MLRHelicopter;

class bb_random
{
	static int g_Seed=1234;
	public static float g_Rnd2(float t_low,float t_high)
	{
		g_Seed=g_Seed*1664525+1013904223;
		return t_low+(t_high-t_low)*((g_Seed>>>8)/16777216.0f);
	}
}
