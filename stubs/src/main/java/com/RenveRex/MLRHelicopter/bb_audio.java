// Plain stand-in for the engine's audio module: a device that keeps each channel's sound, rate,
// volume and pan, and the music's path and state. No sound comes out.
package com.RenveRex.MLRHelicopter;

class c_Sound
{
	String m_path;
	int m_plays=0;
}

class bb_audio
{
	static final int STOPPED=0;
	static final int PLAYING=1;
	static final int PAUSED=2;
	static c_Sound[] g_ChannelSound=new c_Sound[33];
	static float[] g_ChannelRate=new float[33];
	static float[] g_ChannelVolume=new float[33];
	static float[] g_ChannelPan=new float[33];
	static String g_MusicPath="";
	static int g_MusicState=STOPPED;
	// Null when the file is missing.
	public static c_Sound g_LoadSound(String t_path)
	{
		if(bb_audio.class.getClassLoader().getResource(t_path)==null){
			return null;
		}
		c_Sound t_sound=new c_Sound();
		t_sound.m_path=t_path;
		return t_sound;
	}
	// A null sound plays nothing.
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags)
	{
		if(t_sound==null){
			return 0;
		}
		g_ChannelSound[t_channel]=t_sound;
		g_ChannelRate[t_channel]=1.0f;
		g_ChannelVolume[t_channel]=1.0f;
		g_ChannelPan[t_channel]=0.0f;
		t_sound.m_plays+=1;
		return 0;
	}
	public static int g_StopChannel(int t_channel)
	{
		g_ChannelSound[t_channel]=null;
		return 0;
	}
	public static int g_SetChannelRate(int t_channel,float t_rate)
	{
		g_ChannelRate[t_channel]=t_rate;
		return 0;
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume)
	{
		g_ChannelVolume[t_channel]=t_volume;
		return 0;
	}
	public static int g_SetChannelPan(int t_channel,float t_pan)
	{
		g_ChannelPan[t_channel]=t_pan;
		return 0;
	}
	public static int g_PlayMusic(String t_path,int t_flags)
	{
		g_MusicPath=t_path;
		g_MusicState=PLAYING;
		return 0;
	}
	public static int g_StopMusic()
	{
		g_MusicState=STOPPED;
		return 0;
	}
	public static int g_PauseMusic()
	{
		if(g_MusicState==PLAYING){
			g_MusicState=PAUSED;
		}
		return 0;
	}
	public static int g_ResumeMusic()
	{
		if(g_MusicState==PAUSED){
			g_MusicState=PLAYING;
		}
		return 0;
	}
}
