// Plain stand-in for the engine's input module: the state the game reads, which GameActivity
// fills from Android's events. A hit counts presses since the last update (g_EndUpdate).
package com.RenveRex.MLRHelicopter;

class bb_input
{
	static int[] g_Down=new int[512];
	static int[] g_Hits=new int[512];
	static int[] g_JoyButtons=new int[32];
	static int[] g_JoyPresses=new int[32];
	static float g_StickX=0.0f;
	static float g_StickY=0.0f;
	static int[] g_Touch=new int[10];
	static float[] g_TouchXs=new float[10];
	static float[] g_TouchYs=new float[10];
	static int g_MouseButton=0;
	static int g_MousePresses=0;
	static float g_AccelXs=0.0f;
	static float g_AccelYs=0.0f;
	static boolean g_Keyboard=false;
	static StringBuilder g_Chars=new StringBuilder();
	public static int g_KeyDown(int t_key)
	{
		return g_Down[t_key];
	}
	public static int g_KeyHit(int t_key)
	{
		return g_Hits[t_key];
	}
	public static float g_MouseX()
	{
		return g_TouchXs[0];
	}
	public static float g_MouseY()
	{
		return g_TouchYs[0];
	}
	/**
	 * Every button number reads touch 0 here, and MouseHit below does the same; the engine's own
	 * MouseDown and MouseHit report the button asked for.
	 */
	public static int g_MouseDown(int t_button)
	{
		return g_MouseButton;
	}
	public static int g_MouseHit(int t_button)
	{
		return g_MousePresses;
	}
	public static int g_TouchDown(int t_index)
	{
		return g_Touch[t_index];
	}
	public static float g_TouchX(int t_index)
	{
		return g_TouchXs[t_index];
	}
	public static float g_TouchY(int t_index)
	{
		return g_TouchYs[t_index];
	}
	// Only port 0 exists: other ports read as released and centred.
	public static int g_JoyDown(int t_button,int t_port)
	{
		return t_port==0 ? g_JoyButtons[t_button] : 0;
	}
	public static int g_JoyHit(int t_button,int t_port)
	{
		return t_port==0 ? g_JoyPresses[t_button] : 0;
	}
	public static float g_JoyX(int t_stick,int t_port)
	{
		return t_stick==0 && t_port==0 ? g_StickX : 0.0f;
	}
	public static float g_JoyY(int t_stick,int t_port)
	{
		return t_stick==0 && t_port==0 ? g_StickY : 0.0f;
	}
	public static int g_GetChar()
	{
		if(g_Chars.length()==0){
			return 0;
		}
		int t_chr=g_Chars.charAt(0);
		g_Chars.deleteCharAt(0);
		return t_chr;
	}
	public static int g_EnableKeyboard()
	{
		g_Keyboard=true;
		return 0;
	}
	public static int g_DisableKeyboard()
	{
		g_Keyboard=false;
		g_Chars.setLength(0);
		return 0;
	}
	public static float g_AccelX()
	{
		return g_AccelXs;
	}
	public static float g_AccelY()
	{
		return g_AccelYs;
	}
	// What GameActivity calls to feed the state.
	public static void g_SetKey(int t_key,boolean t_down)
	{
		if(t_down && g_Down[t_key]==0){
			g_Hits[t_key]+=1;
		}
		g_Down[t_key]=t_down ? 1 : 0;
	}
	public static void g_SetJoy(int t_button,boolean t_down)
	{
		if(t_down && g_JoyButtons[t_button]==0){
			g_JoyPresses[t_button]+=1;
		}
		g_JoyButtons[t_button]=t_down ? 1 : 0;
	}
	public static void g_SetTouch(int t_index,boolean t_down,float t_x,float t_y)
	{
		g_Touch[t_index]=t_down ? 1 : 0;
		g_TouchXs[t_index]=t_x;
		g_TouchYs[t_index]=t_y;
		if(t_index==0){
			if(t_down && g_MouseButton==0){
				g_MousePresses+=1;
			}
			g_MouseButton=t_down ? 1 : 0;
		}
	}
	public static void g_PutChar(int t_chr)
	{
		if(g_Keyboard && t_chr>0){
			g_Chars.append((char)t_chr);
		}
	}
	public static void g_EndUpdate()
	{
		java.util.Arrays.fill(g_Hits,0);
		java.util.Arrays.fill(g_JoyPresses,0);
		g_MousePresses=0;
	}
}
