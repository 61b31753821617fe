/*
 * Each test sets one bb_ build option before p_Start and relies on the base's @Before to reset it
 * for the next test. It then plays the game through events to see that option's effect: the Ouya
 * menu and shoulder buttons, the overscan slider, the on-screen d-pad and the accelerometer's
 * level button.
 */
package com.RenveRex.MLRHelicopter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

// The build options of bb_, each set to 1 before the game starts.
@RunWith(RobolectricTestRunner.class)
public class BuildOptionsTest extends GameTestBase
{
	/**
	 * Keys are sent with the gamepad source, so GameActivity.p_Key maps each code to a joy button
	 * of port 0 instead of a key code.
	 */
	void p_Pad(int t_code)
	{
		p_Key(t_code,true,InputDevice.SOURCE_GAMEPAD);
		p_Idle(100);
		p_Key(t_code,false,InputDevice.SOURCE_GAMEPAD);
		p_Idle(100);
	}

	@Test
	public void ouyaMenuButtonOpensTheQuitScreenWhoseButtonsReturnOrQuit()
	{
		bb_.g_isOuya=1;
		p_Start();
		// The Ouya build starts with 64 pixels of overscan.
		assertEquals(64.0f,bb_.g_overscan,0.0f);
		p_Pad(KeyEvent.KEYCODE_MENU);
		assertEquals(4,m_app.m_GameMode);
		p_Pad(KeyEvent.KEYCODE_BUTTON_A);
		assertEquals(1,m_app.m_GameMode);
		p_Press(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(4,m_app.m_GameMode);
		assertFalse(m_activity.isFinishing());
		p_Pad(KeyEvent.KEYCODE_BUTTON_B);
		assertTrue(m_activity.isFinishing());
	}
	@Test
	public void ouyaShouldersMoveTheOverscanInThePausePanel()
	{
		bb_.g_isOuya=1;
		p_Start();
		p_StartRound();
		p_Pad(KeyEvent.KEYCODE_MENU);
		assertEquals(1,m_app.m_Paused);
		p_Idle(300);
		p_Pad(KeyEvent.KEYCODE_BUTTON_R1);
		// Each shoulder press moves the overscan by 16: R1 takes 64 to 80, and two L1 presses take
		// 80 to 48.
		assertEquals(80.0f,bb_.g_overscan,0.0f);
		p_Pad(KeyEvent.KEYCODE_BUTTON_L1);
		p_Pad(KeyEvent.KEYCODE_BUTTON_L1);
		assertEquals(48.0f,bb_.g_overscan,0.0f);
	}
	@Test
	public void ouyaTapOnTheOptionsPanelsOverscanSliderSwitchesIt()
	{
		bb_.g_isOuya=1;
		p_Start();
		p_StartRound();
		p_Pad(KeyEvent.KEYCODE_MENU);
		p_Idle(300);
		// The options button sits 96 to the right of and 96 above the pause panel's resume point.
		p_Tap(bb_.g_jscrw/2+96,m_app.m_PausedIn-96);
		assertEquals(1,m_app.m_OptionsOn);
		p_Idle(500);
		p_Tap(bb_.g_jscrw*0.6f,84);
		assertEquals(1.0f,bb_.g_overscan,0.0f);
		p_Tap(bb_.g_jscrw*0.6f,84);
		assertEquals(96.0f,bb_.g_overscan,0.0f);
	}
	@Test
	public void onScreenDPadMovesTheHelicopterAndOneFingerMovesThePadWhilePaused()
	{
		bb_.g_OnScreenControls=1;
		p_Start();
		p_StartRound();
		float t_x=m_app.m_plr[1];
		// The pad's height is kept from the bottom of the screen, so its y is jscrh minus Set[11].
		float t_padY=bb_.g_jscrh-m_app.m_Set[11];
		p_TouchAt(MotionEvent.ACTION_DOWN,m_app.m_Set[10]+32,t_padY);
		p_Idle(400);
		p_TouchAt(MotionEvent.ACTION_UP,m_app.m_Set[10]+32,t_padY);
		assertTrue(m_app.m_plr[1]>t_x+20);
		p_Press(KeyEvent.KEYCODE_ESCAPE);
		p_Idle(300);
		// While paused, a one-finger tap moves the pad to that point, which leaves Set[10] and
		// Set[11] at about 94 and 84.
		p_Tap(m_app.m_Set[10]+30,t_padY-20);
		assertEquals(94,m_app.m_Set[10],1);
		assertEquals(84,m_app.m_Set[11],1);
	}
	@Test
	public void theLevelButtonTakesTheCurrentTiltAsLevel()
	{
		bb_.g_AccelerometerControls=1;
		p_Start();
		SensorManager t_sensors=(SensorManager)m_activity.getSystemService(Context.SENSOR_SERVICE);
		float t_g=SensorManager.GRAVITY_EARTH;
		// The values are multiples of gravity; GameActivity divides by it, so x reads 0.5 and y
		// reads -0.25.
		SensorEvent t_event=SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{t_g*0.5f,t_g*-0.25f,t_g}).build();
		shadowOf(t_sensors).sendSensorEventToListeners(t_event);
		p_Idle(100);
		assertEquals(0.5f,m_app.m_J_AX,0.001f);
		// The level button in the bottom-left corner stores the current tilt as level, after which
		// the same tilt reads 0.
		p_Tap(24,bb_.g_jscrh-24);
		assertEquals(0.5f,m_app.m_J_AX_Level,0.001f);
		assertEquals(-0.25f,m_app.m_J_AY_Level,0.001f);
		assertEquals(0.0f,m_app.m_J_AX,0.001f);
	}
}
