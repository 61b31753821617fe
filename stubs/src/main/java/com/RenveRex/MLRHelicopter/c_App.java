// Plain stand-in for the engine's app module: the base class of the game's app.
// m_App_new registers the running app, where GameActivity finds it to drive it.
package com.RenveRex.MLRHelicopter;

class c_App
{
	static c_App g_app;
	public final c_App m_App_new()
	{
		g_app=this;
		return this;
	}
	public int p_OnCreate()
	{
		return 0;
	}
	public int p_OnUpdate()
	{
		return 0;
	}
	public int p_OnRender()
	{
		return 0;
	}
	public int p_OnSuspend()
	{
		return 0;
	}
	public int p_OnResume()
	{
		return 0;
	}
}
