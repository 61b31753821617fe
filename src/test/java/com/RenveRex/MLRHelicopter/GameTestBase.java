package com.RenveRex.MLRHelicopter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// Starts GameActivity as Android would and plays it through Android's events.
abstract class GameTestBase
{
	ActivityController<GameActivity> m_controller;
	GameActivity m_activity;
	c_MyApp m_app;

	// The modules' statics outlive one test in Robolectric's sandbox: each test starts from the
	// phone build's values.
	@Before
	public void p_ResetModules()
	{
		bb_.g_DebugMode=0;
		bb_.g_isOuya=0;
		bb_.g_iCadeControls=0;
		bb_.g_OnScreenControls=0;
		bb_.g_AccelerometerControls=0;
		bb_.g_overscan=0.0f;
		bb_.g_rawscrw=640.0f;
		bb_.g_rawscrh=480.0f;
		Arrays.fill(bb_input.g_Down,0);
		Arrays.fill(bb_input.g_JoyButtons,0);
		Arrays.fill(bb_input.g_Touch,0);
		bb_input.g_MouseButton=0;
		bb_input.g_StickX=0.0f;
		bb_input.g_StickY=0.0f;
		bb_input.g_EndUpdate();
		bb_input.g_DisableKeyboard();
		bb_audio.g_MusicState=bb_audio.STOPPED;
		bb_audio.g_MusicPath="";
	}
	// Launched, loaded and on the menu.
	void p_Start()
	{
		p_Launch(2000);
	}
	void p_Launch(int t_ms)
	{
		m_controller=Robolectric.buildActivity(GameActivity.class).setup();
		m_activity=m_controller.get();
		p_Idle(t_ms);
		m_app=(c_MyApp)c_App.g_app;
	}
	// Frame by frame: Robolectric's bitmap keeps a description of every draw on it, which would
	// otherwise grow over the frames and slow each draw.
	void p_Idle(int t_ms)
	{
		for(int t_left=t_ms;t_left>0;t_left-=16){
			if(m_activity!=null && m_activity.m_view.m_frame!=null){
				shadowOf(m_activity.m_view.m_frame).setDescription("");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16,t_left)));
		}
	}
	void p_Key(int t_code,boolean t_down)
	{
		p_Key(t_code,t_down,InputDevice.SOURCE_KEYBOARD);
	}
	void p_Key(int t_code,boolean t_down,int t_source)
	{
		long t_now=SystemClock.uptimeMillis();
		m_activity.dispatchKeyEvent(new KeyEvent(t_now,t_now,t_down ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP,t_code,0,0,0,0,0,t_source));
	}
	// Held for a few frames, then released.
	void p_Press(int t_code)
	{
		p_Key(t_code,true);
		p_Idle(100);
		p_Key(t_code,false);
		p_Idle(100);
	}
	// From the menu's first entry into a round.
	void p_StartRound()
	{
		p_Press(KeyEvent.KEYCODE_ENTER);
		p_Idle(500);
	}
	int p_Objects(int t_type)
	{
		int t_count=0;
		for(int t_n=0;t_n<=500;t_n++){
			if(m_app.m_Obj[t_n*10]==t_type) t_count++;
		}
		return t_count;
	}
	String p_SavedState()
	{
		return m_activity.getSharedPreferences("state",Context.MODE_PRIVATE).getString("state","");
	}
	// At a point of the game's view, sent to the window as Android does.
	void p_Touch(int t_action,float t_x,float t_y)
	{
		long t_now=SystemClock.uptimeMillis();
		int[] t_at=new int[2];
		m_activity.m_view.getLocationInWindow(t_at);
		m_activity.dispatchTouchEvent(MotionEvent.obtain(t_now,t_now,t_action,t_x+t_at[0],t_y+t_at[1],0));
	}
	// Device pixels for a point of the virtual screen, inside the overscan margins.
	void p_TouchAt(int t_action,float t_x,float t_y)
	{
		float t_o2=bb_.g_overscan*bb_graphics.g_DeviceHeight()/bb_graphics.g_DeviceWidth();
		p_Touch(t_action,t_x*m_app.m_scaleX+bb_.g_overscan,t_y*m_app.m_scaleY+t_o2);
	}
	// A tap at a point of the virtual screen, held for a few frames.
	void p_Tap(float t_x,float t_y)
	{
		p_TouchAt(MotionEvent.ACTION_DOWN,t_x,t_y);
		p_Idle(100);
		p_TouchAt(MotionEvent.ACTION_UP,t_x,t_y);
		p_Idle(100);
	}
}
