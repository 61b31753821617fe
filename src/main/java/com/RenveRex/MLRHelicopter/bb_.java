package com.RenveRex.MLRHelicopter;

// The game's main module: build options, screen sizes, credits and the entry point.
class bb_
{
	// Build options of this phone build; each works when set to 1.
	static int g_DebugMode=0;
	static int g_isOuya=0;
	static int g_HasMusic=0;
	static int g_HasMusicStream=1;
	static int g_iCadeControls=0;
	static int g_OnScreenControls=0;
	static int g_AccelerometerControls=0;
	static float g_overscan=0.0f;
	// The virtual screen the game is drawn on, and its size after scaling to the device.
	static float g_rawscrw=640.0f;
	static float g_rawscrh=480.0f;
	static float g_jscrw=640.0f;
	static float g_jscrh=480.0f;
	static String[] g_CreditText={"Thanks for playing!","","Fly low, hook the cargo","and bring it home to the pad.","","Made with a lot of tea.",""};
	public static int g_Main()
	{
		new c_MyApp().m_MyApp_new();
		return 0;
	}
}
