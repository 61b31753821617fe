package com.RenveRex.MLRHelicopter;

// The game's music player. This build streams sfx/choppa.ogg instead (bb_.g_HasMusic=0), so it
// only keeps whether it plays.
class c_JMPlayer
{
	int m_Playing=0;
	public final c_JMPlayer m_JMPlayer_new()
	{
		return this;
	}
	public final int p_JM_Init(int t_channels,int t_a,int t_b,int t_c,int t_d)
	{
		m_Playing=0;
		return 0;
	}
	public final int p_JM_Alive_R()
	{
		return 0;
	}
	// Plays while not paused and switched on.
	public final int p_JM_Alive_U(int t_paused,int t_on)
	{
		m_Playing=0;
		if(t_paused==0 && t_on==1){
			m_Playing=1;
		}
		return 0;
	}
	public final int p_JM_Stop(int t_fn)
	{
		m_Playing=0;
		return 0;
	}
}
