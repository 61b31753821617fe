/*
 * Drives GameActivity through key, touch, joystick and lifecycle events and checks what reaches
 * bb_input and the game. The tests cover quitting from the menu, moving and firing in a round, a
 * gamepad's d-pad, stick and hat, iCade letters, suspend and resume, and the debug key. p_Axes
 * builds a one-pointer joystick move so that onGenericMotionEvent takes it.
 */
package com.RenveRex.MLRHelicopter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The host's input and lifecycle reaching the game: the menu, a round, suspend and resume, iCade,
// gamepad and debug keys.
@RunWith(RobolectricTestRunner.class)
public class InputTest extends GameTestBase
{
	void p_Stick(float t_x,float t_y)
	{
		p_Axes(MotionEvent.AXIS_X,t_x,MotionEvent.AXIS_Y,t_y);
	}
	// A joystick move event with two of its axes set.
	void p_Axes(int t_axisX,float t_x,int t_axisY,float t_y)
	{
		long t_now=SystemClock.uptimeMillis();
		MotionEvent.PointerProperties[] t_props={new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] t_coords={new MotionEvent.PointerCoords()};
		t_coords[0].setAxisValue(t_axisX,t_x);
		t_coords[0].setAxisValue(t_axisY,t_y);
		// SOURCE_JOYSTICK is what makes onGenericMotionEvent read the axes rather than pass the
		// event on.
		m_activity.dispatchGenericMotionEvent(MotionEvent.obtain(t_now,t_now,MotionEvent.ACTION_MOVE,1,t_props,t_coords,0,0,1.0f,1.0f,0,0,InputDevice.SOURCE_JOYSTICK,0));
	}

	@Test
	public void escapeOnTheMenuQuits()
	{
		p_Start();
		p_Press(KeyEvent.KEYCODE_ESCAPE);
		assertTrue(m_activity.isFinishing());
	}
	@Test
	public void backOnTheMenuQuitsThroughTheGame()
	{
		p_Start();
		// Back becomes game key 416. The activity finishes only once a tick has let the game read
		// that key, hence the idle between the two checks.
		p_Key(KeyEvent.KEYCODE_BACK,true);
		assertFalse(m_activity.isFinishing());
		p_Idle(100);
		assertTrue(m_activity.isFinishing());
	}
	@Test
	public void aTouchDragOnTheLeftMovesTheHelicopterAndATouchOnTheRightFires()
	{
		p_Start();
		p_StartRound();
		float t_x=m_app.m_plr[1];
		// A 60-pixel drag on the left steers, and a tap near the right edge makes objects of type
		// 3.
		p_TouchAt(MotionEvent.ACTION_DOWN,50,200);
		p_Idle(50);
		p_TouchAt(MotionEvent.ACTION_MOVE,110,200);
		p_Idle(300);
		p_TouchAt(MotionEvent.ACTION_UP,110,200);
		assertTrue(m_app.m_plr[1]>t_x+20);
		p_Tap(bb_.g_jscrw-10,200);
		assertTrue(p_Objects(3)>0);
	}
	@Test
	public void aGamepadsDPadStickAndButtonAReachTheGame()
	{
		p_Start();
		// A gamepad's d-pad down sets joy button 11 of port 0 and leaves arrow key 40 up.
		p_Key(KeyEvent.KEYCODE_DPAD_DOWN,true,InputDevice.SOURCE_GAMEPAD);
		p_Idle(50);
		assertEquals(1,bb_input.g_JoyDown(11,0));
		assertEquals(0,bb_input.g_KeyDown(40));
		p_Key(KeyEvent.KEYCODE_DPAD_DOWN,false,InputDevice.SOURCE_GAMEPAD);
		p_Idle(100);
		assertEquals(2,m_app.m_MenuSelect);
		p_StartRound();
		float t_x=m_app.m_plr[1];
		p_Stick(1.0f,0.0f);
		p_Idle(300);
		p_Stick(0.0f,0.0f);
		assertTrue(m_app.m_plr[1]>t_x+20);
		p_Key(KeyEvent.KEYCODE_BUTTON_A,true,InputDevice.SOURCE_GAMEPAD);
		p_Idle(50);
		assertTrue(p_Objects(3)>0);
	}
	@Test
	public void aGamepadsHatDPadMovesTheMenuAndReleasesAtRest()
	{
		p_Start();
		p_Axes(MotionEvent.AXIS_HAT_X,0.0f,MotionEvent.AXIS_HAT_Y,1.0f);
		p_Idle(50);
		assertEquals(1,bb_input.g_JoyDown(11,0));
		// The hat's release is written to bb_input at once, before any tick runs.
		p_Axes(MotionEvent.AXIS_HAT_X,0.0f,MotionEvent.AXIS_HAT_Y,0.0f);
		assertEquals(0,bb_input.g_JoyDown(11,0));
		p_Idle(100);
		assertEquals(2,m_app.m_MenuSelect);
	}
	@Test
	public void iCadeLettersHoldAndReleaseButtons()
	{
		p_Start();
		// Three downs from the first menu entry reach the fourth, whose Enter opens the options.
		for(int t_n=0;t_n<3;t_n++) p_Press(KeyEvent.KEYCODE_DPAD_DOWN);
		p_Press(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,m_app.m_OptionsOn);
		p_Idle(500);
		for(int t_n=0;t_n<3;t_n++) p_Press(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(3,m_app.m_OptionsSelect);
		// One press switches it once, however many frames it is held.
		p_Key(KeyEvent.KEYCODE_ENTER,true);
		for(int t_n=0;t_n<4;t_n++){
			p_Idle(16);
			assertEquals(1,bb_.g_iCadeControls);
		}
		p_Key(KeyEvent.KEYCODE_ENTER,false);
		p_Idle(100);
		// With iCade on, W and E act on button 0: W sets it to 2 and E sets it back to 0.
		p_Press(KeyEvent.KEYCODE_W);
		assertEquals(2,m_app.m_but[0]);
		p_Press(KeyEvent.KEYCODE_E);
		assertEquals(0,m_app.m_but[0]);
	}
	@Test
	public void leavingTheAppInARoundSavesAndComesBackPaused()
	{
		p_Start();
		p_StartRound();
		// pause runs the app's OnSuspend, which saves the state; resume restarts the ticks, and
		// the round returns paused.
		m_controller.pause();
		assertTrue(p_SavedState().length()>0);
		m_controller.resume();
		p_Idle(200);
		assertEquals(1,m_app.m_Paused);
		assertEquals(10,m_app.m_GameMode);
	}
	@Test
	public void f1TogglesTheDebugOverlay()
	{
		p_Start();
		// F1 maps to game key 112 and flips the debug option on each press.
		p_Press(KeyEvent.KEYCODE_F1);
		assertEquals(1,bb_.g_DebugMode);
		p_Press(KeyEvent.KEYCODE_F1);
		assertEquals(0,bb_.g_DebugMode);
	}
}
